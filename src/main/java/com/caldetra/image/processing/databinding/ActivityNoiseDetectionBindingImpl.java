/*
 * Concrete noise-detection binding that keeps three pieces of UI in step with a
 * NoiseDetectionActivity: the back click on the image view, the RecyclerView adapter and the
 * message text. Dirty bits in one long, guarded by synchronized(this), record what changed: 0x1
 * for the activity's dbText observable, 0x2 for the activity itself and 0x4 for a full invalidate.
 * onFieldChange hears about dbText through local field slot 0, which executeBindings re-registers
 * on each pass that touches the text. executeBindings then splits work by mask, so a dbText-only
 * change updates just the message text.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tortazo.click.Util;

public class ActivityNoiseDetectionBindingImpl extends ActivityNoiseDetectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Five ids fill slots 4 to 8; slots 0 to 3 are found through binding tags.
        sViewsWithIds.put(2131296503, 4);
        sViewsWithIds.put(2131296896, 5);
        sViewsWithIds.put(2131296723, 6);
        sViewsWithIds.put(2131296859, 7);
        sViewsWithIds.put(2131296935, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ActivityNoiseDetectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slot indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityNoiseDetectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable slot, index 0, used for dbText; each slot's cast must match
        // the base parameter order, for example slot 5 becomes headerView and slot 2 messageView.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[4]
                , (com.caldetra.image.processing.widget.Progress) bindings[6]
                , (com.tortazo.databinding.widget.RecyclerView) bindings[3]
                , (com.tortazo.databinding.widget.ShapeViewGroup) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // RecyclerView and messageView are tag-located slots reached through base fields, so their
        // tags are cleared here.
        this.recyclerView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initializer with 0x4, which falls inside both the 0x6 and 0x7
            // masks, so the first pass binds click, adapter and text.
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
        // Id 1 matches notifyPropertyChanged(1) in the setter; other ids are left unset and return
        // false.
        if (1 == variableId) {
            setNoiseDetectionActivity((com.caldetra.image.processing.ui.activities.NoiseDetectionActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNoiseDetectionActivity(@Nullable com.caldetra.image.processing.ui.activities.NoiseDetectionActivity NoiseDetectionActivity) {
        this.mNoiseDetectionActivity = NoiseDetectionActivity;
        synchronized (this) {
            // Bit 0x2 marks a new activity; executeBindings tests 0x6 for click and adapter and
            // 0x7 for text, so this bit refreshes all three.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the one registered with updateRegistration(0, ...) in executeBindings, and
            // it is the only slot.
            case 0 :
                return onObservableChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0 and returns true so the base class treats the change as
     * needing a rebind; any other fieldId returns false and leaves the mask as it is.
     */
    private boolean onObservableChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized (this) {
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
            // Taking and zeroing the mask under the lock keeps bits set by concurrent setters or
            // observable callbacks for the next pass.
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.ui.activities.NoiseDetectionActivity noiseDetectionActivity = mNoiseDetectionActivity;
        com.caldetra.image.processing.ui.adapters.NoiseDetectionAdapter noiseDetectionActivityAdapter = null;
        java.lang.String noiseDetectionActivityDbText = null;
        java.lang.String noiseDetectionActivityDbTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> noiseDetectionActivityDbText1 = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter is read only when the activity or a full invalidate is pending; on a
            // dbText-only pass it stays null but is unused, because setAdapter below sits behind
            // the same 0x6 test.
            if ((dirtyFlags & 0x6L) != 0) {
                if (noiseDetectionActivity != null) {
                    noiseDetectionActivityAdapter = noiseDetectionActivity.adapter;
                }
            }
            // dbText is read again on every 0x7 pass so a replaced ObservableField is picked up.
            if (noiseDetectionActivity != null) {
                noiseDetectionActivityDbText1 = noiseDetectionActivity.dbText;
            }
            // Points slot 0 at the current dbText, moving the listener off any previous field;
            // with a null activity it receives null and the slot is left without an observable.
            updateRegistration(0, noiseDetectionActivityDbText1);


            if (noiseDetectionActivityDbText1 != null) {
                noiseDetectionActivityDbTextGet = noiseDetectionActivityDbText1.get();
            }

            noiseDetectionActivityDbText = noiseDetectionActivityDbTextGet;
        }
        // Example: a dbText change alone gives mask 0x1; 0x1 & 0x6 is 0 so this block is skipped,
        // while 0x1 & 0x7 is 1 so the text below is set.
        if ((dirtyFlags & 0x6L) != 0) {
            Util.bindClick(this.mboundView1, noiseDetectionActivity, "back");
            this.recyclerView.setAdapter(noiseDetectionActivityAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null activity or a null dbText value passes null text to the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, noiseDetectionActivityDbText);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noiseDetectionActivity.dbText
        flag 1 (0x2L): noiseDetectionActivity
        flag 2 (0x4L): null
    flag mapping end*/
}
