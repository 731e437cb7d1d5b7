/*
 * Binds an AuthorityDialog to a layout that shows a message and two click targets, and also
 * follows the dialog's observable message field. setDialog sets bit 0x2, and a change inside the
 * observed message reaches onFieldChange, which sets bit 0x1; both paths end in a rebind. Each
 * pass of executeBindings points listener slot 0 at the current message field and copies its value
 * into the text view. The "cancel" and "confirm" clicks are rebound only when the dialog itself
 * changed or a full rebind is pending.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.tortazo.click.Util;

public class DialogAuthorityBindingImpl extends DialogAuthorityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The guideline has an id but no binding expression, so it is mapped by id into slot 4,
        // the only slot not found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public DialogAuthorityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogAuthorityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the listener on the observable message
        // field.
        super(bindingComponent, root, 1
            , (Guideline) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setDialog((AuthorityDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable AuthorityDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, and that happens through updateRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDialogMessage(ObservableField<String> DialogMessage, int fieldId) {
        // field id 0 means every property of the observable changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the binding is now dirty, so it schedules a
            // rebind. Other field ids are ignored and return false.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthorityDialog dialog = this.dialog;
        String dialogMessageGet = null;
        ObservableField<String> dialogMessage = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (dialog != null) {
                dialogMessage = dialog.message;
            }
            // This runs whenever the text is refreshed, so the listener follows the current
            // dialog's message field. With a null dialog or a null field, slot 0 is given null.
            updateRegistration(0, dialogMessage);

            if (dialogMessage != null) {
                dialogMessageGet = dialogMessage.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dialogMessageGet);
        }
        // Example: a message change sets only 0x1. Because 0x1 & 0x7 is nonzero, the text
        // refreshes. Because 0x1 & 0x6 is zero, the clicks are not rebound.
        if ((dirtyFlags & 0x6L) != 0) {
            Util.bindClick(this.mboundView2, dialog,"cancel");
            Util.bindClick(this.mboundView3, dialog,"confirm");
        }
    }

    // bit 0 (0x1L): dialog.message, bit 1 (0x2L): dialog, bit 2 (0x4L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
