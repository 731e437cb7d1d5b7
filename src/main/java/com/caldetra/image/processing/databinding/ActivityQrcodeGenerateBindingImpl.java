/*
 * Connects a QR-code generation screen to a QrcodeGenerateActivity. It attaches a text watcher to
 * the EditText, binds clicks on the back, recognition and create views, and shows the activity's
 * observable textCount string in a TextView. Each change sets a bit in mDirtyFlags under a lock:
 * 0x1 when the textCount value changes, 0x2 when a new activity is set, and 0x4 from
 * invalidateAll. executeBindings takes and clears the bits, then refreshes each view group whose
 * mask overlaps them.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.R;

public class ActivityQrcodeGenerateBindingImpl extends ActivityQrcodeGenerateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container is the only view found by id; it fills slot 6, after the views the
        // constructor reads from slots 0 to 5.
        sViewsWithIds.put(R.id.container, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    @NonNull
    private final android.widget.TextView recognitionButton;
    @NonNull
    private final android.widget.TextView textCountView;
    @NonNull
    private final android.widget.TextView createButton;

    public ActivityQrcodeGenerateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 covers indices 0 to 6, all of which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityQrcodeGenerateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for textCount's registration id 0; editText and container
        // are handed to the superclass, which stores them.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            );
        // editText's tag is cleared here because the superclass assigned the field.
        this.editText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.recognitionButton = (android.widget.TextView) bindings[2];
        this.recognitionButton.setTag(null);
        this.textCountView = (android.widget.TextView) bindings[4];
        this.textCountView.setTag(null);
        this.createButton = (android.widget.TextView) bindings[5];
        this.createButton.setTag(null);
        setRootTag(root);
        // A full pass runs first, so with no activity the text watcher and clicks are bound with
        // null and the count text is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, which lies inside every mask used in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Variable id 1 is the only one accepted; any other returns false.
        if (1 == variableId) {
            setActivity((com.caldetra.image.processing.ui.activities.QrcodeGenerateActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.caldetra.image.processing.ui.activities.QrcodeGenerateActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of variable 1 before scheduling the pass that re-reads the activity's
        // textCount field.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> ActivityTextCount, int fieldId) {
        // Only fieldId 0, a whole-value change of the ObservableField, marks the text dirty and
        // returns true so that a rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared atomically, so a change during the pass is kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetra.image.processing.ui.activities.QrcodeGenerateActivity activity = mActivity;
        java.lang.String activityTextCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> activityTextCount = null;

        // Any bit re-reads textCount; after 0x2 the field itself may have changed, after 0x1 only
        // its value.
        if ((dirtyFlags & 0x7L) != 0) {

                if (activity != null) {
                    // read Activity.textCount
                    activityTextCount = activity.textCount;
                }
                // With null the previous textCount registration is dropped, so an old activity's
                // count stops causing rebinds.
                updateRegistration(0, activityTextCount);

                if (activityTextCount != null) {
                    // read Activity.textCount.get()
                    activityTextCountGet = activityTextCount.get();
                }
        }
        // The watcher and click bindings depend only on the activity, so a count-only change skips
        // them; 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {

            // Attaches the watcher through the activity's static bindTextWatcher, which receives
            // the activity directly, possibly null.
            com.caldetra.image.processing.ui.activities.QrcodeGenerateActivity.bindTextWatcher(this.editText, activity);
            com.tortazo.click.Util.bindClick(this.backButton, activity, "back");
            com.tortazo.click.Util.bindClick(this.recognitionButton, activity, "recognition");
            com.tortazo.click.Util.bindClick(this.createButton, activity, "create");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When there is no activity or no count value, the text passed here is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCountView, activityTextCountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Activity.textCount
        flag 1 (0x2L): Activity
        flag 2 (0x4L): null
    flag mapping end*/
}
