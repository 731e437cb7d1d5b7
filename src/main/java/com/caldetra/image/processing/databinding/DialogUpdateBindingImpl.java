package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds data (BR id 2: version and content) and dialog (BR id 3: cancel and confirm clicks) to the
 * views of layout dialog_update, found by their ids.
 */
public class DialogUpdateBindingImpl extends DialogUpdateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.caldetra.image.processing.R.id.titleText, 1);
        sViewsWithIds.put(com.caldetra.image.processing.R.id.contentText, 2);
        sViewsWithIds.put(com.caldetra.image.processing.R.id.cancelButton, 3);
        sViewsWithIds.put(com.caldetra.image.processing.R.id.confirmButton, 4);
    }

    public DialogUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setData((com.caldetra.image.processing.models.UpdateModel) variable);
            return true;
        }
        if (3 == variableId) {
            setDialog((com.caldetra.image.processing.ui.dialogs.UpdateDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable com.caldetra.image.processing.models.UpdateModel Data) {
        this.data = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable com.caldetra.image.processing.ui.dialogs.UpdateDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.models.UpdateModel data = this.data;
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, data == null ? null : data.version);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, data == null ? null : data.content);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.tortazo.click.Util.bindClick(this.cancelButton, this.dialog, "cancel");
            com.tortazo.click.Util.bindClick(this.confirmButton, this.dialog, "confirm");
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
