/*
 * Declares the binding for the agreement dialog layout, which holds only the bindable
 * AgreementDialog and no view fields. The inflateView overloads inflate the layout with
 * inflateInternal, and bindView binds a root that already exists. The overloads without a
 * component pass DataBindingUtil's default component. setDialog is abstract, so storing the dialog
 * and updating the views falls to the concrete subclass.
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

import com.caldetra.image.processing.ui.dialogs.AgreementDialog;

public abstract class DialogAgreementBinding extends ViewDataBinding {

    /**
     * Read back by getDialog; stays null until setDialog is called.
     */
    @Bindable
    protected AgreementDialog dialog;

    public abstract void setDialog(@Nullable AgreementDialog dialog);
    @Nullable
    public AgreementDialog getDialog() {
        return dialog;
    }

    @NonNull
    public static DialogAgreementBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static DialogAgreementBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAgreementBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true the new root is added to parent; otherwise parent only
        // supplies layout params.
        return (DialogAgreementBinding)inflateInternal(inflater, 2131492994, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogAgreementBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogAgreementBinding)inflateInternal(inflater, 2131492994, null, false, bindingComponent);
    }

    public static DialogAgreementBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAgreementBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of this layout for the cast to this type to hold.
        return (DialogAgreementBinding)bind(bindingComponent, view, 2131492994);
    }

    /**
     * Passes the local field count through unchanged; this class adds no views of its own.
     */
    protected DialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
