/*
 * Binds one row of an app list to its views: an AppEntryModel supplies the icon, name, package
 * name, formatted size and selection state, and an AppModelViewHolder receives clicks on the
 * selection image. Each setter stores its variable, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits under the lock and updates only the
 * views whose inputs changed. The constructor maps six views by index, clears their tags and calls
 * invalidateAll so the first pass writes every view. No observable fields are tracked, so changes
 * inside a model show only after its setter is called again.
 */
package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetra.image.processing.models.AppEntryModel;
import com.caldetra.image.processing.utils.FormatUtil;

import callback.AppModelViewHolder;

public class AdapterUninstallApkBindingImpl extends AdapterUninstallApkBinding  {

    /**
     * Both tables are null, so mapBindings resolves the six views only by their tagged index, with
     * no included layouts and no untagged id views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public AdapterUninstallApkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a six-slot array indexed by view tag: slot 1 is the icon handed to
        // the superclass, and slots 0 and 2 to 5 fill the fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterUninstallApkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this layout observes no fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Each mapped view's tag is reset to null once the view has been found by index, and
        // setRootTag then links this binding to the root view.
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets the invalidateAll bit 0x4, which passes both the 0x6 and 0x5 masks, so the first
        // executeBindings writes every view even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits; this is enough because 0x4 alone satisfies
                // every mask in executeBindings.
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
        // Ids 5 and 2 are the variables this layout declares; any other id returns false, and a
        // value of the wrong type for a known id fails the cast.
        if (5 == variableId) {
            setExtraModel((AppModelViewHolder) variable);
        }
        else if (2 == variableId) {
            setApkInfo((AppEntryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExtraModel(@Nullable AppModelViewHolder ExtraModel) {
        this.extraModel = ExtraModel;
        synchronized(this) {
            // Bit 0x1 reaches only the 0x5 mask, so a new click target rebinds the click handler
            // without rewriting texts or icons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setApkInfo(@Nullable AppEntryModel ApkInfo) {
        this.uninstallModel = ApkInfo;
        synchronized(this) {
            // Bit 0x2 reaches only the 0x6 mask, so a new entry rewrites the icon, the texts and
            // the check image but leaves the click binding alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 nothing is registered, so no field change
        // can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets a fresh bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppModelViewHolder extraModel = this.extraModel;
        android.graphics.drawable.Drawable apkInfoIconDrawable = null;
        java.lang.String apkInfoPkgName = null;
        java.lang.String apkInfoAppName = null;
        AppEntryModel apkInfo = this.uninstallModel;
        java.lang.String apkInfoSizeText = null;
        boolean apkInfoSelected = false;
        long apkInfoSizeLong = 0;

        // Mask 0x6 covers a new entry (0x2) or invalidateAll (0x4); with a null entry the defaults
        // stay: null drawable and texts, size 0, not selected.
        if ((dirtyFlags & 0x6L) != 0) {



                if (apkInfo != null) {
                    // read apkInfo.iconDrawable
                    apkInfoIconDrawable = apkInfo.icon;
                    // read apkInfo.pkgName
                    apkInfoPkgName = apkInfo.packageName;
                    // read apkInfo.selected
                    apkInfoSelected = apkInfo.select;
                    // read apkInfo.appName
                    apkInfoAppName = apkInfo.name;
                    // read apkInfo.size
                    apkInfoSizeLong = apkInfo.size;
                }


                // The 0x8 and 0x10 bits record which branch of the selection condition applies;
                // they are set only on the local copy.
                if((dirtyFlags & 0x6L) != 0) {
                    if(apkInfoSelected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read FormatUtil.formatSize(apkInfo.size)
                    apkInfoSizeText = FormatUtil.formatSize(apkInfoSizeLong);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.iconView.setImageDrawable(apkInfoIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, apkInfoAppName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, apkInfoPkgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, apkInfoSizeText);
            // Chooses between two drawable resources by the selected flag, so a null entry shows
            // the unselected image.
            com.tortazo.databinding.BindData.bindSrc(this.mboundView5, ((apkInfoSelected) ? (2131230859) : (2131231038)));
        }
        // Runs for a new click target (0x1) or invalidateAll (0x4); extraModel may be null here
        // and is passed to bindClick as is.
        if ((dirtyFlags & 0x5L) != 0) {

            com.tortazo.click.Util.bindClick(this.mboundView5, extraModel, "check");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): extraModel
        flag 1 (0x2L): apkInfo
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): apkInfo.selected is false
        flag 4 (0x10L): apkInfo.selected is true
    flag mapping end*/
}
