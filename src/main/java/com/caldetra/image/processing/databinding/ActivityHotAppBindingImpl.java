/*
 * Binds the hot-app screen to a HotAppActivity. The constructor takes nine views from the array
 * that mapBindings fills and starts a first pass with invalidateAll. setActivity and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and, for either bit, binds clicks on the back image and three layouts to the
 * activity and gives the list the activity's adapter. No observable field is watched, so nothing
 * else triggers a pass.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.ui.activities.HotAppActivity;
import com.tortazo.click.Util;

public class ActivityHotAppBindingImpl extends ActivityHotAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6, 7 and 8 are found by id, and slots 0 to 5 by binding tags.
        sViewsWithIds.put(2131296896, 6);
        sViewsWithIds.put(2131296593, 7);
        sViewsWithIds.put(2131296547, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.tortazo.databinding.widget.RecyclerView mboundView5;
    @NonNull
    private final android.widget.LinearLayout weixinLayout;
    @NonNull
    private final android.widget.LinearLayout qqLayout;
    @NonNull
    private final android.widget.LinearLayout addAppLayout;

    public ActivityHotAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: six tagged views and three found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHotAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (com.tortazo.databinding.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        // weixinLayout, qqLayout and addAppLayout come from slots 2, 3 and 4, the same views that
        // executeBindings uses as click targets.
        this.weixinLayout = (android.widget.LinearLayout) bindings[2];
        this.weixinLayout.setTag(null);
        this.qqLayout = (android.widget.LinearLayout) bindings[3];
        this.qqLayout.setTag(null);
        this.addAppLayout = (android.widget.LinearLayout) bindings[4];
        this.addAppLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask, so the first pass binds even when no activity
                // has been set yet.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from any setActivity or invalidateAll call until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted. Other ids return false and change nothing.
        if (1 == variableId) {
            setActivity((HotAppActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable HotAppActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new activity before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe, so no field change leads to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change made during this pass sets new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.ui.activities.HotAppActivity activity = mActivity;
        com.caldetra.image.processing.ui.adapters.HotAppAdapter adapter = null;


        // All of this runs together whenever the activity is new or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {



                if (activity != null) {
                    // read activity.adapter
                    adapter = activity.adapter;
                }


            Util.bindClick(this.mboundView1, activity, "back");
            Util.bindClick(this.weixinLayout, activity, "weixin");
            Util.bindClick(this.qqLayout, activity, "qq");
            Util.bindClick(this.addAppLayout, activity, "addApp");
            // With no activity, adapter stays null and null is what the list receives.
            this.mboundView5.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
