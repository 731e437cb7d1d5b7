/*
 * Offers to install or delete one APK described by an AppEntryModel, and both actions act on the
 * file at its path. Install first checks the install-unknown-apps permission. If that permission
 * is missing, it opens the matching settings screen instead and leaves the dialog showing.
 */
package com.caldetra.image.processing.ui.dialogs;

import android.content.Context;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.AppEntryModel;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.utils.ApkUtil;
import com.tortazo.utils.FileUtil;
import com.tortazo.utils.PermissionUtil;

import java.io.File;

/**
 * apk文件对话框
 */
public class ApkFileDialog extends BaseDialog {

    /** apk文件模型 */
    public AppEntryModel apkFile;

    public ApkFileDialog(Context context, AppEntryModel apk) {
        super(context);
        apkFile = apk;
    }

    /** 安装应用 */
    public void install() {
        // 检查是否有安装权限
        if (!PermissionUtil.isInstallUnknownAppGranted(getContext())) {
            // Returns without dismissing, so the user can tap install again after granting the
            // permission.
            getContext().startActivity(PermissionUtil.getInstallUnknownAppsSettings(getContext()));
            return;
        }
        dismiss();
        // install and clean both use the file's path.
        File apkfile = new File(apkFile.path);
        // Starts the intent that ApkUtil builds from the file, the context and this app's package
        // name.
        getContext().startActivity(ApkUtil.install(apkfile, getContext(), getContext().getPackageName()));
    }

    /** 删除文件 */
    public void clean() {
        // The dialog closes before deletion, and the result of deleteFile is not checked.
        dismiss();
        FileUtil.deleteFile(new File(apkFile.path));
    }

    @Override
    public void bindModel() {
        super.bindModel();
        // The APK model is bound under id 2 and the dialog itself under id 3.
        bindModel(2, apkFile);
        bindModel(3, this);
    }

    @Override
    public int layout() {
        return R.layout.dialog_apk_file;
    }

    @Override
    public int width() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.px_940);
    }

    @Override
    public int height() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.px_355);
    }
}
