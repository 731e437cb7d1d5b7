/*
 * Binds a CleanItem to a row of four views: its name and des strings go to two TextViews, and its
 * src integer goes to the icon ImageView through BindData.bindSrc. Setters and invalidateAll
 * record pending work as bits in mDirtyFlags under a lock on this, then call requestRebind. The
 * data binding library later runs executeBindings, which takes and clears the bits and pushes
 * values to the views. Bit 0x1 marks a new item and bit 0x2 a full refresh; either one causes all
 * three views to be set.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterCleanBindingImpl extends AdapterCleanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public AdapterCleanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns 4 views indexed by binding position.
        // Index 1 goes to the base class as icon, and indexes 0, 2 and 3 are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterCleanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tag mapBindings used to locate this view once the view is held in a field;
        // the same is done for each bound view below.
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view. invalidateAll then forces a first pass, so
        // executeBindings runs even with cleanItem still null, passing null texts and src 0.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces the all-ones start value; 0x2 alone is
                // enough because executeBindings tests the mask 0x3.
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
        // 2 is the id of the bound item variable
        if (2 == variableId) {
            setCleanItem((com.caldetra.image.processing.models.CleanItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCleanItem(@Nullable com.caldetra.image.processing.models.CleanItem CleanItem) {
        // The item is stored before the flag is set, so a pass that sees 0x1 also sees the new
        // item; the assignment itself happens outside the lock.
        this.cleanItem = CleanItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the same id setVariable accepts, so observers of that bindable property hear
        // about the change.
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
            // Reading and clearing happen in one locked step, so a setter that runs after this
            // point sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String cleanItemName = null;
        java.lang.String cleanItemDes = null;
        com.caldetra.image.processing.models.CleanItem cleanItem = this.cleanItem;
        int cleanItemSrc = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the locals keep their defaults. Example: after setCleanItem
                // alone dirtyFlags is 0x1, 0x1 & 0x3 is nonzero, so the three fields are read.
                if (cleanItem != null) {
                    // read cleanItem.name
                    cleanItemName = cleanItem.name;
                    // read cleanItem.des
                    cleanItemDes = cleanItem.des;
                    // read cleanItem.src
                    cleanItemSrc = cleanItem.src;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written together on every pass that has either bit set, even if
            // only one field of the item changed.
            com.tortazo.databinding.BindData.bindSrc(this.icon, cleanItemSrc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cleanItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cleanItemDes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cleanItem
        flag 1 (0x2L): null
    flag mapping end*/
}
