/*
 * Declares the binding type for the adapter_cpu_cooler layout, exposing the iconView and nameView
 * widgets and keeping one bindable CpuCoolerModel. Static factories inflate the layout or attach
 * to a view inflated from it. The overloads without a binding component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which give the layout id to
 * ViewDataBinding. The concrete subclass fills in setModel and the view updates.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterCpuCoolerBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the mapped views; the subclass writes the model's icon
     * drawable into it on each rebind.
     */
    @NonNull
    public final android.widget.ImageView iconView;
    /**
     * Receives the model's name text on each rebind.
     */
    @NonNull
    public final android.widget.TextView nameView;


    // variables
    @Bindable
    protected com.caldetra.image.processing.models.CpuCoolerModel mModel;
    /**
     * Both widgets arrive already located in the inflated layout; this class only keeps references
     * to them.
     */
    protected AdapterCpuCoolerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView, android.widget.TextView nameView
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.iconView = iconView;
        this.nameView = nameView;
    }
    public abstract void setModel(@Nullable com.caldetra.image.processing.models.CpuCoolerModel Model);
    @Nullable
    public com.caldetra.image.processing.models.CpuCoolerModel getModel() {
        return mModel;
    }
    @NonNull
    public static AdapterCpuCoolerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterCpuCoolerBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, for callers that add the view to a
        // hierarchy themselves.
        return androidx.databinding.ViewDataBinding.<AdapterCpuCoolerBinding>inflateInternal(inflater,
                com.caldetra.image.processing.R.layout.adapter_cpu_cooler, null, false, bindingComponent);
    }
    @NonNull
    public static AdapterCpuCoolerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterCpuCoolerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
            // root gives the inflated view its layout params; attachToRoot decides whether it is
            // also added to root.
            return androidx.databinding.ViewDataBinding.<AdapterCpuCoolerBinding>inflateInternal(inflater,
                com.caldetra.image.processing.R.layout.adapter_cpu_cooler, root, attachToRoot, bindingComponent);
    }

    public static AdapterCpuCoolerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterCpuCoolerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to an existing view instead of inflating; that view must have been inflated
        // from adapter_cpu_cooler.
        return androidx.databinding.ViewDataBinding.<AdapterCpuCoolerBinding>bind(bindingComponent, view, com.caldetra.image.processing.R.layout.adapter_cpu_cooler);
    }
}
