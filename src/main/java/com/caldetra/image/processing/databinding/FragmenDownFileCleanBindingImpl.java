/*
 * Binds a DownFileCleanFragment to a layout of a ConstraintLayout, a RecyclerView and a clean
 * TextView. setFragment stores the fragment, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later swaps mDirtyFlags for 0 under the lock. When bit 0x1 or 0x2 is set, it
 * gives the list fragment.adapter and passes the button, the fragment and "clean" to
 * Util.bindClick. A null fragment yields a null adapter.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.ui.adapters.DownFileCleanFragmentAdapter;
import com.caldetra.image.processing.ui.fragments.DownFileCleanFragment;
import com.tortazo.click.Util;
import com.tortazo.databinding.widget.RecyclerView;

public class FragmenDownFileCleanBindingImpl extends FragmenDownFileCleanBinding  {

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
    private final ConstraintLayout rootLayout;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    private final TextView cleanButton;

    public FragmenDownFileCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's bound views into a three-slot array. The private
        // constructor relies on slot 0 being the root ConstraintLayout, slot 1 the RecyclerView
        // and slot 2 the TextView; a layout of another shape fails the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmenDownFileCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is observed, which is why onFieldChange just
        // returns false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.cleanButton = (TextView) bindings[2];
        this.cleanButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 alone is pending. It sits inside the 0x3 mask in
                // executeBindings, so the first pass sets the adapter and the click even while
                // fragment is still null.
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
        // Only variable id 4 is handled; any other id returns false and leaves the binding
        // untouched.
        if (4 == variableId) {
            setFragment((DownFileCleanFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable DownFileCleanFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setFragment during the update marks the
        // flags again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownFileCleanFragment fragment = this.fragment;
        DownFileCleanFragmentAdapter fragmentAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (fragment != null) {
                    // read fragment.adapter
                    fragmentAdapter = fragment.adapter;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(fragmentAdapter);
            Util.bindClick(this.cleanButton, fragment, "clean");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
