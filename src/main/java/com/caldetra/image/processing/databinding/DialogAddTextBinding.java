/*
 * Declares the binding for the add-text dialog layout: it keeps the bindable AddTextDialog plus
 * the background label and the EditText, while the subclass implements setDialog and the two-way
 * text update. The inflateView overloads inflate the layout through inflateInternal, and bindView
 * wraps a root that is already inflated. The overloads without a component add DataBindingUtil's
 * default component.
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

import com.caldetra.image.processing.ui.dialogs.AddTextDialog;

public abstract class DialogAddTextBinding extends ViewDataBinding {

    /**
     * Set through setDialog so the subclass can flag a rebind; getDialog returns it and is null
     * before any set.
     */
    @Bindable
    protected AddTextDialog dialog;

    public abstract void setDialog(@Nullable AddTextDialog dialog);
    @Nullable
    public AddTextDialog getDialog() {
        return dialog;
    }

    /**
     * Both views come from the subclass constructor's index map and are final, so they remain the
     * same objects for the binding's life.
     */
    @NonNull
    public final android.widget.TextView backgroundText;

    @NonNull
    public final android.widget.EditText inputText;

    @NonNull
    public static DialogAddTextBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static DialogAddTextBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogAddTextBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true the new root is added to parent; otherwise parent only
        // supplies layout params.
        return (DialogAddTextBinding)inflateInternal(inflater, 2131492993, parent, attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogAddTextBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogAddTextBinding)inflateInternal(inflater, 2131492993, null, false, bindingComponent);
    }

    public static DialogAddTextBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAddTextBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of this layout for bind to return this type.
        return (DialogAddTextBinding)bind(bindingComponent, view, 2131492993);
    }

    /**
     * _localFieldCount sizes the observed-field slots; the subclass passes 3, one for each of the
     * dialog's ObservableFields.
     */
    protected DialogAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView backgroundText, android.widget.EditText inputText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundText = backgroundText;
        this.inputText = inputText;
    }
}
