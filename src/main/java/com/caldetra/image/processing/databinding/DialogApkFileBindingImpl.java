/*
 * Fills the dialog_apk_file views from an AppEntryModel and wires two click targets to an
 * ApkFileDialog. setModel and setDialog each store their value, set their own dirty bit and
 * request a rebind. executeBindings then takes a snapshot of the flags, clears them, builds
 * labelled strings from the model's fields, and updates only the view groups whose mask matches.
 * The model drives the icon, package name, path, size, date and version views, while the dialog
 * drives only the "install" and "clean" click bindings.
 */
package com.caldetra.image.processing.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetra.image.processing.models.AppEntryModel;
import com.caldetra.image.processing.ui.dialogs.ApkFileDialog;
import com.caldetra.image.processing.utils.FormatUtil;
import com.tortazo.click.Util;

public class DialogApkFileBindingImpl extends DialogApkFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    public DialogApkFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: index 0 is the root, 1 the icon, 2 the package name, 3 the
        // version, 4 the date, 5 the size, 6 the path, and 7 and 8 the two click views, as read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogApkFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views that have public fields go to the superclass constructor, and the rest are held
        // privately. A local field count of 0 means no observables are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.dateText.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.sizeText.setTag(null);
        this.versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit 0x4 is set. It lies inside both masks, 0x5 and 0x6, so the
            // first pass fills every view and binds both clicks.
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
        boolean variableSet = true;
        // The ids match the values passed to notifyPropertyChanged: 2 for the model and 3 for the
        // dialog.
        if (2 == variableId) {
            setModel((AppEntryModel) variable);
        }
        else if (3 == variableId) {
            setDialog((ApkFileDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable AppEntryModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setDialog(@Nullable ApkFileDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            mDirtyFlags = 0;
        }
        AppEntryModel model = this.model;
        Drawable modelIcon = null;
        String modelPath = null;
        long modelDate = 0;
        long modelSize = 0;
        String modelVersion = null;
        String modelPackageName = null;
        String versionString = null;
        String pathString = null;
        String sizeString = null;
        String dateString = null;
        ApkFileDialog dialog = this.dialog;

        // The mask 0x5 covers a model change or a full rebind. Example: after setDialog alone the
        // flags are 0x2, and 0x2 & 0x5 is zero, so the text is neither rebuilt nor written.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null model the strings stay null and size and date stay 0. The views are
            // still written, and the formatting calls receive those defaults.
            if (model != null) {
                modelPackageName = model.packageName;
                modelVersion = model.version;
                modelSize = model.size;
                modelDate = model.date;
                modelPath = model.path;
                modelIcon = model.icon;
            }

            // String.format prints a null argument as "null", so a missing model or version shows
            // the label followed by null.
            versionString = String.format("版本：%s", modelVersion);
            String formattedSize = FormatUtil.formatSize(modelSize);
            String formattedDate = FormatUtil.formatDate(modelDate);
            pathString = String.format("位置：%s", modelPath);
            sizeString = String.format("大小：%s", formattedSize);
            dateString = String.format("日期：%s", formattedDate);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateString);
            this.iconImage.setImageDrawable(modelIcon);
            TextViewBindingAdapter.setText(this.mboundView2, modelPackageName);
            TextViewBindingAdapter.setText(this.mboundView6, pathString);
            TextViewBindingAdapter.setText(this.sizeText, sizeString);
            TextViewBindingAdapter.setText(this.versionText, versionString);
        }
        // The mask 0x6 covers a dialog change or a full rebind, so a model change alone (0x1)
        // leaves the click bindings as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            Util.bindClick(this.mboundView7, dialog,"install");
            Util.bindClick(this.mboundView8, dialog,"clean");
        }
    }

    // bit 0 (0x1L): model, bit 1 (0x2L): dialog, bit 2 (0x4L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
