/*
 * Binds an InstallApkModel and an InstallApkViewHolder presenter to a row of five views: the root,
 * the icon ImageView, a name TextView, a size TextView and a select ImageView. Each input has its
 * own dirty bit (presenter 0x1, apk 0x2), and invalidateAll sets 0x4. executeBindings takes and
 * clears the bits under the object lock and applies masks, so apk changes refresh only the icon,
 * texts and select image, while presenter changes refresh only the click binding. Fields inside
 * the model are read on each pass but are not observed.
 */
package com.caldetra.image.processing.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterInstallApkBindingImpl extends AdapterInstallApkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    /**
     * Bits: 0x1 presenter, 0x2 apk, 0x4 full rebind. Every reader and writer holds synchronized
     * (this).
     */
    private long mDirtyFlags = -1L;

    public AdapterInstallApkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterInstallApkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] goes to the base constructor as the public icon field, so this class keeps
        // no separate field for it.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Called last so the first pass sees all five views assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites with 0x4, which passes both the 0x6 and 0x5 masks, so the first pass sets
            // every view and the click binding.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 5 goes to setPresenter and id 2 goes to setApk; any other id returns false.
        boolean variableSet = true;
        // binding variable ids: 5 is presenter, 2 is apk
        if (5 == variableId) {
            setPresenter((callback.InstallApkViewHolder) variable);
        } else if (2 == variableId) {
            setApk((com.caldetra.image.processing.models.InstallApkModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable callback.InstallApkViewHolder Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // For example, setPresenter alone leaves 0x1. Since 0x1 & 0x6 is 0 the texts and
            // images are untouched, and since 0x1 & 0x5 is nonzero only bindClick runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setApk(@Nullable com.caldetra.image.processing.models.InstallApkModel Apk) {
        this.apk = Apk;
        synchronized (this) {
            // For example, setApk alone leaves 0x2, which passes the 0x6 mask and fails the 0x5
            // mask, so the click binding is not redone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so bits set by a setter during the
            // pass survive for the next one.
            mDirtyFlags = 0;
        }
        callback.InstallApkViewHolder presenter = this.presenter;
        com.caldetra.image.processing.models.InstallApkModel apk = this.apk;
        Drawable apkIco = null;
        long apkSize = 0;
        String apkName = null;
        int selectIconResource = 0;
        String apkSizeString = null;
        boolean apkSelect = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null apk keeps the defaults: no icon, no name, select false and size 0, so the
                // size text becomes FormatUtil.formatSize(0).
                if (apk != null) {
                    // read apk.ico
                    apkIco = apk.ico;
                    // read apk.size
                    apkSize = apk.size;
                    // read apk.name
                    apkName = apk.name;
                    // read apk.select
                    apkSelect = apk.select;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(apkSelect) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read com.caldetra.image.processing.utils.FormatUtil.formatSize(apk.size)
                apkSizeString = com.caldetra.image.processing.utils.FormatUtil.formatSize(apkSize);
                // read apk.select ? 2131230859 : 2131231038
                selectIconResource = ((apkSelect) ? (2131230859) : (2131231038));
        }
        // Runs for apk changes or a full rebind (mask 0x6); the formatted size text is set after
        // the name.
        if ((dirtyFlags & 0x6L) != 0) {

            this.icon.setImageDrawable(apkIco);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, apkName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, apkSizeString);
            // bindSrc gets 2131230859 when apk.select is true and 2131231038 when it is false.
            com.tortazo.databinding.BindData.bindSrc(this.mboundView4, selectIconResource);
        }
        // Mask 0x5 is the presenter bit plus the full-rebind bit. The click target is mboundView4,
        // the same view whose image reflects select, and the presenter is passed along with the
        // string "select".
        if ((dirtyFlags & 0x5L) != 0) {

            com.tortazo.click.Util.bindClick(this.mboundView4, presenter, "select");
        }
    }

    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): apk
        flag 2 (0x4L): null
    flag mapping end*/
}
