/*
 * Declares the bindable contract for the adapter_home_tab layout, which holds a single HomeTab
 * property named tab. The static bindView and inflate helpers either wrap a view that already
 * exists or inflate the layout through ViewDataBinding.inflateInternal. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The implementation supplies setTab to mark
 * the change and rebind.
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

public abstract class AdapterHomeTabBinding extends ViewDataBinding {

    /**
     * Binds an existing view inflated from adapter_home_tab. The cast fails for a view from any
     * other layout.
     */
    public static com.caldetra.image.processing.databinding.AdapterHomeTabBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.caldetra.image.processing.databinding.AdapterHomeTabBinding bindViewWith(@NonNull View view, @Nullable Object bindingComponent) {
        return (com.caldetra.image.processing.databinding.AdapterHomeTabBinding)bind(bindingComponent, view, com.caldetra.image.processing.R.layout.adapter_home_tab);
    }
    /**
     * Passes no parent and no attachment on to inflateWith.
     */
    @NonNull
    public static com.caldetra.image.processing.databinding.AdapterHomeTabBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root only supplies layout params unless attachToRoot is true, in which case the view is
     * also added to it.
     */
    @NonNull
    public static com.caldetra.image.processing.databinding.AdapterHomeTabBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.caldetra.image.processing.databinding.AdapterHomeTabBinding inflateViewWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (com.caldetra.image.processing.databinding.AdapterHomeTabBinding)ViewDataBinding.inflateInternal(inflater, com.caldetra.image.processing.R.layout.adapter_home_tab, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static com.caldetra.image.processing.databinding.AdapterHomeTabBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (com.caldetra.image.processing.databinding.AdapterHomeTabBinding)ViewDataBinding.inflateInternal(inflater, com.caldetra.image.processing.R.layout.adapter_home_tab, null, false, bindingComponent);
    }

    /**
     * Abstract because the implementation must also set its dirty bit and request a rebind.
     * Setting the field alone would not refresh the tab.
     */
    public abstract void setTab(@Nullable com.caldetra.image.processing.models.HomeTab tab);
    /**
     * Returns the last HomeTab set, or null if setTab has not been called.
     */
    @Nullable
    public com.caldetra.image.processing.models.HomeTab getTab() {
        return tab;
    }

    /**
     * _localFieldCount is the number of observed fields, and AdapterHomeTabBindingImpl passes 0.
     */
    protected AdapterHomeTabBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Bindable
    protected com.caldetra.image.processing.models.HomeTab tab;

}
