/*
 * Base binding for the dialog_authority layout. It exposes the layout's Guideline and holds the
 * AuthorityDialog variable; the subclass reads that dialog's title field and routes the cancel and
 * confirm actions to it. It also offers static factories that inflate the layout or attach to an
 * inflated view. DialogAuthorityBindingImpl implements setDialog and applies the variable on each
 * rebind.
 */
package com.caldetra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caldetra.base.R;
import com.caldetra.base.ui.dialogs.AuthorityDialog;

public abstract class DialogAuthorityBinding extends ViewDataBinding {
    /**
     * This is the only view exposed publicly. It is found through its id rather than a binding
     * tag, and the subclass passes it in as slot 4.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    /**
     * Assigned in the subclass's setDialog, which also flags the title and buttons for rebind.
     */
    @Bindable
    protected AuthorityDialog mDialog;

    protected DialogAuthorityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
    }

    public abstract void setDialog(@Nullable AuthorityDialog Dialog);

    @Nullable
    public AuthorityDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogAuthorityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the dialog view is inflated detached and has no container layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogAuthorityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and false, so the caller must attach the returned view, for example
        // as a dialog's content.
        return (DialogAuthorityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_authority, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogAuthorityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogAuthorityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_authority, root, attachToRoot, bindingComponent);
    }
    public static DialogAuthorityBinding bind(@NonNull View view) {
        // Same default-component delegation, applied to an existing view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogAuthorityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from dialog_authority.
        return (DialogAuthorityBinding)bind(bindingComponent, view, R.layout.dialog_authority);
    }
}
