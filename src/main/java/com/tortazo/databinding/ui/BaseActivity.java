package com.tortazo.databinding.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.tortazo.databinding.inter.InstanceState;

/**
 * A screen whose content is the data-bound layout(). onCreate runs, in order: the window settings
 * of the screen interfaces, initAppViewModel (view models shared by the whole app),
 * initActivityViewModel, initOthers, the restore of the saved fields ($InstanceState_), bindModel.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private DataBinding dataBinding;
    private InstanceState instanceState;

    public abstract int layout();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Screens.apply(this);
        instanceState = InstanceState.Factory.create(this);
        dataBinding = new DataBinding(DataBindingUtil.setContentView(this, layout()));
        dataBinding.getBinding().setLifecycleOwner(this);
        if (getApplication() instanceof ViewModelStoreOwner) {
            initAppViewModel(new ViewModelProvider((ViewModelStoreOwner) getApplication()));
        }
        initActivityViewModel(new ViewModelProvider(this));
        initOthers();
        instanceState.get(savedInstanceState);
        bindModel();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        instanceState.save(outState);
    }

    public DataBinding getDataBinding() {
        return dataBinding;
    }

    /**
     * Sets a layout variable (BR id) to value.
     */
    protected void bindModel(int variableId, Object value) {
        dataBinding.bindModel(variableId, value);
    }

    protected void bindModel() {
    }

    protected void initAppViewModel(ViewModelProvider provider) {
    }

    protected void initActivityViewModel(ViewModelProvider provider) {
    }

    protected void initOthers() {
    }
}
