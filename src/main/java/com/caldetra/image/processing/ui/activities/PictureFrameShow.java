/*
 * Builds a picture-frame image from a chosen photo and a frame background, shows it, and saves it
 * to the album. initOthers reads the photo path and frame model from the extras set by
 * createIntent and shows the loading dialog. It then runs composeImage on the io pool and posts
 * the bitmap back to the UI thread through showBitmap. saveImage checks the write permission,
 * shows a pending ad once, and writes a JPEG on the io pool. It then passes the file to
 * Result.save2Album, where SaveAlbumCallback dismisses the shared loading dialog.
 */
package com.caldetra.image.processing.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.caldetra.image.ad.AdItem;
import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.PictureFrameModel;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.image.ImageUtil;
import com.tortazo.openuri.OpenUriManager;
import com.tortazo.result.Result;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.FileUtil;
import com.tortazo.utils.IoUtil;
import com.tortazo.utils.ObjectUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import image.util.ImageListener;

public class PictureFrameShow extends BaseActivity implements StatusBarColor, StatusBarTextColorBlack, ImageListener {
    /**
     * Composed bitmap: showBitmap sets it on the UI thread, and saveImage reads it and returns
     * early while it is empty.
     */
    public               ObservableField<Bitmap> image          = new ObservableField<>();
    /**
     * Package-private so SaveAlbumCallback can dismiss it; it is created only in initOthers after
     * the extras pass validation.
     */
    LoadingDialog                                loadingDialog;
    private              Result                  result;
    /**
     * Ad handed over by notifyChanged; saveImage shows it on the next save and clears it, so each
     * ad shows at most once.
     */
    private              AdItem                  adCallback;

    /**
     * The extra keys must match those initOthers reads; if either value is missing, the activity
     * finishes at once.
     */
    public static Intent createIntent(Context context, String path, PictureFrameModel model) {
        Intent intent = new Intent(context, PictureFrameShow.class);
        intent.putExtra("path", path);
        intent.putExtra("model", model);
        return intent;
    }

    /**
     * Runs on the UI thread; the dialog is dismissed even when composeImage returned null.
     */
    private void showBitmap(Bitmap bitmap) {
        image.set(bitmap);
        loadingDialog.dismiss();
    }

    /**
     * Called on the io pool so decoding and drawing stay off the main thread; only the display
     * step is posted back.
     */
    private void loadImage(String path, PictureFrameModel model) {
        Bitmap bitmap = composeImage(path, model);
        PoolManager.runUiThread(() -> showBitmap(bitmap));
    }

    /**
     * The toast appears only when the result still lists permissions that were not granted.
     */
    private void onPermissionDenied(String[] permissions) {
        if (ObjectUtil.isNotEmpty(permissions)) {
            Toast.makeText(this, "请在设置页面打开文件读写权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void requestPermission(String[] permissions) {
        result.requestPermissions(0, denied -> onPermissionDenied(denied), permissions);
    }

    private void onSaveFailed() {
        Toast.makeText(this, "保存图片失败", Toast.LENGTH_SHORT).show();
        loadingDialog.dismiss();
    }

    private void saveToAlbum(File file) {
        result.save2Album(file, new SaveAlbumCallback(this));
    }

    /**
     * Runs on the io pool and writes to DCIM/<package name>/<current millis>.jpeg at quality 100.
     * If compress fails, it posts the failure toast, closes the stream and deletes the partial
     * file. On success, the album step is posted to the UI thread.
     */
    private void saveBitmap(Bitmap bitmap) {
        File        directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), getPackageName());
        File        file      = new File(directory, System.currentTimeMillis() + ".jpeg");
        FileOutputStream fileOutputStream = FileUtil.file2outputStream(file);
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
            PoolManager.runUiThread(() -> onSaveFailed());
            IoUtil.close(fileOutputStream);
            file.delete();
            return;
        }
        IoUtil.close(fileOutputStream);
        PoolManager.runUiThread(() -> saveToAlbum(file));
    }

    @Override
    public void notifyChanged(AdItem ad) {
        adCallback = ad;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        String path;
        PictureFrameModel model;
        if (ObjectUtil.isNotEmpty(intent)) {
            path = intent.getStringExtra("path");
            model = (PictureFrameModel) intent.getSerializableExtra("model");
        } else {
            path = null;
            model = null;
        }
        // With no path or model there is nothing to compose, so the activity closes before result
        // and loadingDialog are created.
        if (ObjectUtil.isEmpty(path) || ObjectUtil.isEmpty(model)) {
            finish();
            return;
        }
        result = new Result.Build(this).build();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        PoolManager.io(() -> loadImage(path, model));
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public int layout() {
        return R.layout.activity_show_picture_frame;
    }

    /**
     * Frame coordinates in the model are in units of planWidth and are scaled to the decoded
     * background's real width. For example, a 1080-wide background with planWidth 540 gives ratio
     * 2.0, so startX 40 becomes x 80 and width 200 becomes 400. The photo is zoomed to that box
     * (height passed before width) and drawn over the background with LIGHTEN, which keeps the
     * lighter colour at each pixel. An exception before createBitmap yields null; after it, the
     * partly drawn bitmap is returned.
     */
    public Bitmap composeImage(String path, PictureFrameModel model) {
        Bitmap bitmap = null;
        try {
            InputStream backgroundStream = OpenUriManager.getOpenUri().openUri(model.mode);
            Bitmap  background = BitmapFactory.decodeStream(backgroundStream);
            IoUtil.close(backgroundStream);
            float   ratio      = background.getWidth() * 1.0f / model.planWidth;
            float   x          = model.startX * ratio;
            float   y          = model.startY * ratio;
            float   width      = model.width * ratio;
            float   height     = model.height * ratio;
            bitmap = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas  canvas     = new Canvas(bitmap);
            Paint   paint      = new Paint();
            InputStream photoStream = OpenUriManager.getOpenUri().openUri(path);
            Bitmap  photo      = BitmapFactory.decodeStream(photoStream);
            IoUtil.close(photoStream);
            Bitmap  zoomed     = ImageUtil.zoom((int) height, (int) width, photo);
            canvas.drawBitmap(background, 0, 0, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
            canvas.drawBitmap(zoomed, x, y, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    /**
     * Order matters: permission first, then the ad, then dialog and background save. With
     * permissions missing, it only shows AuthorityDialog and returns, so the user must tap save
     * again after granting.
     */
    public void saveImage() {
        Bitmap bitmap = image.get();
        if (ObjectUtil.isEmpty(bitmap)) {
            return;
        }
        String[] permissions = result.check(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (ObjectUtil.isNotEmpty(permissions)) {
            new AuthorityDialog(this, getString(R.string.authority_tip), () -> requestPermission(permissions)).show();
            return;
        }
        if (adCallback != null) {
            adCallback.show(null);
            adCallback = null;
        }
        loadingDialog.show();
        PoolManager.io(() -> saveBitmap(bitmap));
    }
}
