package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Item-layout binding with no id'd view fields, only the model and viewHolder variables. Both are
 * null until set.
 */
public abstract class AdapterJiRiChaXunBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.caldetra.image.processing.models.JiRiChaXunModel model;
    @Bindable
    protected com.caldetra.image.processing.ui.vh.JiRiChaXunAdapterVh viewHolder;

    /**
     * This constructor is used by the generated code in this class.
     * Do not call this constructor directly. Use {@link DataBindingUtil} to get
     * the generated class.
     *
     * @param bindingComponent The bindingComponent associates field binding expressions
     *                         with observable fields.
     * @param root             The root view of the compound associated with the backing layout.
     * @param localFieldCount  The field count, which is the number of fields used by the
     *                         bindingComponent.
     */
    protected AdapterJiRiChaXunBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        // No views are passed up because the layout declares none with ids that need fields.
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setModel(@Nullable com.caldetra.image.processing.models.JiRiChaXunModel model);

    @Nullable
    public com.caldetra.image.processing.models.JiRiChaXunModel getModel() {
        return model;
    }
    /**
     * The getters return only what a subclass stores into model and viewHolder.
     */
    public abstract void setViewHolder(@Nullable com.caldetra.image.processing.ui.vh.JiRiChaXunAdapterVh viewHolder);

    @Nullable
    public com.caldetra.image.processing.ui.vh.JiRiChaXunAdapterVh getViewHolder() {
        return viewHolder;
    }

    @NonNull
    public static AdapterJiRiChaXunBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterJiRiChaXunBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AdapterJiRiChaXunBinding) ViewDataBinding.inflateInternal(inflater, com.caldetra.image.processing.R.layout.adapter_ji_ri_cha_xun, null, false, bindingComponent);
    }
    /**
     * For RecyclerView items, pass the parent with attachToRoot false. RecyclerView adds the item
     * view itself, and attaching here as well would fail.
     */
    @NonNull
    public static AdapterJiRiChaXunBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterJiRiChaXunBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AdapterJiRiChaXunBinding) ViewDataBinding.inflateInternal(inflater, com.caldetra.image.processing.R.layout.adapter_ji_ri_cha_xun, root, attachToRoot, bindingComponent);
    }
    public static AdapterJiRiChaXunBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterJiRiChaXunBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from adapter_ji_ri_cha_xun, for example in a recycled
        // holder.
        return (AdapterJiRiChaXunBinding) ViewDataBinding.bind(bindingComponent, view, com.caldetra.image.processing.R.layout.adapter_ji_ri_cha_xun);
    }
}
