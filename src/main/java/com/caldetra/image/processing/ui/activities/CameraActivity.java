/*
 * Camera screen that allows capture and lens switching only while CAMERA is granted, and saves the
 * captured frame as a JPEG for its caller. Buttons increment ObservableInt trigger fields for
 * bindings to observe. The filtered frame arrives in onData, which writes the file and returns its
 * path in the result Intent under "image". Picking a picture instead launches
 * SelectImageListActivity and passes a RESULT_OK result straight back. initOthers must run before
 * any click, because it creates the permission helper and the loading dialog.
 */
package com.caldetra.image.processing.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;

import com.atech.glcamera.interfaces.FilteredBitmapCallback;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.log.Logger;
import com.tortazo.result.Result;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.utils.AndroidFileUtil;
import com.tortazo.utils.FileUtil;
import com.tortazo.utils.IoUtil;
import com.tortazo.utils.ObjectUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 自定义相机
 */
public class CameraActivity extends BaseActivity implements StatusBarColor,
        FilteredBitmapCallback{
    public ObservableInt placeholderVisibility;// 0 显示 4 影藏
    /**
     * The trigger fields start at -1 and are only ever incremented, so each press gives a new
     * value, which an ObservableInt reports as a change.
     */
    public ObservableInt changeCameraTrigger;
    public ObservableInt captureTrigger;
    public ObservableInt captureFailureTrigger;
    private final static String TAG = "CameraActivity";
    /**
     * Runs the permission checks, the permission requests and the activity-for-result call; it is
     * created in initOthers.
     */
    private Result permissionHelper;
    private LoadingDialog loadingDialog;

    public CameraActivity() {
        placeholderVisibility = new ObservableInt(View.INVISIBLE);
        changeCameraTrigger = new ObservableInt(-1);
        captureTrigger = new ObservableInt(-1);
        captureFailureTrigger=new ObservableInt(-1);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    public void onBackClick() {
        finish();
    }

    private void onPreviewPermissionResult(@NonNull String[] deniedPermissions) {
        // A non-empty array means CAMERA is still denied: a toast points to the settings page and
        // the placeholder is left unchanged.
        if (ObjectUtil.isNotEmpty(deniedPermissions)) {
            Toast.makeText(this, "请在设置页面打开相机权限", Toast.LENGTH_SHORT).show();
            return;
        }
        placeholderVisibility.set(View.VISIBLE);
    }

    private void requestPreviewPermission(@NonNull String[] permissions) {
        permissionHelper.requestPermissions(0,
                this::onPreviewPermissionResult, permissions);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        permissionHelper = new Result.Build(this).build();
        loadingDialog=new LoadingDialog(this);
        // check returns the permissions not yet granted; an empty array means the camera may be
        // used, and the placeholder is shown.
        String[] strings = permissionHelper.check(
                Manifest.permission.CAMERA);
        if (ObjectUtil.isNotEmpty(strings)) {
            placeholderVisibility.set(View.INVISIBLE);
        } else {
            placeholderVisibility.set(View.VISIBLE);
        }
    }

    public void onCameraClick() {
        String[] strings = permissionHelper.check(
                Manifest.permission.CAMERA);
        if (ObjectUtil.isNotEmpty(strings)) {
            // Without permission no capture starts: the dialog's action requests the missing
            // permissions, and after a grant the user must press again.
            new AuthorityDialog(this, getString(2131820827), () -> {
                requestPreviewPermission(strings);
            }).show();
            return;
        }
        // onData dismisses the loading dialog on each of its paths.
        loadingDialog.show();
        captureTrigger.set(captureTrigger.get()+1);
    }

    private void onChangePermissionResult(@NonNull String[] deniedPermissions) {
        if (ObjectUtil.isNotEmpty(deniedPermissions)) {
            Toast.makeText(this, "请在设置页面打开相机权限", Toast.LENGTH_SHORT).show();
            return;
        }
        placeholderVisibility.set(View.VISIBLE);
    }

    private void requestChangePermission(@NonNull String[] permissions) {
        permissionHelper.requestPermissions(0,
                this::onChangePermissionResult, permissions);
    }

    public void onChangeClick() {
        String[] strings = permissionHelper.check(
                Manifest.permission.CAMERA);
        if (ObjectUtil.isNotEmpty(strings)) {

            new AuthorityDialog(this, getString(2131820827), () -> {
                requestChangePermission(strings);
            }).show();
            return;
        }
        // Incrementing the trigger is the only step taken here; the switch itself is left to
        // whatever observes changeCameraTrigger.
        changeCameraTrigger.set(changeCameraTrigger.get() + 1);
    }

    /**
     * requestCode is ignored; any result other than RESULT_OK leaves the camera screen open.
     */
    private void onSelectImageResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        // The picked image's Intent is passed on unchanged as this activity's result.
        setResult(resultCode, data);
        finish();
    }

    public void onImageClick() {
        permissionHelper.startActivityForResult(0,
                new Intent(this, SelectImageListActivity.class),
                this::onSelectImageResult);
    }

    @Override
    public int layout() {
        return 2131492900;
    }

    @Override public int statusBarColor(){
        return BindData.color("#FF2A2928");
    }

    @Override
    public void onData(Bitmap filteredBitmap) {
        Logger.e(TAG,"拍照");
        File cacheDir = AndroidFileUtil.getCacheDir(getApplication());
        File temp = new File(cacheDir, "camera");
        if (!temp.exists()) temp.mkdirs();
        // The target is one fixed file, <cache dir>/camera/camera/camera_image.jpeg.
        File webImageFile = new File(temp, "camera/camera_image.jpeg");
        // Deleting it first means each capture replaces the previous one.
        FileUtil.deleteFile(webImageFile);
        FileOutputStream outputStream = FileUtil.file2outputStream(
                webImageFile);
        // If no stream opens, the capture fails: the dialog is dismissed, a toast is shown and
        // captureFailureTrigger is incremented.
        if (ObjectUtil.isEmpty(outputStream)) {
            loadingDialog.dismiss();
            Toast.makeText(this,"拍照失败",Toast.LENGTH_SHORT).show();
            captureFailureTrigger.set(captureFailureTrigger.get()+1);
            return;
        }
        // Written as JPEG at quality 100; if compress returns false, the stream is closed and the
        // same failure path is taken.
        if (!filteredBitmap.compress(Bitmap.CompressFormat.JPEG,
                100, outputStream)) {
            IoUtil.close(outputStream);
            loadingDialog.dismiss();
            Toast.makeText(this,"拍照失败",Toast.LENGTH_SHORT).show();
            captureFailureTrigger.set(captureFailureTrigger.get()+1);
            return;
        }
        IoUtil.close(outputStream);
        Intent intent = new Intent();
        // The caller receives the file's absolute path under the extra "image", with RESULT_OK.
        intent.putExtra("image",webImageFile.getAbsolutePath());
        setResult(Activity.RESULT_OK,intent);
        loadingDialog.dismiss();
        finish();
    }
}
