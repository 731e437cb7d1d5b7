/*
 * Shows a generated QR code bitmap and saves it as a JPEG into an app-named folder under the
 * public DCIM directory, then passes the file to the album. The save click checks the
 * write-storage permission. If it is granted, saving starts at once; otherwise an AuthorityDialog
 * explains why, and on confirm the Result helper requests the permission. The file is written on
 * an IO thread behind a LoadingDialog, and each outcome returns to the UI thread to show a toast
 * and dismiss that loading dialog.
 */
package com.caldetra.image.processing.ui.dialogs;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import com.caldetra.image.processing.R;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.result.Result;
import com.tortazo.result.SaveAlbumListener;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.FileUtil;
import com.tortazo.utils.IoUtil;
import com.tortazo.utils.ObjectUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 二维码生成显示对话框
 */
public class QrcodeGenerateDialog extends BaseDialog {

    /** 二维码bitmap */
    public Bitmap qrcode;
    
    /**
     * Built from the constructing Activity; it performs the permission check, the permission
     * request and the album save.
     */
    private Result resultHelper;

    public QrcodeGenerateDialog(Activity activity, Bitmap qrcode) {
        super(activity);
        this.qrcode = qrcode;
        resultHelper = new Result.Build(activity).build();
    }

    /** 检测相关权限以及保存 */
    public void checkPermissionAndSave() {
        // 检测存储权限
        String[] storagePermission = resultHelper.check(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An empty result from check is treated as all permissions granted, so the dialog closes
        // and saving starts without asking.
        if (ObjectUtil.isEmpty(storagePermission)) {
            // 权限已经申请则直接保存文件
            dismiss();
            startSave();
            return;
        }
        // 申请权限
        new AuthorityDialog(getContext(), getContext().getString(R.string.storage_authority),
                () -> requestStoragePermission(storagePermission)).show();
    }

    /** 申请存储权限 */
    private void requestStoragePermission(String[] permission) {
        // Request code 0; the result arrives in onStoragePermissionResult as the list of denied
        // permissions.
        resultHelper.requestPermissions(0,
                QrcodeGenerateDialog.this::onStoragePermissionResult, permission);
    }

    /** 存储权限申请结果 */
    private void onStoragePermissionResult(String[] deniedPermission) {
        // If any permission is still denied, nothing happens and the QR dialog stays open.
        if (ObjectUtil.isEmpty(deniedPermission)) {
            dismiss();
            startSave();
        }
    }

    /** 开始保存 */
    private void startSave() {
        LoadingDialog dialog = new LoadingDialog(getContext());
        dialog.show();
        // The file is written off the UI thread, and the loading dialog is passed along so
        // whichever outcome finishes can close it.
        PoolManager.io(() -> saveToFile(dialog));
    }

    /** 保存文件 */
    private void saveToFile(LoadingDialog dialog) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), getContext().getPackageName());
        // The file is named with the current time in milliseconds plus a .jpeg extension.
        File file = new File(dir, System.currentTimeMillis() + ".jpeg");
        FileOutputStream fos = FileUtil.file2outputStream(file);
        // Quality 100 is the highest JPEG setting. On failure, the error toast is queued on the UI
        // thread, the stream is closed and the partial file is deleted.
        if (!qrcode.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
            PoolManager.runUiThread(() -> onSaveFailed(dialog));
            IoUtil.close(fos);
            file.delete();
            return;
        }
        // The stream is closed before the file is handed on, so the album save reads a finished
        // file.
        IoUtil.close(fos);
        PoolManager.runUiThread(() -> onSavedToAlbum(file, dialog));
    }

    /** 保存文件到相册 */
    private void onSavedToAlbum(File file, LoadingDialog dialog) {
        // Both listener branches show a toast and dismiss the loading dialog, so it closes whether
        // the album save succeeds or fails.
        resultHelper.save2Album(file, new SaveAlbumListener() {
            @Override
            public void onSuccess() {
                Toast.makeText(getContext(), "保存图片成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }

            @Override
            public void onError() {
                Toast.makeText(getContext(), "保存图片失败", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    /** 保存失败 */
    private void onSaveFailed(LoadingDialog dialog) {
        Toast.makeText(getContext(), "保存图片失败", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    @Override
    public void bindModel() {
        super.bindModel();
        // After the base class's bindings, binds this dialog under variable id 3.
        bindModel(3, this);
    }

    @Override
    public int layout() {
        return R.layout.dialog_qrcode_generate;
    }

    @Override
    public int width() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.px_940);
    }

    @Override
    public int height() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.px_940);
    }
}
