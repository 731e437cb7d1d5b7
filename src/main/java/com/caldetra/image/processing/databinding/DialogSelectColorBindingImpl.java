package com.caldetra.image.processing.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.BR;
import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.dialogs.SelectColorDialog;
import com.tortazo.click.Util;
import com.tortazo.databinding.BindData;

public class DialogSelectColorBindingImpl extends DialogSelectColorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewImage, 1);
        sViewsWithIds.put(R.id.colorView, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
        sViewsWithIds.put(R.id.confirmButton, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogSelectColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogSelectColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches dialog.color.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            setDialog((SelectColorDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable SelectColorDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDialogColor((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDialogColor(ObservableInt DialogColor, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectColorDialog dialog = this.dialog;
        int dialogColorGet = 0;
        ObservableInt dialogColor = null;
        Bitmap dialogColorWheel = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (dialog != null) {
                // read dialog.color
                dialogColor = dialog.color;
            }
            updateRegistration(0, dialogColor);

            if (dialogColor != null) {
                // read dialog.color.get()
                dialogColorGet = dialogColor.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (dialog != null) {
                // read dialog.colorWheel
                dialogColorWheel = dialog.colorWheel;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindData.setBackground(this.colorView, dialogColorGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.previewImage.setImageBitmap(dialogColorWheel);
            Util.bindClick(this.cancelButton, dialog, "cancel");
            Util.bindClick(this.confirmButton, dialog, "confirm");
        }
    }

    // bit 0 (0x1L): dialog.color, bit 1 (0x2L): dialog, bit 2 (0x4L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
