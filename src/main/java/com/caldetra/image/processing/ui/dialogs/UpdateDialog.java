/*
 * Update prompt that closes neither on an outside touch nor on back, so only its buttons end it.
 * Confirm downloads the model's URL on an IO pool thread into the cache directory and starts the
 * install intent built from the saved file. A failed download, an exception or the cancel button
 * all go through cancel. Cancel dismisses and ends the process when the model's hasUser is false.
 */
package com.caldetra.image.processing.ui.dialogs;

import android.content.Context;
import android.content.Intent;

import com.caldetra.image.processing.models.UpdateModel;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.openuri.OpenUriManager;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ApkUtil;
import com.tortazo.utils.IoUtil;

import java.io.File;
import java.io.InputStream;

public class UpdateDialog extends BaseDialog {
    private UpdateModel model;
    /**
     * Kept so the install activity can be started from the download thread.
     */
    private Context context;

    public UpdateDialog(Context context, UpdateModel updateModel) {
        super(context);
        this.model = updateModel;
        this.context = context;
    }

    @Override
    public int layout() {
        return 2131493004;
    }

    @Override
    public int width() {
        return getContext().getResources().getDimensionPixelSize(2131165785);
    }

    public void startUpdate() {
        // Runs on a pool thread, so the network read and file write stay off the caller's thread.
        PoolManager.io(() -> downloadAndInstall());
    }

    private void downloadAndInstall() {
        File tmpFileDir = new File(getContext().getCacheDir(), "update");
        // Every download writes to the same cache path, update/update.apk.
        File file = new File(tmpFileDir, "update.apk");
        try {
            InputStream inputStream = OpenUriManager.getOpenUri().openUri(model.url);
            boolean isDownloadSuccess = IoUtil.stream2file(inputStream, file);
            if (isDownloadSuccess) {
                Intent install = ApkUtil.install(file, getContext(), getContext().getPackageName());
                context.startActivity(install);
            } else {
                // A false result from the copy is handled the same way as an exception.
                cancel();
            }
        } catch (Exception e) {
            cancel();
        }
    }

    @Override
    public void cancel() {
        dismiss();
        // When hasUser is false, cancelling, including after a failed download, terminates the
        // whole process.
        if (!model.hasUser) System.exit(0);
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(3, this);
        bindModel(2, model);
    }

    @Override
    public boolean touchClose() {
        // Returning false keeps the dialog open on touches outside it.
        return false;
    }

    @Override
    public boolean backClose() {
        // Returning false ignores the back key, so the dialog can only end through its buttons.
        return false;
    }
}
