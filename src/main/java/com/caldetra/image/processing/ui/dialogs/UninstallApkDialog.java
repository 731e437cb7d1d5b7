/*
 * Confirmation dialog for removing an installed package described by the given model. Uninstall
 * closes the dialog, then requests removal of the model's package name. Cancel only closes it.
 */
package com.caldetra.image.processing.ui.dialogs;

import android.content.Context;

import com.caldetra.image.processing.models.InstallApkModel;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.utils.ApkUtil;

public class UninstallApkDialog extends BaseDialog {
    /**
     * Public and bound to the layout so the dialog can display the package details.
     */
    public InstallApkModel model;

    public UninstallApkDialog(Context context, InstallApkModel installApk) {
        super(context);
        this.model = installApk;
    }

    @Override
    public int layout() {
        return 2131493003;
    }

    @Override
    public int width() {
        return getContext().getResources().getDimensionPixelSize(2131165785);
    }

    @Override
    public int height() {
        return getContext().getResources().getDimensionPixelSize(2131165851);
    }

    public void uninstall() {
        dismiss();
        // The context is read after dismiss, and the package name comes from the model passed to
        // the constructor.
        ApkUtil.uninstall(getContext(), model.packageName);
    }

    @Override
    public void cancel() {
        dismiss();
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(2, model);
        bindModel(3, this);
    }
}
