package com.caldetra.image.processing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Binding of layout dialog_uninstall_apk: its views with ids, the data variable (BR id 2, the app)
 * and the dialog variable (BR id 3).
 */
public abstract class DialogUninstallApkBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView uninstallButton;
    @Bindable
    protected com.caldetra.image.processing.models.InstallApkModel data;
    @Bindable
    protected com.caldetra.image.processing.ui.dialogs.UninstallApkDialog dialog;

    protected DialogUninstallApkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView iconImage, android.widget.TextView nameText,
            android.widget.TextView cancelButton, android.widget.TextView uninstallButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.cancelButton = cancelButton;
        this.uninstallButton = uninstallButton;
    }

    public abstract void setData(@Nullable com.caldetra.image.processing.models.InstallApkModel data);

    public abstract void setDialog(@Nullable com.caldetra.image.processing.ui.dialogs.UninstallApkDialog dialog);
}
