/*
 * Binds an InstallApkModel to a three-view row: a root container, an ImageView showing the model's
 * icon and a TextView showing its name. setApk sets bit 0x1 of mDirtyFlags and invalidateAll sets
 * bit 0x2, and each requests a rebind. executeBindings takes and clears the flags under the object
 * lock before copying ico and name into the views. Changes to the model's fields are not observed,
 * so they appear only after setApk or invalidateAll.
 */
package com.caldetra.image.processing.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterHotAppBindingImpl extends AdapterHotAppBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Pending-work bits: 0x1 for apk and 0x2 for a full rebind. The initial -1L is replaced by 0x2
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AdapterHotAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 must equal the number of indexed views read from bindings below, indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterHotAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The views are assigned and their tags cleared before invalidateAll, since the rebind it
        // schedules writes to mboundView1 and mboundView2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 2 is accepted; any other id returns false so the caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // binding variable id of apk
        if (2 == variableId) {
            setApk((com.caldetra.image.processing.models.InstallApkModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setApk(@Nullable com.caldetra.image.processing.models.InstallApkModel Apk) {
        this.apk = Apk;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 matches the variable id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock the setters use means a setApk made while binding runs
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.models.InstallApkModel apk = this.apk;
        Drawable apkIco = null;
        String apkName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null apk leaves apkIco and apkName null, so the image and text are cleared
                // rather than kept from a previous row.
                if (apk != null) {
                    // read apk.ico
                    apkIco = apk.ico;
                    // read apk.name
                    apkName = apk.name;
                }
        }
        // Either bit in 0x3 updates both views; no single field is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setImageDrawable(apkIco);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, apkName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): apk
        flag 1 (0x2L): null
    flag mapping end*/
}
