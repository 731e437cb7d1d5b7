/*
 * Declares the typed handle for a QR-code generation screen: public references to its EditText and
 * container FrameLayout, the bindable QrcodeGenerateActivity variable, and static factories. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one. Those overloads cast what ViewDataBinding returns for this layout.
 * ActivityQrcodeGenerateBindingImpl implements setActivity and the view updates.
 */
package com.caldetra.image.processing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.ui.activities.QrcodeGenerateActivity;

public abstract class ActivityQrcodeGenerateBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final FrameLayout container;
    /**
     * Written by the subclass's setActivity and read back by getActivity.
     */
    @Bindable
    protected QrcodeGenerateActivity mActivity;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass can register.
     */
    protected ActivityQrcodeGenerateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        , FrameLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.container = container;
    }
    public abstract void setActivity(@Nullable QrcodeGenerateActivity Activity);

    @Nullable
    public QrcodeGenerateActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityQrcodeGenerateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityQrcodeGenerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast assumes the binding created for this layout constant is this class or a
        // subclass; otherwise it throws ClassCastException.
        return (ActivityQrcodeGenerateBinding) ViewDataBinding.inflateInternal(inflater, 2131492930, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityQrcodeGenerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityQrcodeGenerateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // Uses the same layout constant as the other factories, so inflate and bind yield the same
        // binding type.
        return (ActivityQrcodeGenerateBinding) ViewDataBinding.inflateInternal(inflater, 2131492930, parent, attachToParent, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated instead of creating one.
     */
    public static ActivityQrcodeGenerateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityQrcodeGenerateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityQrcodeGenerateBinding) ViewDataBinding.bind(bindingComponent, view, 2131492930);
    }
}
