/*
 * Concrete binding for the authority dialog. It maps the root, title and two button views, watches
 * the dialog's observable title, and wires the cancel and confirm buttons to the dialog. A
 * three-bit mask records whether the title, the dialog or everything changed. setDialog,
 * invalidateAll and the title listener set bits and request a rebind. executeBindings then
 * snapshots the mask, re-registers the title observable and updates only the views whose bits are
 * set.
 */
package com.caldetra.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldetra.base.BindingIds;
import com.caldetra.base.R;
import com.tortazo.click.Util;

public class DialogAuthorityBindingImpl extends DialogAuthorityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline has no binding tag, so its id is mapped to slot 4, after the tagged views
        // 0 to 3.
        sViewsWithIds.put(R.id.guideline, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView cancelButton;
    @NonNull
    private final android.widget.TextView confirmButton;

    public DialogAuthorityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, title 1, cancel 2, confirm 3, guideline 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogAuthorityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the dialog's title field.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.cancelButton = (android.widget.TextView) bindings[2];
        this.cancelButton.setTag(null);
        this.confirmButton = (android.widget.TextView) bindings[3];
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone marks a full rebind, and both masks in executeBindings (0x7 and 0x6)
                // include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which signals that the variable is not handled by this
        // layout.
        if (BindingIds.dialog == variableId) {
            setDialog((com.caldetra.base.ui.dialogs.AuthorityDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.caldetra.base.ui.dialogs.AuthorityDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // 0x2 is in both the title mask 0x7 and the click mask 0x6, so a new dialog rebinds
            // the title and both buttons.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.dialog);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title that executeBindings registers; this layout has no other
                // slots, so other ids fall through to false.
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // ObservableField reports set() under the _all id, and only that id marks the title dirty.
        // Returning true makes the library schedule a rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingsStringTitle = null;
        com.caldetra.base.ui.dialogs.AuthorityDialog dialog = mDialog;
        androidx.databinding.ObservableField<java.lang.String> Title = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (dialog != null) {
                    // read dialog.title
                    Title = dialog.title;
                }
                // Registering on every pass moves the listener to the current dialog's title, and
                // a null Title drops the previous listener.
                updateRegistration(0, Title);


                if (Title != null) {
                    // read dialog.title.get()
                    androidDatabindingsStringTitle = Title.get();
                }
        }
        // 0x6 means the dialog changed or a full rebind. A title-only change (mask 0x1) passes 0x7
        // but fails here, so the buttons are not rewired.
        if ((dirtyFlags & 0x6L) != 0) {

            // The dialog is passed as is, even when null, together with the literal action name
            // for each button.
            Util.bindClick(this.cancelButton, (java.lang.Object) dialog, "cancel");
            Util.bindClick(this.confirmButton, (java.lang.Object) dialog, "confirm");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null string is passed when the dialog or its title is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, androidDatabindingsStringTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): dialog
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
