/*
 * Runs a camera screen that checks the camera permission, shows a rationale dialog before asking
 * for it, and exposes observable counters to the layout bound in bindModel. onCameraClick and
 * onChangeClick only bump cameraClicks or changeClicks. The filtered frame comes back through
 * onData, which writes it as a JPEG under the cache dir and returns its absolute path in the
 * "image" extra. onImageClick instead opens SelectImageListActivity and passes its OK result
 * straight back, so both routes end with an "image" path.
 */
package com.caldetra.base.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableInt;

import com.atech.glcamera.interfaces.FilteredBitmapCallback;
import com.caldetra.base.BindingIds;
import com.caldetra.base.R;
import com.caldetra.base.ui.dialogs.AuthorityDialog;
import com.caldetra.base.ui.dialogs.LoadingDialog;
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

public class CameraActivity extends BaseActivity implements StatusBarColor, FilteredBitmapCallback {

    private static final String TAG = "CameraActivity";
    /**
     * Stays INVISIBLE until the camera permission is confirmed, either at startup in initOthers or
     * by a granted request.
     */
    public ObservableInt placeholderVisibility = new ObservableInt(View.INVISIBLE);
    /**
     * The counters start at -1 and only grow by one; ObservableInt.set notifies only when the
     * value differs, and each +1 always differs.
     */
    public ObservableInt changeClicks = new ObservableInt(-1);
    // 拍照次数
    public ObservableInt cameraClicks = new ObservableInt(-1);
    // 拍照失败次数
    public ObservableInt photoFailures = new ObservableInt(-1);
    // 权限请求辅助工具
    private Result permissionRequester;
    // 加载窗
    private LoadingDialog loadingDialog;

    @Override
    public int layout() {
        return R.layout.activity_camera;
    }

    @Override
    public int statusBarColor() {
        return BindData.color("#FF2A2928");
    }

    /**
     * A non-empty denied array means the request was refused; a toast asks the user to enable it
     * in settings and nothing retries.
     */
    private void onCameraPermissionResult(String[] denied) {
        if (ObjectUtil.isNotEmpty(denied)) {
            Toast.makeText(this, "请在设置页面打开相机权限", Toast.LENGTH_SHORT).show();
            return;
        }
        placeholderVisibility.set(View.VISIBLE);
    }

    private void requestCameraPermission(final String[] permissions) {
        // Request code 0 is shared with the change request; the lambda decides which handler runs.
        permissionRequester.requestPermissions(0, (permissionsResult) -> onCameraPermissionResult(permissionsResult), permissions);
    }

    private void onChangePermissionResult(String[] denied) {
        if (ObjectUtil.isNotEmpty(denied)) {
            Toast.makeText(this, "请在设置页面打开相机权限", Toast.LENGTH_SHORT).show();
            return;
        }
        placeholderVisibility.set(View.VISIBLE);
    }

    private void requestChangePermission(final String[] permissions) {
        permissionRequester.requestPermissions(0, (permissionsResult) -> onChangePermissionResult(permissionsResult), permissions);
    }

    /**
     * Any OK result from the image list is forwarded unchanged, carrying the "image" path set by
     * SelectImageActivity.
     */
    private void onImageResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        setResult(resultCode, data);
        finish();
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        // Every click handler and onData use these two, so they must exist before any of them
        // runs.
        permissionRequester = new Result.Build(this).build();
        loadingDialog = new LoadingDialog(this);
        // 检查缺失的权限
        String[] denied = permissionRequester.check(Manifest.permission.CAMERA);
        placeholderVisibility.set(ObjectUtil.isNotEmpty(denied) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BindingIds.activity, this);
    }

    @Override
    public void onData(Bitmap filteredBitmap) {
        Logger.e(TAG, "拍照");
        // Deleting the old file before writing keeps a stale image from an earlier capture from
        // being returned.
        final File dir = new File(AndroidFileUtil.getCacheDir(getApplication()), "camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final File image = new File(dir, "camera/camera_image.jpeg");
        FileUtil.deleteFile(image);
        FileOutputStream os = FileUtil.file2outputStream(image);
        // Success needs both an open stream and a compress call that reports true; 100 is the top
        // JPEG quality.
        if (!ObjectUtil.isEmpty(os) && filteredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)) {
            IoUtil.close(os);
            Intent data = new Intent();
            data.putExtra("image", image.getAbsolutePath());
            setResult(RESULT_OK, data);
            loadingDialog.dismiss();
            finish();
            return;
        }
        // On failure the stream is closed if it was opened, the dialog shown by onCameraClick is
        // dismissed, and photoFailures is bumped so bound views can react.
        if (!ObjectUtil.isEmpty(os)) IoUtil.close(os);
        loadingDialog.dismiss();
        Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show();
        photoFailures.set(photoFailures.get() + 1);
    }

    public void onBackClick() {
        finish();
    }

    public void onCameraClick() {
        String[] denied = permissionRequester.check(Manifest.permission.CAMERA);
        if (ObjectUtil.isNotEmpty(denied)) {
            // The lambda captures denied, so only the permissions missing at click time are
            // requested when the dialog runs its callback.
            new AuthorityDialog(this, getString(R.string.camera_permission_desc), () -> requestCameraPermission(denied)).show();
            return;
        }
        // The loading dialog stays up until onData has handled the capture.
        loadingDialog.show();
        cameraClicks.set(cameraClicks.get() + 1);
    }

    public void onImageClick() {
        // onImageResult finishes this activity only on RESULT_OK, so backing out of the list keeps
        // the camera screen open.
        permissionRequester.startActivityForResult(0, new Intent(this, SelectImageListActivity.class), (requestCode, resultCode, data) -> onImageResult(requestCode, resultCode, data));
    }

    public void onChangeClick() {
        String[] denied = permissionRequester.check(Manifest.permission.CAMERA);
        if (ObjectUtil.isNotEmpty(denied)) {
            new AuthorityDialog(this, getString(R.string.camera_permission_desc), () -> requestChangePermission(denied)).show();
            return;
        }
        changeClicks.set(changeClicks.get() + 1);
    }
}
