package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity (BR id 1) to the views of layout space_clean_activity, found by their ids: back
 * click, the adapter, the wave's listener, and the observed availableText (slot 0) and usedPercent
 * (slot 1). Dirty bits: 0x1 availableText, 0x2 usedPercent, 0x4 activity or a full rebind.
 */
public class SpaceCleanActivityBindingImpl extends SpaceCleanActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.caldetra.image.processing.R.id.backButton, 1);
        sViewsWithIds.put(com.caldetra.image.processing.R.id.availableText, 2);
        sViewsWithIds.put(com.caldetra.image.processing.R.id.waveView, 3);
        sViewsWithIds.put(com.caldetra.image.processing.R.id.recyclerView, 4);
    }

    public SpaceCleanActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SpaceCleanActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.caldetra.image.processing.widget.WaveView) bindings[3]
            , (com.tortazo.databinding.widget.RecyclerView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x7L;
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
        if (1 == variableId) {
            setActivity((com.caldetra.image.processing.ui.activities.SpaceCleanActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable com.caldetra.image.processing.ui.activities.SpaceCleanActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x7L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.ui.activities.SpaceCleanActivity activity = this.activity;
        if ((dirtyFlags & 0x4L) != 0) {
            com.tortazo.click.Util.bindClick(this.backButton, activity, "back");
            this.recyclerView.setAdapter(activity == null ? null : activity.adapter);
            this.waveView.setProgressListener(activity);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.ObservableField<String> availableText = activity == null ? null : activity.availableText;
            updateRegistration(0, availableText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableText,
                    availableText == null ? null : availableText.get());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.ObservableInt usedPercent = activity == null ? null : activity.usedPercent;
            updateRegistration(1, usedPercent);
            this.waveView.setProgress(usedPercent == null ? 0 : usedPercent.get());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
