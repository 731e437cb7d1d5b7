/*
 * Binds an AgreementDialog to a four-view layout: a LinearLayout root, a TextView for the
 * agreement text, and two TextViews passed to Util.bindClick with the tags "cancel" and "confirm".
 * setDialog stores the dialog, sets a dirty bit and requests a rebind. executeBindings later takes
 * a snapshot of the flags, clears them under the instance lock, and refreshes only the views whose
 * bits are set. The constructor's call to invalidateAll queues the first full pass.
 */
package com.caldetra.image.processing.databinding;

import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetra.image.processing.ui.dialogs.AgreementDialog;
import com.tortazo.click.Util;

public class DialogAgreementBindingImpl extends DialogAgreementBinding {

    /**
     * Both are null because the layout includes no other layouts and has no views that are found
     * only by id, so mapBindings locates the four views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public DialogAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns four slots, indexed the way the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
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
            // This assignment overwrites rather than ORs, so only the full-rebind bit remains.
            // That bit also falls inside the dialog mask 0x3, so the next pass refreshes every
            // view.
            mDirtyFlags = 0x2L;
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
        // Id 3 is the same id that setDialog reports through notifyPropertyChanged. Any other id
        // returns false, which tells the caller the variable does not belong to this binding.
        if (3 == variableId) {
            setDialog((AgreementDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable AgreementDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so a setter that runs during the
            // pass sets fresh bits and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AgreementDialog dialog = this.dialog;
        CharSequence dialogAgreementText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null dialog leaves the text null, so the view is cleared.
            if (dialog != null) {
                dialogAgreementText = dialog.agreementText;
            }
        }
        // Example: after setDialog alone the flags are 0x1. Because 0x1 & 0x3 is nonzero, the text
        // and clicks refresh. Because 0x1 & 0x2 is zero, the link movement method, which is
        // applied only on a full rebind, is not set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dialogAgreementText);
            Util.bindClick(this.mboundView2, dialog,"cancel");
            Util.bindClick(this.mboundView3, dialog,"confirm");
        }
    }

    // bit 0 (0x1L): dialog, bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
