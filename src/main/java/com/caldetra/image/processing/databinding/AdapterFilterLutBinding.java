/*
 * Declares the bindable contract for a LUT filter row built from adapter_filter_lut: one LUTModel
 * property plus static factories. bindView attaches to a view that already exists, and the inflate
 * variants inflate the layout through ViewDataBinding.inflateInternal. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). A subclass supplies setLut, which
 * must flag the change and request a rebind.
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

import com.caldetra.image.processing.R;

public abstract class AdapterFilterLutBinding extends ViewDataBinding {

    /**
     * This looks up the binding for a view already inflated from adapter_filter_lut. The cast
     * assumes the view came from that layout.
     */
    public static com.caldetra.image.processing.databinding.AdapterFilterLutBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.caldetra.image.processing.databinding.AdapterFilterLutBinding bindViewWith(@NonNull View view, @Nullable Object bindingComponent) {
        return (com.caldetra.image.processing.databinding.AdapterFilterLutBinding)bind(bindingComponent, view, R.layout.adapter_filter_lut);
    }
    /**
     * Delegates with no parent and no attachment, so the returned root has no layout params from a
     * parent.
     */
    @NonNull
    public static com.caldetra.image.processing.databinding.AdapterFilterLutBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Give the parent when it is known so that its layout params apply. attachToRoot decides
     * whether the root is also added to that parent.
     */
    @NonNull
    public static com.caldetra.image.processing.databinding.AdapterFilterLutBinding inflateViewInGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.caldetra.image.processing.databinding.AdapterFilterLutBinding inflateViewWith(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (com.caldetra.image.processing.databinding.AdapterFilterLutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_filter_lut, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static com.caldetra.image.processing.databinding.AdapterFilterLutBinding inflateWith(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (com.caldetra.image.processing.databinding.AdapterFilterLutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_filter_lut, null, false, bindingComponent);
    }

    /**
     * Left abstract because assigning the field alone would not update any view. The
     * implementation also marks a dirty bit and requests a rebind.
     */
    public abstract void setLut(@Nullable com.caldetra.image.processing.models.LUTModel lut);
    /**
     * Returns the last value passed to setLut, or null before any call.
     */
    @Nullable
    public com.caldetra.image.processing.models.LUTModel getLut() {
        return lut;
    }

    /**
     * _localFieldCount is the number of observable fields the subclass tracks.
     * AdapterFilterLutBindingImpl passes 0.
     */
    protected AdapterFilterLutBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Bindable
    protected com.caldetra.image.processing.models.LUTModel lut;

}
