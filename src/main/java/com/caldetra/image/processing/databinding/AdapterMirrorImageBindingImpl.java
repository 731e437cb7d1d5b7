/*
 * Binds a MirrorImageModel to a layout holding a ConstraintLayout root and a custom ImageView,
 * passing the model's image string to that view's loadImage. setMirrorImage stores the model and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings later takes and clears the
 * flags under the lock. If either bit is set, it reads model.image, or uses null when there is no
 * model, and hands it to the view. The constructor calls invalidateAll, so the first pass runs
 * even before a model is set, and loadImage then receives null.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterMirrorImageBindingImpl extends AdapterMirrorImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    private final com.caldetra.image.processing.widget.ImageView image;

    public AdapterMirrorImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 2 slots: slot 0 is the root container
        // and slot 1 is the image view. No included layouts and no id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterMirrorImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.image = (com.caldetra.image.processing.widget.ImageView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the all-ones starting value with just
                // 0x2. That bit alone passes executeBindings' 0x3 mask, so everything is rebound.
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
        // Only variable id 2 is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException.
        if (2 == variableId) {
            setMirrorImage((com.caldetra.image.processing.models.MirrorImageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMirrorImage(@Nullable com.caldetra.image.processing.models.MirrorImageModel MirrorImage) {
        this.mirrorImage = MirrorImage;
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
            // Copying and clearing the flags in one locked step means a setter that runs during
            // binding sets fresh bits and gets another pass, rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String mirrorImageImage = null;
        com.caldetra.image.processing.models.MirrorImageModel mirrorImage = this.mirrorImage;

        if ((dirtyFlags & 0x3L) != 0) {

            if (mirrorImage != null) {
                // read mirrorImage.image
                mirrorImageImage = mirrorImage.image;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.image.loadImage(mirrorImageImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mirrorImage
        flag 1 (0x2L): null
    flag mapping end*/
}
