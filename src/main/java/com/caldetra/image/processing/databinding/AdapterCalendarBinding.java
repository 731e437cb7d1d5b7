/*
 * Declares the binding for the `adapter_calendar` item layout with one bindable variable,
 * `calendarDay`, of type `CalendarItemModel`, and no public view fields. The `inflate` overloads
 * without a component forward to those that take one, which inflate `R.layout.adapter_calendar`
 * through `ViewDataBinding.inflateInternal`; `bind` wraps an existing view. The subclass
 * implements `setCalendarDay` to store the model and schedule a rebind.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.caldetra.image.processing.models.CalendarItemModel;

public abstract class AdapterCalendarBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected CalendarItemModel calendarDay;

    /**
     * Stores no views; only the observed-field count goes to `ViewDataBinding`.
     */
    protected AdapterCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AdapterCalendarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterCalendarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCalendarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because `R.layout.adapter_calendar` produces a binding of this type.
        return (AdapterCalendarBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.caldetra.image.processing.R.layout.adapter_calendar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static AdapterCalendarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and unattached, so the caller places the root view itself.
        return (AdapterCalendarBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.caldetra.image.processing.R.layout.adapter_calendar, null, false, bindingComponent);
    }

    public static AdapterCalendarBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterCalendarBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an existing view inflated from `R.layout.adapter_calendar`.
        return (AdapterCalendarBinding) bind(bindingComponent, view, com.caldetra.image.processing.R.layout.adapter_calendar);
    }

    @Nullable
    public CalendarItemModel getCalendarDay() {
        // Returns the last model set, or null.
        return calendarDay;
    }

    public abstract void setCalendarDay(@Nullable CalendarItemModel calendarDay);
}
