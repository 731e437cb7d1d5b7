/*
 * Declares the bindable contract for the adapter_game_boost_add_game row, which holds one
 * InstallApkModel named app. Static helpers either bind an existing view or inflate the layout
 * through ViewDataBinding.inflateInternal. Every helper without a component argument falls back to
 * DataBindingUtil.getDefaultComponent(). The abstract setApp leaves the dirty marking and rebind
 * request to the implementation.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterGameBoostAddGameBinding extends ViewDataBinding {

    /**
     * For a view already inflated from adapter_game_boost_add_game. Passing a view from another
     * layout makes the cast fail.
     */
    public static com.caldetra.image.processing.databinding.AdapterGameBoostAddGameBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.caldetra.image.processing.databinding.AdapterGameBoostAddGameBinding bindViewWith(@NonNull View view, @Nullable Object bindingComponent) {
        return (com.caldetra.image.processing.databinding.AdapterGameBoostAddGameBinding)bind(bindingComponent, view, com.caldetra.image.processing.R.layout.adapter_game_boost_add_game);
    }
    /**
     * Inflates without a parent and unattached by passing null and false through inflateWith.
     */
    @NonNull
    public static com.caldetra.image.processing.databinding.AdapterGameBoostAddGameBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null root, the root supplies layout params. attachToRoot controls whether the new
     * view is added to that root immediately.
     */
    @NonNull
    public static com.caldetra.image.processing.databinding.AdapterGameBoostAddGameBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.caldetra.image.processing.databinding.AdapterGameBoostAddGameBinding inflateViewWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (com.caldetra.image.processing.databinding.AdapterGameBoostAddGameBinding)ViewDataBinding.inflateInternal(inflater, com.caldetra.image.processing.R.layout.adapter_game_boost_add_game, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static com.caldetra.image.processing.databinding.AdapterGameBoostAddGameBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (com.caldetra.image.processing.databinding.AdapterGameBoostAddGameBinding)ViewDataBinding.inflateInternal(inflater, com.caldetra.image.processing.R.layout.adapter_game_boost_add_game, null, false, bindingComponent);
    }

    /**
     * Abstract so that the subclass can flag the change and request a rebind. Writing only the
     * field would leave the views stale.
     */
    public abstract void setApp(@Nullable com.caldetra.image.processing.models.InstallApkModel app);
    /**
     * Returns the model most recently given to setApp, or null before any call.
     */
    @Nullable
    public com.caldetra.image.processing.models.InstallApkModel getApp() {
        return app;
    }

    /**
     * _localFieldCount counts the observable fields the subclass watches.
     * AdapterGameBoostAddGameBindingImpl passes 0.
     */
    protected AdapterGameBoostAddGameBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Bindable
    protected com.caldetra.image.processing.models.InstallApkModel app;

}
