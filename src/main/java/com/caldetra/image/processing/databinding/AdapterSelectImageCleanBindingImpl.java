/*
 * Shows a SelectImageCleanModel as a row: the image loaded from model.info.path, a size label in
 * whole megabytes and a thumbnail drawable that depends on model.select. setModel sets dirty bit
 * 0x1 and invalidateAll sets 0x2. executeBindings clears both under the lock and, when either was
 * set, reads the model and its info, computes the label and drawable id, and applies all three.
 * overlayView has no binding expression and is only mapped so callers can reach it.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldetra.image.processing.R;

public class AdapterSelectImageCleanBindingImpl extends AdapterSelectImageCleanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // overlayView has no binding tag, so mapBindings finds it by id through this table and
        // puts it in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.overlayView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final android.widget.TextView sizeText;
    @NonNull
    private final android.widget.ImageView thumbnail;

    public AdapterSelectImageCleanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: 0 is the container, 1 the ShapeImageView, 2 sizeText, 3
        // thumbnail and 4 overlayView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterSelectImageCleanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.tortazo.databinding.widget.ShapeImageView) bindings[1]
            );
        // The super constructor already assigned image, so its tag is cleared here once super
        // returns.
        this.image.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.sizeText = (android.widget.TextView) bindings[2];
        this.sizeText.setTag(null);
        this.thumbnail = (android.widget.ImageView) bindings[3];
        this.thumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 2 sets the model, and any other id returns false.
        if (2 == variableId) {
            setModel((com.caldetra.image.processing.models.SelectImageCleanModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.caldetra.image.processing.models.SelectImageCleanModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under one lock, so a setModel during binding sets
            // its bit again and gets another pass.
            mDirtyFlags = 0;
        }
        long modelInfoSizeLong1024Long1024 = 0;
        java.lang.String stringFormat = null;
        com.tortazo.utils.AndroidFileUtil.ImageInfo modelInfo = null;
        int drawableIntegerValueOfModelSelect2131231038Drawable2131230859 = 0;
        com.caldetra.image.processing.models.SelectImageCleanModel model = this.model;
        long modelInfoSizeLong = 0;
        boolean modelSelect = false;
        java.lang.String bindingModelInfoPath = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (model != null) {
                // read model.info
                modelInfo = model.info;
                // read model.select
                modelSelect = model.select;
            }
            // Records the select branch on the local copy only: 0x8 for true and 0x4 for false,
            // matching the flag mapping below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Without info, size stays 0 and path stays null, so the label reads "0MB" and the
                // image gets null.
                if (modelInfo != null) {
                    // read model.info.size
                    modelInfoSizeLong = modelInfo.size;
                    // read model.info.path
                    bindingModelInfoPath = modelInfo.path;
                }


            // One of two drawable resource ids is picked by model.select; a null model counts as
            // not selected.
            if (modelSelect) {
                    drawableIntegerValueOfModelSelect2131231038Drawable2131230859 = 2131230859;
            }
            else {
                    drawableIntegerValueOfModelSelect2131231038Drawable2131230859 = 2131231038;
            }
            // size in megabytes
            modelInfoSizeLong1024Long1024 = ((modelInfoSizeLong) / (1024L)) / (1024L);

            // The byte count is divided by 1024 twice with integer division, so it truncates. For
            // example, 3,500,000 becomes 3417 and then 3, shown as "3MB", and anything under
            // 1,048,576 bytes shows "0MB".
            stringFormat = java.lang.String.format("%sMB", modelInfoSizeLong1024Long1024);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The ternary repeats a null check: bindingModelInfoPath is already null whenever info
            // is null.
            com.tortazo.image.BindUtil.loadImage(this.image, modelInfo != null ? bindingModelInfoPath : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, stringFormat);
            // bindSrc gets the drawable resource id picked above from model.select.
            com.tortazo.databinding.BindData.bindSrc(this.thumbnail, drawableIntegerValueOfModelSelect2131231038Drawable2131230859);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.select
        flag 3 (0x8L): model.select
    flag mapping end*/
}
