package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortazo.click.Util;

/**
 * Keeps a bit set of pending changes and applies only the affected bindings on the next pass; the
 * flag mapping at the end lists the bits.
 */
public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by id, not by tag; each value is the view's slot in the bindings
        // array, 3 to 5, after the tagged views at 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296896, 3);
        sViewsWithIds.put(2131296550, 4);
        sViewsWithIds.put(2131296668, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView backButton;
    // dirty flag
    private  long dirtyFlags = -1L;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array length and must exceed every slot used; the highest here is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, matching the single observable registered at slot 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used to locate the view during mapping.
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Makes the first pass set every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since the full-rebind bit already makes every block
                // below run.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAbout((com.caldetra.image.processing.ui.activities.About) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAbout(@Nullable com.caldetra.image.processing.ui.activities.About About) {
        this.about = About;
        synchronized(this) {
            // ORs so a pending version name change is kept.
            dirtyFlags |= 0x2L;
        }
        // Same variable id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAboutVersionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAboutVersionName(androidx.databinding.ObservableField<java.lang.String> AboutVersionName, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                // Only marks the binding dirty; the new text is read in executeBindings.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAboutVersionNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> aboutVersionName = null;
        com.caldetra.image.processing.ui.activities.About about = this.about;

        // 0x7 is versionName 0x1 | about 0x2 | full rebind 0x4, so the version name is re-read when
        // any of them changes.
        if ((dirtyFlags & 0x7L) != 0) {



                if (about != null) {
                    // read About.versionName
                    aboutVersionName = about.versionName;
                }
                // Registers even when null, so a version name observable from a previous About
                // stops triggering this binding.
                updateRegistration(0, aboutVersionName);


                if (aboutVersionName != null) {
                    // read About.versionName.get()
                    androidxDatabindingViewDataBindingSafeUnboxAboutVersionNameGet = aboutVersionName.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Mask 0x6 skips version-name-only changes, since the click target depends on about
            // alone.
            Util.bindClick(this.backButton, about, "back");
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null when about or its versionName is null, which leaves the title text empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxAboutVersionNameGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): about.versionName
        flag 1 (0x2L): about
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
