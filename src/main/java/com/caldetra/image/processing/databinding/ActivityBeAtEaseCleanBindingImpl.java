/*
 * Binds a layout to a BeAtEaseCleanActivity: seven ObservableField<String> members of the activity
 * supply the text of seven TextViews, and the activity is passed to
 * com.tortazo.click.Util.bindClick for two views, with the strings back and clean. All updates go
 * through one long bit mask, mDirtyFlags. setActivity, invalidateAll and the field listeners only
 * set bits and ask for a rebind. executeBindings later takes and clears the mask under the object
 * lock, re-reads only the fields whose bits are set and pushes them to the views. Bits 0–6 belong
 * to the observed fields, bit 7 (0x80) to the activity and bit 8 (0x100) to a full refresh, so
 * every field read also runs on bits 7 and 8.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The bindings array has 17 slots: indices 0–8 are the views kept in the mboundView fields and
 * used by executeBindings, and 9–16 are the views listed in sViewsWithIds, which are handed to the
 * superclass constructor instead of being kept here.
 */
public class ActivityBeAtEaseCleanBindingImpl extends ActivityBeAtEaseCleanBinding {

    /**
     * Passed to mapBindings as null, so no included layouts are resolved for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each key is a view id and each value is the slot in the bindings array that mapBindings
     * fills with that view; the eight entries fill slots 9 to 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296371, 9);
        sViewsWithIds.put(2131296896, 10);
        sViewsWithIds.put(2131296593, 11);
        sViewsWithIds.put(2131296862, 12);
        sViewsWithIds.put(2131296861, 13);
        sViewsWithIds.put(2131296352, 14);
        sViewsWithIds.put(2131296336, 15);
        sViewsWithIds.put(2131296383, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Passed to bindClick with the string back whenever bit 7 or 8 is set (mask 0x180).
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shows totalValue; it is rewritten on mask 0x190, that is, bit 4, 7 or 8.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows totalUnit; it is rewritten on mask 0x1a0.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows appsSize; it is rewritten on mask 0x182.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows memorySize; it is rewritten on mask 0x188.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows systemSize; it is rewritten on mask 0x1c0.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows cacheSize; it is rewritten on mask 0x181.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Receives two bindings: the click binding with the string clean on mask 0x180, and the
     * totalText string on mask 0x184.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the inflated tree once and fills a 17-slot array from the views' binding
     * tags and from sViewsWithIds; the private constructor then casts each slot to its view type,
     * so a layout whose views differ in type would fail with ClassCastException.
     */
    public ActivityBeAtEaseCleanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBeAtEaseCleanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable fields this binding can register, matching the ids 0–6
        // used by updateRegistration and onFieldChange; the eight views that follow are slots
        // 9–16, in the order the superclass constructor takes them.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Each tagged view is cast from its slot, and its tag is cleared once the view has been
        // found.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll has to come last, so that
        // the first rebind runs with every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 8 alone. Every check in executeBindings includes
                // 0x100, so this one bit makes the next pass re-read all seven fields and redo
                // both click bindings. It also overwrites the all-ones start value of mDirtyFlags,
                // which its initializer sets after the superclass constructor returns and before
                // this constructor's body runs.
                mDirtyFlags = 0x100L;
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
        if (1 == variableId) {
            setActivity((com.caldetra.image.processing.ui.activities.BeAtEaseCleanActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.caldetra.image.processing.ui.activities.BeAtEaseCleanActivity ActivityBeAtEaseClean) {
        this.activity = ActivityBeAtEaseClean;
        synchronized(this) {
            // Bit 7 makes the next pass re-read all seven fields from the new activity and redo
            // the click bindings. Passing null leads to null being handed to all seven setText
            // calls and to bindClick.
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding are told that variable 1 changed before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityBeAtEaseCleanCacheSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActivityBeAtEaseCleanAppsSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeActivityBeAtEaseCleanTotalText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeActivityBeAtEaseCleanMemorySize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeActivityBeAtEaseCleanTotalValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeActivityBeAtEaseCleanTotalUnit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeActivityBeAtEaseCleanSystemSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityBeAtEaseCleanCacheSize(androidx.databinding.ObservableField<java.lang.String> ActivityBeAtEaseCleanCacheSize, int fieldId) {
        // Bit 0 is marked only when fieldId equals BR._all. Any other id leaves the mask alone and
        // returns false, so no rebind follows. The six handlers below follow the same pattern for
        // bits 0x2 to 0x40.
        if (fieldId == com.caldetra.image.processing.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityBeAtEaseCleanAppsSize(androidx.databinding.ObservableField<java.lang.String> ActivityBeAtEaseCleanAppsSize, int fieldId) {
        // Bit 1 (0x2) by itself re-reads only appsSize and rewrites only mboundView4.
        if (fieldId == com.caldetra.image.processing.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityBeAtEaseCleanTotalText(androidx.databinding.ObservableField<java.lang.String> ActivityBeAtEaseCleanTotalText, int fieldId) {
        // Bit 2 (0x4) by itself affects only the totalText string on mboundView8; the click
        // binding on that view stays as it is.
        if (fieldId == com.caldetra.image.processing.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityBeAtEaseCleanMemorySize(androidx.databinding.ObservableField<java.lang.String> ActivityBeAtEaseCleanMemorySize, int fieldId) {
        // Bit 3 (0x8) by itself rewrites only mboundView5.
        if (fieldId == com.caldetra.image.processing.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityBeAtEaseCleanTotalValue(androidx.databinding.ObservableField<java.lang.String> ActivityBeAtEaseCleanTotalValue, int fieldId) {
        // Bit 4 (0x10) by itself rewrites only mboundView2.
        if (fieldId == com.caldetra.image.processing.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityBeAtEaseCleanTotalUnit(androidx.databinding.ObservableField<java.lang.String> ActivityBeAtEaseCleanTotalUnit, int fieldId) {
        // Bit 5 (0x20) by itself rewrites only mboundView3.
        if (fieldId == com.caldetra.image.processing.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityBeAtEaseCleanSystemSize(androidx.databinding.ObservableField<java.lang.String> ActivityBeAtEaseCleanSystemSize, int fieldId) {
        // Bit 6 (0x40) by itself rewrites only mboundView6.
        if (fieldId == com.caldetra.image.processing.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the mask inside the lock means a change that arrives while the
        // views are being updated sets a fresh bit and triggers another pass, instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingObservableFieldGetActivityBeAtEaseCleanMemorySize = null;
        // The activity is read once into a local, so every field in this pass comes from the same
        // activity even if setActivity runs meanwhile.
        com.caldetra.image.processing.ui.activities.BeAtEaseCleanActivity activityBeAtEaseClean = activity;
        androidx.databinding.ObservableField<java.lang.String> activityBeAtEaseCleanCacheSize = null;
        java.lang.String androidxDatabindingObservableFieldGetActivityBeAtEaseCleanCacheSize = null;
        java.lang.String androidxDatabindingObservableFieldGetActivityBeAtEaseCleanTotalValue = null;
        androidx.databinding.ObservableField<java.lang.String> activityBeAtEaseCleanAppsSize = null;
        androidx.databinding.ObservableField<java.lang.String> activityBeAtEaseCleanTotalValue = null;
        java.lang.String androidxDatabindingObservableFieldGetActivityBeAtEaseCleanAppsSize = null;
        java.lang.String androidxDatabindingObservableFieldGetActivityBeAtEaseCleanSystemSize = null;
        androidx.databinding.ObservableField<java.lang.String> activityBeAtEaseCleanTotalText = null;
        androidx.databinding.ObservableField<java.lang.String> activityBeAtEaseCleanSystemSize = null;
        java.lang.String androidxDatabindingObservableFieldGetActivityBeAtEaseCleanTotalUnit = null;
        androidx.databinding.ObservableField<java.lang.String> activityBeAtEaseCleanMemorySize = null;
        androidx.databinding.ObservableField<java.lang.String> activityBeAtEaseCleanTotalUnit = null;
        java.lang.String androidxDatabindingObservableFieldGetActivityBeAtEaseCleanTotalText = null;

        // 0x1ff covers bits 0–8, so all field reads are skipped only when the mask is empty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 is bit 0 plus the activity and full-refresh bits. Example: if only
            // cacheSize changes, dirtyFlags is 0x1, so this block and the mboundView7 update run,
            // while 0x1 & 0x180 is 0 and the click bindings are left alone.
            if ((dirtyFlags & 0x181L) != 0) {

                    // read activity.cacheSize
                    activityBeAtEaseCleanCacheSize = (activityBeAtEaseClean != null) ? activityBeAtEaseClean.cacheSize : null;
                    // Points listener slot 0 at whatever field object the activity holds now, so
                    // that after setActivity the new activity's field is the one whose changes
                    // reach onFieldChange.
                    updateRegistration(0, activityBeAtEaseCleanCacheSize);


                    // A null field, or a null activity, leaves the string null, and that null is
                    // what setText receives below.
                    if (activityBeAtEaseCleanCacheSize != null) {
                        // read activity.cacheSize.get()
                        androidxDatabindingObservableFieldGetActivityBeAtEaseCleanCacheSize = activityBeAtEaseCleanCacheSize.get();
                    }
            }
            // The same read, register and get sequence repeats for each field, each under its own
            // bit combined with 0x180.
            if ((dirtyFlags & 0x182L) != 0) {

                    // read activity.appsSize
                    activityBeAtEaseCleanAppsSize = (activityBeAtEaseClean != null) ? activityBeAtEaseClean.appsSize : null;
                    updateRegistration(1, activityBeAtEaseCleanAppsSize);


                    if (activityBeAtEaseCleanAppsSize != null) {
                        // read activity.appsSize.get()
                        androidxDatabindingObservableFieldGetActivityBeAtEaseCleanAppsSize = activityBeAtEaseCleanAppsSize.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    // read activity.totalText
                    activityBeAtEaseCleanTotalText = (activityBeAtEaseClean != null) ? activityBeAtEaseClean.totalText : null;
                    updateRegistration(2, activityBeAtEaseCleanTotalText);


                    if (activityBeAtEaseCleanTotalText != null) {
                        // read activity.totalText.get()
                        androidxDatabindingObservableFieldGetActivityBeAtEaseCleanTotalText = activityBeAtEaseCleanTotalText.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    // read activity.memorySize
                    activityBeAtEaseCleanMemorySize = (activityBeAtEaseClean != null) ? activityBeAtEaseClean.memorySize : null;
                    updateRegistration(3, activityBeAtEaseCleanMemorySize);


                    if (activityBeAtEaseCleanMemorySize != null) {
                        // read activity.memorySize.get()
                        androidxDatabindingObservableFieldGetActivityBeAtEaseCleanMemorySize = activityBeAtEaseCleanMemorySize.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    // read activity.totalValue
                    activityBeAtEaseCleanTotalValue = (activityBeAtEaseClean != null) ? activityBeAtEaseClean.totalValue : null;
                    updateRegistration(4, activityBeAtEaseCleanTotalValue);


                    if (activityBeAtEaseCleanTotalValue != null) {
                        // read activity.totalValue.get()
                        androidxDatabindingObservableFieldGetActivityBeAtEaseCleanTotalValue = activityBeAtEaseCleanTotalValue.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read activity.totalUnit
                    activityBeAtEaseCleanTotalUnit = (activityBeAtEaseClean != null) ? activityBeAtEaseClean.totalUnit : null;
                    updateRegistration(5, activityBeAtEaseCleanTotalUnit);


                    if (activityBeAtEaseCleanTotalUnit != null) {
                        // read activity.totalUnit.get()
                        androidxDatabindingObservableFieldGetActivityBeAtEaseCleanTotalUnit = activityBeAtEaseCleanTotalUnit.get();
                    }
            }
            // Bit 6 together with 0x180 gives 0x1c0, the same mask used for the systemSize setText
            // below.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read activity.systemSize
                    activityBeAtEaseCleanSystemSize = (activityBeAtEaseClean != null) ? activityBeAtEaseClean.systemSize : null;
                    updateRegistration(6, activityBeAtEaseCleanSystemSize);


                    if (activityBeAtEaseCleanSystemSize != null) {
                        // read activity.systemSize.get()
                        androidxDatabindingObservableFieldGetActivityBeAtEaseCleanSystemSize = activityBeAtEaseCleanSystemSize.get();
                    }
            }
        }
        // The click bindings depend only on the activity reference, so they are redone on bit 7 or
        // 8 and never on a field change.
        if ((dirtyFlags & 0x180L) != 0) {

                com.tortazo.click.Util.bindClick(this.mboundView1, activityBeAtEaseClean, "back");
                com.tortazo.click.Util.bindClick(this.mboundView8, activityBeAtEaseClean, "clean");
        }
        // Each setText uses the same mask as the block that read its string, so a view is touched
        // only when its value may have changed.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingObservableFieldGetActivityBeAtEaseCleanTotalValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingObservableFieldGetActivityBeAtEaseCleanTotalUnit);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidxDatabindingObservableFieldGetActivityBeAtEaseCleanAppsSize);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, androidxDatabindingObservableFieldGetActivityBeAtEaseCleanMemorySize);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, androidxDatabindingObservableFieldGetActivityBeAtEaseCleanSystemSize);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, androidxDatabindingObservableFieldGetActivityBeAtEaseCleanCacheSize);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // mboundView8 gets text here in addition to the click binding above; the two are
            // driven by different masks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, androidxDatabindingObservableFieldGetActivityBeAtEaseCleanTotalText);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.cacheSize
        flag 1 (0x2L): activity.appsSize
        flag 2 (0x4L): activity.totalText
        flag 3 (0x8L): activity.memorySize
        flag 4 (0x10L): activity.totalValue
        flag 5 (0x20L): activity.totalUnit
        flag 6 (0x40L): activity.systemSize
        flag 7 (0x80L): activity
        flag 8 (0x100L): null
    flag mapping end*/
}
