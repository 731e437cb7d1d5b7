/*
 * Fills the activity_app_clean views from an AppCleanActivity and keeps them current through a bit
 * set of pending changes. The constructor maps the layout's views into fields and marks everything
 * dirty. setActivity, or a change to any of the nine ObservableField<String> values on the
 * activity, each sets one bit and requests a rebind. executeBindings later takes and clears those
 * bits and re-reads only the affected fields. It re-registers listeners on them and writes the
 * strings to their TextViews, and it re-attaches the click bindings only when the activity changed
 * or everything was invalidated.
 */
package com.caldetra.image.processing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;

public class ActivityAppCleanBindingImpl extends ActivityAppCleanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and only divider and container are found by id, in slots
        // 18 and 19 of the 20-slot bindings array; the other views are found by their binding
        // tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 18);
        sViewsWithIds.put(R.id.container, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These views have no public field; they are reached only here to receive text or click
     * bindings.
     */
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    private final android.widget.TextView videoSizeTextView;
    @NonNull
    private final android.widget.TextView otherSizeTextView;
    @NonNull
    private final android.widget.TextView appDataSizeTextView;
    @NonNull
    private final android.widget.TextView documentSizeTextView;
    @NonNull
    private final android.widget.TextView titleTextView;
    @NonNull
    private final android.widget.ImageView refreshImage;
    @NonNull
    private final android.widget.TextView appSizeTextView;
    @NonNull
    private final android.widget.TextView spaceSizeUnitTextView;
    @NonNull
    private final android.widget.TextView totalSpaceCleaningTextView;
    @NonNull
    private final android.widget.TextView localImageSizeTextView;

    public ActivityAppCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 20-element array that the private
        // constructor then indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityAppCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 9 reserves listener slots 0 to 8, one for each ObservableField that
        // executeBindings registers; the array indexes pick each public view the base class
        // stores.
        super(bindingComponent, root, 9
            , (com.tortazo.databinding.widget.ShapeViewGroup) bindings[14]
            , (android.view.View) bindings[18]
            , (com.tortazo.databinding.widget.ShapeViewGroup) bindings[6]
            , (com.tortazo.databinding.widget.ShapeViewGroup) bindings[8]
            , (com.tortazo.databinding.widget.ShapeViewGroup) bindings[16]
            , (com.tortazo.databinding.widget.ShapeViewGroup) bindings[12]
            , (android.widget.FrameLayout) bindings[19]
            , (com.tortazo.databinding.widget.ShapeViewGroup) bindings[10]
            );
        // Clearing each mapped view's tag removes the binding marker that mapBindings used to find
        // it.
        this.apkFunLayout.setTag(null);
        this.appDetailsLayout.setTag(null);
        this.imageFunLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.videoSizeTextView = (android.widget.TextView) bindings[11];
        this.videoSizeTextView.setTag(null);
        this.otherSizeTextView = (android.widget.TextView) bindings[13];
        this.otherSizeTextView.setTag(null);
        this.appDataSizeTextView = (android.widget.TextView) bindings[15];
        this.appDataSizeTextView.setTag(null);
        this.documentSizeTextView = (android.widget.TextView) bindings[17];
        this.documentSizeTextView.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[2];
        this.titleTextView.setTag(null);
        this.refreshImage = (android.widget.ImageView) bindings[3];
        this.refreshImage.setTag(null);
        this.appSizeTextView = (android.widget.TextView) bindings[4];
        this.appSizeTextView.setTag(null);
        this.spaceSizeUnitTextView = (android.widget.TextView) bindings[5];
        this.spaceSizeUnitTextView.setTag(null);
        this.totalSpaceCleaningTextView = (android.widget.TextView) bindings[7];
        this.totalSpaceCleaningTextView.setTag(null);
        this.localImageSizeTextView = (android.widget.TextView) bindings[9];
        this.localImageSizeTextView.setTag(null);
        this.otherFunLayout.setTag(null);
        this.textFunLayout.setTag(null);
        this.videoFunLayout.setTag(null);
        // setRootTag lets this binding be looked up from its root view; invalidateAll then sets
        // 0x400 and schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x400 is part of every mask in
                // executeBindings, so any bits already set add nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x400 from construction, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the same id setActivity notifies with, is known; any other id
        // changes nothing and returns false, so the caller learns that the variable does not
        // belong to this layout.
        if (1 == variableId) {
            setActivity((com.caldetra.image.processing.ui.activities.AppCleanActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.caldetra.image.processing.ui.activities.AppCleanActivity Activity) {
        // The field is written before the dirty bit is set, so the pass this call triggers reads
        // the new activity. With null, the next pass reads null for every field, passes null texts
        // to the views and removes all nine listeners.
        this.activity = Activity;
        synchronized(this) {
            // 0x200 is part of every mask in executeBindings, so a new activity re-reads all nine
            // fields and re-runs the click bindings.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots in executeBindings; an id outside 0 to 8
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActivityLocalImageSizeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeActivityDocumentSizeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeActivityTotalSpaceCleaningText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeActivityOtherSizeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeActivityAppDataSizeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeActivityVideoSizeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeActivityAppSizeText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeActivitySpaceSizeUnitText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which ObservableField reports when its value is set, marks bit 0x1 and
     * returns true so a rebind follows; other ids return false. The eight handlers below repeat
     * this, each setting 1 shifted left by its local id.
     */
    private boolean onChangeActivityTitleText(androidx.databinding.ObservableField<java.lang.String> ActivityTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityLocalImageSizeText(androidx.databinding.ObservableField<java.lang.String> ActivityLocalImageSizeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityDocumentSizeText(androidx.databinding.ObservableField<java.lang.String> ActivityDocumentSizeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityTotalSpaceCleaningText(androidx.databinding.ObservableField<java.lang.String> ActivityTotalSpaceCleaningText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityOtherSizeText(androidx.databinding.ObservableField<java.lang.String> ActivityOtherSizeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityAppDataSizeText(androidx.databinding.ObservableField<java.lang.String> ActivityAppDataSizeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityVideoSizeText(androidx.databinding.ObservableField<java.lang.String> ActivityVideoSizeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityAppSizeText(androidx.databinding.ObservableField<java.lang.String> ActivityAppSizeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 maps to 0x100, the highest field bit, just below the activity bit 0x200.
     */
    private boolean onChangeActivitySpaceSizeUnitText(androidx.databinding.ObservableField<java.lang.String> ActivitySpaceSizeUnitText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change arriving while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityAppSizeTextGet = null;
        java.lang.String activityTotalSpaceCleaningTextGet = null;
        java.lang.String activityLocalImageSizeTextGet = null;
        // The activity is read once into a local, so every section of this pass uses the same
        // instance even if setActivity runs meanwhile.
        com.caldetra.image.processing.ui.activities.AppCleanActivity activity = this.activity;
        java.lang.String activityOtherSizeTextGet = null;
        java.lang.String activityDocumentSizeTextGet = null;
        java.lang.String activityAppDataSizeTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> activitySpaceSizeUnitText = null;
        java.lang.String activityVideoSizeTextGet = null;
        java.lang.String activitySpaceSizeUnitTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> activityAppSizeText = null;
        androidx.databinding.ObservableField<java.lang.String> activityOtherSizeText = null;
        androidx.databinding.ObservableField<java.lang.String> activityAppDataSizeText = null;
        androidx.databinding.ObservableField<java.lang.String> activityLocalImageSizeText = null;
        androidx.databinding.ObservableField<java.lang.String> activityTitleText = null;
        java.lang.String activityTitleTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> activityVideoSizeText = null;
        androidx.databinding.ObservableField<java.lang.String> activityDocumentSizeText = null;
        androidx.databinding.ObservableField<java.lang.String> activityTotalSpaceCleaningText = null;

        // 0x7ff covers all eleven bits, and each inner mask is one field bit plus 0x200 and 0x400.
        // Example: if only videoSize gets a new string, onFieldChange sets 0x40, so only the 0x640
        // sections run. They reread videoSize and update videoSizeTextView, leaving the other
        // eight views and the click bindings alone.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {
                    if (activity != null) {
                        // read activity.title
                        activityTitleText = activity.title;
                    }
                    // Registration runs even when the field is null, so the listener on a previous
                    // activity's field is dropped; a later set on the current title field arrives
                    // as local id 0.
                    updateRegistration(0, activityTitleText);


                    if (activityTitleText != null) {
                        // read activity.title.get()
                        activityTitleTextGet = activityTitleText.get();
                    }
            }
            // The same steps apply to imageSize under local id 1 and bit 0x2; each following block
            // uses the next slot and bit.
            if ((dirtyFlags & 0x602L) != 0) {
                    if (activity != null) {
                        // read activity.imageSize
                        activityLocalImageSizeText = activity.imageSize;
                    }
                    updateRegistration(1, activityLocalImageSizeText);


                    if (activityLocalImageSizeText != null) {
                        // read activity.imageSize.get()
                        activityLocalImageSizeTextGet = activityLocalImageSizeText.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    if (activity != null) {
                        // read activity.documentSize
                        activityDocumentSizeText = activity.documentSize;
                    }
                    updateRegistration(2, activityDocumentSizeText);


                    if (activityDocumentSizeText != null) {
                        // read activity.documentSize.get()
                        activityDocumentSizeTextGet = activityDocumentSizeText.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    if (activity != null) {
                        // read activity.totalSize
                        activityTotalSpaceCleaningText = activity.totalSize;
                    }
                    updateRegistration(3, activityTotalSpaceCleaningText);


                    if (activityTotalSpaceCleaningText != null) {
                        // read activity.totalSize.get()
                        activityTotalSpaceCleaningTextGet = activityTotalSpaceCleaningText.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    if (activity != null) {
                        // read activity.otherSize
                        activityOtherSizeText = activity.otherSize;
                    }
                    updateRegistration(4, activityOtherSizeText);


                    if (activityOtherSizeText != null) {
                        // read activity.otherSize.get()
                        activityOtherSizeTextGet = activityOtherSizeText.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    if (activity != null) {
                        // read activity.packageSize
                        activityAppDataSizeText = activity.packageSize;
                    }
                    updateRegistration(5, activityAppDataSizeText);


                    if (activityAppDataSizeText != null) {
                        // read activity.packageSize.get()
                        activityAppDataSizeTextGet = activityAppDataSizeText.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    if (activity != null) {
                        // read activity.videoSize
                        activityVideoSizeText = activity.videoSize;
                    }
                    updateRegistration(6, activityVideoSizeText);


                    if (activityVideoSizeText != null) {
                        // read activity.videoSize.get()
                        activityVideoSizeTextGet = activityVideoSizeText.get();
                    }
            }
            // cacheSize feeds the variable named activityAppSizeText and ends up in
            // appSizeTextView, while packageSize goes to appDataSizeTextView.
            if ((dirtyFlags & 0x680L) != 0) {
                    if (activity != null) {
                        // read activity.cacheSize
                        activityAppSizeText = activity.cacheSize;
                    }
                    updateRegistration(7, activityAppSizeText);


                    if (activityAppSizeText != null) {
                        // read activity.cacheSize.get()
                        activityAppSizeTextGet = activityAppSizeText.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    if (activity != null) {
                        // read activity.sizeUnit
                        activitySpaceSizeUnitText = activity.sizeUnit;
                    }
                    updateRegistration(8, activitySpaceSizeUnitText);


                    if (activitySpaceSizeUnitText != null) {
                        // read activity.sizeUnit.get()
                        activitySpaceSizeUnitTextGet = activitySpaceSizeUnitText.get();
                    }
            }
        }
        // Click bindings depend only on the activity, so they run on 0x200 or 0x400 and are
        // skipped when just a text field changed; each call passes a view, the activity and a
        // string key to bindClick.
        if ((dirtyFlags & 0x600L) != 0) {

            com.tortazo.click.Util.bindClick(this.apkFunLayout, activity, "apkFun");
            com.tortazo.click.Util.bindClick(this.appDetailsLayout, activity, "appDetails");
            com.tortazo.click.Util.bindClick(this.imageFunLayout, activity, "imageFun");
            com.tortazo.click.Util.bindClick(this.backImage, activity, "finish");
            com.tortazo.click.Util.bindClick(this.refreshImage, activity, "refresh");
            com.tortazo.click.Util.bindClick(this.otherFunLayout, activity, "otherFun");
            com.tortazo.click.Util.bindClick(this.textFunLayout, activity, "textFun");
            com.tortazo.click.Util.bindClick(this.videoFunLayout, activity, "videoFun");
        }
        // Each text is written only when its own bit, the activity bit or the full-invalidate bit
        // is set; a null string from a missing activity or field is passed on as it is.
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoSizeTextView, activityVideoSizeTextGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherSizeTextView, activityOtherSizeTextGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appDataSizeTextView, activityAppDataSizeTextGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentSizeTextView, activityDocumentSizeTextGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, activityTitleTextGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appSizeTextView, activityAppSizeTextGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spaceSizeUnitTextView, activitySpaceSizeUnitTextGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalSpaceCleaningTextView, activityTotalSpaceCleaningTextGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.localImageSizeTextView, activityLocalImageSizeTextGet);
        }
    }
    // dirty flag: bits 0-8 observable fields, 0x200 activity, 0x400 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
