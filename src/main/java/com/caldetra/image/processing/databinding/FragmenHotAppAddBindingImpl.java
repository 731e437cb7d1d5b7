/*
 * Binds a HotAppAddFragment to a layout of a ConstraintLayout, a RecyclerView and a TextView
 * toggle. setFragment stores the fragment, sets dirty bit 0x1 and requests a rebind, while the
 * constructor's invalidateAll sets 0x2 for the first full pass. When either bit is set,
 * executeBindings reads fragment.type and fragment.adapter and picks one of two fixed labels by
 * whether type is 0. It then applies the adapter, the label and the click binding in one step.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetra.image.processing.ui.adapters.HotAppAddAdapter;
import com.caldetra.image.processing.ui.fragments.HotAppAddFragment;
import com.tortazo.click.Util;
import com.tortazo.databinding.widget.RecyclerView;

public class FragmenHotAppAddBindingImpl extends FragmenHotAppAddBinding  {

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
    private final TextView toggleButton;

    public FragmenHotAppAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots mapped in order: root ConstraintLayout, RecyclerView, then the toggle
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmenHotAppAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toggleButton = (TextView) bindings[2];
        this.toggleButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which the 0x3 masks accept, so the first pass runs
                // even before a fragment is set.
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
        // Variable id 4 is the fragment; other ids return false.
        if (4 == variableId) {
            setFragment((HotAppAddFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable HotAppAddFragment fragment) {
        this.fragment = fragment;
        // Set under the lock, so a concurrent executeBindings either sees the bit before clearing
        // or leaves it for the next pass.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String buttonText = null;
        HotAppAddFragment fragment = this.fragment;
        // Defaults used when fragment is null: type 0, so the first label is shown, and a null
        // adapter.
        int fragmentType = 0;
        HotAppAddAdapter fragmentAdapter = null;
        boolean fragmentTypeZero = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (fragment != null) {
                    // read fragment.type
                    fragmentType = fragment.type;
                    // read fragment.adapter
                    fragmentAdapter = fragment.adapter;
                }


                // read fragment.type == 0
                fragmentTypeZero = fragmentType == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(fragmentTypeZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if(fragmentTypeZero) {
                buttonText = "\u6dfb\u52a0";
            }
            else {
                buttonText = "\u79fb\u9664";
            }
        }
        // Uses the same 0x3 test as above, so a label is never applied without the adapter and
        // click from the same fragment.
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(fragmentAdapter);
            TextViewBindingAdapter.setText(this.toggleButton, buttonText);
            // Runs on every pass where the fragment or full-refresh bit is set, passing the
            // current fragment, null included, with the name "button".
            Util.bindClick(this.toggleButton, fragment, "button");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
        flag 2 (0x4L): fragment.type == 0 is false
        flag 3 (0x8L): fragment.type == 0 is true
    flag mapping end*/
}
