/*
 * Binds a MirrorModel to a row holding the root container, the ShapeImageView image and a name
 * TextView. setMirror sets dirty bit 0x1 and invalidateAll sets 0x2, each requesting a rebind.
 * executeBindings takes and clears the bits under the object lock and loads mirror.image into the
 * image view through BindUtil.loadImage. It shows the name text unless ObjectUtil.isEmpty reports
 * the name empty, in which case the TextView is set to GONE. Fields inside the model are not
 * observed.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterMirrorBindingImpl extends AdapterMirrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    /**
     * Bits: 0x1 mirror and 0x2 full rebind. The value stays -1L until the constructor's
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdapterMirrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterMirrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes the base class's public image field.
        super(bindingComponent, root, 0
                , (com.tortazo.databinding.widget.ShapeImageView) bindings[1]
        );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned, because the pass it schedules writes to image and
        // mboundView2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting with 0x2 still passes the 0x3 mask, so one full pass follows.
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
        // Only id 2 sets the mirror; any other id returns false.
        boolean variableSet = true;
        // binding variable id of mirror
        if (2 == variableId) {
            setMirror((com.caldetra.image.processing.models.MirrorModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMirror(@Nullable com.caldetra.image.processing.models.MirrorModel Mirror) {
        this.mirror = Mirror;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear share the setters' lock, so bits set by setMirror during the pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.models.MirrorModel mirror = this.mirror;
        String mirrorName = null;
        String mirrorImage = null;
        boolean mirrorName2 = false;
        int nameTextVISIBLEGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null mirror leaves mirrorImage and mirrorName null, and those nulls are then
                // passed to ObjectUtil.isEmpty and loadImage.
                if (mirror != null) {
                    // read mirror.image
                    mirrorImage = mirror.image;
                    // read mirror.name
                    mirrorName = mirror.name;
                }


                // read com.tortazo.utils.ObjectUtil.isEmpty(mirror.name)
                mirrorName2 = com.tortazo.utils.ObjectUtil.isEmpty(mirrorName);
            if((dirtyFlags & 0x3L) != 0) {
                if(mirrorName2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read com.tortazo.utils.ObjectUtil.isEmpty(mirror.name) ? View.GONE : View.VISIBLE
                nameTextVISIBLEGONE = ((mirrorName2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, a name that isEmpty reports as empty makes the TextView View.GONE, and any
        // other name makes it View.VISIBLE. Visibility is set before the text, and the text is set
        // even when the view is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImage receives the image string exactly as stored in the model, null included.
            com.tortazo.image.BindUtil.loadImage(this.image, mirrorImage);
            this.mboundView2.setVisibility(nameTextVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mirrorName);
        }
    }

    /* flag mapping
        flag 0 (0x1L): mirror
        flag 1 (0x2L): null
    flag mapping end*/
}
