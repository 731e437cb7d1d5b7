/*
 * Declares the typed binding used with LedActivity. It exposes a RollViewGroup and a TextView as
 * final fields, along with a bindable activity that the concrete subclass stores through
 * setActivity. Every inflate and bind overload goes through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource id. DataBindingUtil's default component is
 * used when no component is passed, and the data binding library decides which subclass instance
 * is returned.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.ui.activities.LedActivity;
import com.tortazo.databinding.widget.RollViewGroup;

public abstract class ActivityLedBinding extends ViewDataBinding {
    @NonNull
    public final RollViewGroup rollViewGroup;
    @NonNull
    public final TextView textView;
    @Bindable
    protected LedActivity mActivity;

    /**
     * The subclass passes in both views already cast, together with the number of observable slots
     * it uses.
     */
    protected ActivityLedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RollViewGroup rollViewGroup
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rollViewGroup = rollViewGroup;
        this.textView = textView;
    }
    /**
     * An implementation should store the activity in mActivity and schedule a rebind. Until then
     * getActivity returns null.
     */
    public abstract void setActivity(@Nullable LedActivity activity);
    @Nullable
    public LedActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityLedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityLedBinding) ViewDataBinding.inflateInternal(inflater, 2131492920, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityLedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityLedBinding) ViewDataBinding.inflateInternal(inflater, 2131492920, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from this layout, instead of inflating a new one.
     */
    public static ActivityLedBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLedBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ActivityLedBinding)bind(bindingComponent, view, 2131492920);
    }
}
