/*
 * Declares the binding for the `adapter_clean` item layout. It holds the `icon` image view and a
 * bindable `CleanItem`. The `inflate` overloads without a component pass the default component to
 * those that take one, which inflate `R.layout.adapter_clean` through
 * `ViewDataBinding.inflateInternal`. `bind` wraps a view already inflated from that layout. The
 * subclass implements `setCleanItem` to store the item and schedule a rebind.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.caldetra.image.processing.models.CleanItem;

public abstract class AdapterCleanBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Set once from the view the subclass found in the layout, and never reassigned.
     */
    @NonNull
    public final android.widget.ImageView icon;
    /**
     * Written only through the subclass's `setCleanItem`.
     */
    @Bindable
    protected CleanItem cleanItem;

    /**
     * `_localFieldCount` is the number of observable slots the subclass tracks; `icon` must be the
     * layout's image view.
     */
    protected AdapterCleanBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    @NonNull
    public static AdapterCleanBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and inflates with no parent, unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCleanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCleanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because `R.layout.adapter_clean` produces a binding of this type.
        return (AdapterCleanBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.caldetra.image.processing.R.layout.adapter_clean, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static AdapterCleanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and `attachToRoot` false, so the caller adds the root view.
        return (AdapterCleanBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.caldetra.image.processing.R.layout.adapter_clean, null, false, bindingComponent);
    }

    public static AdapterCleanBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterCleanBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an existing view inflated from `R.layout.adapter_clean`.
        return (AdapterCleanBinding) bind(bindingComponent, view, com.caldetra.image.processing.R.layout.adapter_clean);
    }

    @Nullable
    public CleanItem getCleanItem() {
        // Returns the last item set, or null.
        return cleanItem;
    }

    public abstract void setCleanItem(@Nullable CleanItem cleanItem);
}
