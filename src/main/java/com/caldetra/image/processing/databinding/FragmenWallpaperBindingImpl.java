/*
 * Concrete binding for the wallpaper fragment layout: it keeps the root ConstraintLayout and a
 * RecyclerView, and feeds the fragment's adapter into that RecyclerView. setFragment and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock and acts only on what they mark. Both bits lead to the
 * same step, so a fragment change and a full invalidation each reassign the adapter.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.ui.adapters.WallpaperAdapter;
import com.caldetra.image.processing.ui.fragments.WallpaperFragment;
import com.tortazo.databinding.widget.RecyclerView;

public class FragmenWallpaperBindingImpl extends FragmenWallpaperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;

    public FragmenWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 2 views: index 0 is the root ConstraintLayout and index
        // 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmenWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that marked this view for mapping, now that the reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last so that the first executeBindings sets the adapter even if setFragment is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing the initial all-ones value with only the
            // invalidate-all bit 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, fragment (0x1) or invalidate-all (0x2), means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // The value 4 is the same id that setFragment passes to notifyPropertyChanged; any other
        // id returns false and changes nothing.
        if (4 == variableId) {
            setFragment((WallpaperFragment) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never a tracked field whose change needs
        // handling.
        return false;
    }

    @Override
    public void setFragment(@Nullable WallpaperFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Locked because executeBindings reads and clears the same flags under this monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a setFragment that races with
            // this run sets a bit the next run sees, instead of that bit being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WallpaperAdapter androidDatabindingCollectionsAdapterModel0 = null;
        WallpaperFragment fragment = mFragment;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null fragment yields null here. For example, setFragment(null) sets 0x1; 0x1 & 0x3
            // is nonzero, so setAdapter(null) runs.
            androidDatabindingCollectionsAdapterModel0 = ((fragment)!=null)?fragment.adapter:null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setAdapter(androidDatabindingCollectionsAdapterModel0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
