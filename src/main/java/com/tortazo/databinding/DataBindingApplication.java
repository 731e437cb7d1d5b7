/*
 * Serves as an app-wide ViewModel owner. One ViewModelStore lasts as long as the Application
 * object, so view models obtained through it outlive any single activity or fragment. A reflective
 * factory builds each model the first time it is requested. onCreate starts the URI opener, the
 * event bus and the menu manager once per process.
 */
package com.tortazo.databinding;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.tortazo.event.bus.EventBus;
import com.tortazo.menu.MenuManager;
import com.tortazo.openuri.OpenUriManager;

public class DataBindingApplication extends Application implements ViewModelStoreOwner, HasDefaultViewModelProviderFactory {

    /**
     * ViewModelProvider caches the models it builds here by key, so repeated requests for the same
     * class return one instance.
     */
    private ViewModelStore store = new ViewModelStore();
    private ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // An AndroidViewModel subclass needs a constructor taking exactly Application; this
            // application is passed in, and any reflection failure is rethrown unchecked.
            if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                // 需要Application
                try {
                    return (T) modelClass.getDeclaredConstructor(Application.class).newInstance(DataBindingApplication.this);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Any other class needs an accessible no-argument constructor, or the call fails and
            // is rethrown unchecked.
            try {
                // 普通的ViewModel，不需要Context，直接反射初始化
                return modelClass.newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    };

    /**
     * Starts the libraries the screens use without starting them: URI opening (assets, files,
     * network), the event bus and the popup menus.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        OpenUriManager.init(this);
        EventBus.getInstance().init(this);
        new MenuManager(this);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Supplies no creation extras; the factory reads only the model class.
        return CreationExtras.Empty.INSTANCE;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return factory;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }
}
