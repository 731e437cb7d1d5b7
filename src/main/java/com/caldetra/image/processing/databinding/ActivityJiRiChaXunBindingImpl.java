/*
 * Binds a list-lookup screen's views to a JiRiChaXun activity. The activity's adapter feeds the
 * RecyclerView, and its click handlers are attached by name through Util.bindClick. The integer in
 * activity.selectListOi picks which of the two tab TextViews is highlighted. setActivity,
 * invalidateAll and changes to the observed selectListOi each set a bit in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits and refreshes only the views they
 * cover; every read or write of mDirtyFlags happens inside synchronized(this).
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.BR;
import com.caldetra.image.processing.R;
import com.tortazo.click.Util;
import com.tortazo.databinding.BindData;

public class ActivityJiRiChaXunBindingImpl extends ActivityJiRiChaXunBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 5 and 6 in the bindings
        // array; the other bound views are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.guideline, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.caldetra.image.processing.widget.ImageView finishButton;
    @NonNull
    private final android.widget.TextView jiText;
    @NonNull
    private final com.tortazo.databinding.widget.RecyclerView rv;

    public ActivityJiRiChaXunBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the bindings array so it holds slots 0 through 6, all of which the
        // constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityJiRiChaXunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding watches; local field 0 is selectListOi,
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags only serve to locate the views during mapBindings, so they are cleared once
        // each view is held in a field.
        this.rootLayout.setTag(null);
        this.finishButton = (com.caldetra.image.processing.widget.ImageView) bindings[1];
        this.finishButton.setTag(null);
        this.jiText = (android.widget.TextView) bindings[3];
        this.jiText.setTag(null);
        this.rv = (com.tortazo.databinding.widget.RecyclerView) bindings[4];
        this.rv.setTag(null);
        this.yiText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets clicks, adapter, colours and backgrounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh; with 0x1 (selectListOi changed) and 0x2 (activity
                // set) it makes up the 0x7 mask tested in executeBindings, and here it overwrites
                // rather than ORs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id setActivity passes to notifyPropertyChanged; any other id returns
        // false so the caller can tell nothing was set.
        if (1 == variableId) {
            setActivity((com.caldetra.image.processing.ui.activities.JiRiChaXun) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.caldetra.image.processing.ui.activities.JiRiChaXun Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 makes the next pass redo both the click and adapter bindings (mask 0x6) and
            // the tab styling (mask 0x7).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is registered; any other id returns false and is treated as
                // no change.
                return onChangeActivitySelectListOi((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivitySelectListOi(androidx.databinding.ObservableInt ActivitySelectListOi, int fieldId) {
        // Only a whole-object change (BR._all) on the ObservableInt counts; returning true tells
        // the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 lies outside mask 0x6, so switching tabs restyles them without
                    // rebinding the clicks or the adapter.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving while views are updated
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectListOiGetInt0 = 0;
        com.caldetra.image.processing.ui.activities.JiRiChaXun activity = mActivity;
        androidx.databinding.ObservableInt selectListOi = null;
        com.caldetra.image.processing.ui.adapters.JiRiChaXunAdapter activityGetAdapter = null;
        boolean selectListOiGetInt0Boolean0 = false;
        boolean selectListOiGetInt0List1Boolean2 = false;
        int yiBackground = 0;
        int jiBackground = 0;
        java.lang.String yiTextColor = null;
        java.lang.String jiTextColor = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0 && activity != null) {
                    // read activity.adapter
                    activityGetAdapter = activity.adapter;
                }
                if (activity != null) {
                    // read activity.selectListOi
                    selectListOi = activity.selectListOi;
                }
                // Registering on every pass moves the listener to whatever selectListOi the
                // current activity holds, including null.
                updateRegistration(0, selectListOi);


                // With a null activity or a null selectListOi the value stays 0, so the yi tab is
                // drawn as selected.
                if (selectListOi != null) {
                    // read activity.selectListOi.get()
                    selectListOiGetInt0 = selectListOi.get();
                }


                // read activity.selectListOi.get() == 0
                selectListOiGetInt0Boolean0 = (selectListOiGetInt0) == (0);
                // read activity.selectListOi.get() == 1
                selectListOiGetInt0List1Boolean2 = (selectListOiGetInt0) == (1);
            if((dirtyFlags & 0x7L) != 0) {
                if(selectListOiGetInt0Boolean0) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(selectListOiGetInt0List1Boolean2) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // the tab matching selectListOi (0 = yi, 1 = ji) gets the highlighted background and white text
                yiBackground = selectListOiGetInt0Boolean0 ? 2131230950 : 2131230954;
                // Example: a value of 2 matches neither tab, so both get "#000" and the second
                // background value.
                yiTextColor = selectListOiGetInt0Boolean0 ? "#fff" : "#000";
                jiTextColor = selectListOiGetInt0List1Boolean2 ? "#fff" : "#000";
                jiBackground = selectListOiGetInt0List1Boolean2 ? 2131230950 : 2131230954;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The activity and the handler names "finish", "ji" and "yi" go to Util.bindClick;
            // these bindings and the adapter are refreshed only when the activity was set or
            // everything was invalidated.
            Util.bindClick(this.finishButton, activity, "finish");
            Util.bindClick(this.jiText, activity, "ji");
            this.rv.setAdapter(activityGetAdapter);
            Util.bindClick(this.yiText, activity, "yi");
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Colours and backgrounds are applied through BindData with the values worked out
            // above, on any pass where one of the three bits was set.
            BindData.textColorString(this.jiText, jiTextColor);
            BindData.setBackground(this.jiText, jiBackground);
            BindData.setBackground(this.yiText, yiBackground);
            BindData.textColorString(this.yiText, yiTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
