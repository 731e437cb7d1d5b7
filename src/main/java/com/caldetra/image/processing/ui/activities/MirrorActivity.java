/*
 * Shows a live OpenGL preview with a camera filter and a mirror filter chosen by an integer type,
 * and saves the filtered frame to the album on request. createIntent stores the type that
 * initOthers reads. applyMirrorFilter checks storage permission, may show a pending ad, then asks
 * the GL view to render a window-sized bitmap. BitmapSaver writes that bitmap to a cache JPEG on
 * an IO thread and hands it to the album saver, and SaveResultListener reports the result on the
 * UI thread. Lifecycle calls are forwarded to the GL view.
 */
package com.caldetra.image.processing.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.caldetra.image.ad.AdItem;
import com.caldetra.image.processing.R;
import com.caldetra.image.processing.databinding.ActivityMirrorBinding;
import com.caldetra.image.processing.mirror.SplitMirrorFilter;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.result.Result;
import com.tortazo.result.SaveAlbumListener;
import com.tortazo.screen.ScreenManager;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.special.effects.FilterBitmapCallback;
import com.tortazo.special.effects.renders.DefCameraFilter;
import com.tortazo.special.effects.renders.filter.FilterRender;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.BitmapUtil;
import com.tortazo.utils.ObjectUtil;

import java.io.File;

import image.util.ImageListener;

public class MirrorActivity extends BaseActivity implements StatusBarColor, ImageListener {
    /**
     * initOthers reads the type extra back, and a missing extra gives type 1.
     */
    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, MirrorActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    Result result;
    LoadingDialog loadingDialog;
    /**
     * Public so the generated instance-state class can save and restore it under the same "type"
     * key.
     */
    public int filterType;

    private ActivityMirrorBinding binding;
    private DefCameraFilter cameraFilter;
    private AdItem adCallback;

    /**
     * Runs as the permission-request callback and shows a toast only when some permission is still
     * denied afterwards.
     */
    private void showStoragePermissionToast(String[] denied) {
        if (ObjectUtil.isNotEmpty(denied)) {
            Toast.makeText(this, "需要存储权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void requestStoragePermission(String[] authorities) {
        result.requestPermissions(0, this::showStoragePermissionToast, authorities);
    }

    @Override
    public void notifyChanged(AdItem adItem) {
        // Holds the latest ad until the next save, which shows it once and then clears it.
        adCallback = adItem;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        // Result and the loading dialog must exist before any save, because applyMirrorFilter and
        // both saver classes use them.
        result = new Result.Build(this).build();
        loadingDialog = new LoadingDialog(this);
        binding = (ActivityMirrorBinding) getDataBinding().getBinding();

        cameraFilter = new DefCameraFilter();
        binding.openGlView.addFilterRender(cameraFilter);

        filterType = getIntent().getIntExtra("type", 1);
        // 按类型加载对应的镜像滤镜，找不到时使用默认滤镜
        Class<?> cls;
        try {
            // For example, type 3 resolves to com.caldetra.image.processing.mirror.MirrorImageFilter3.
            // A type with no such class falls back to SplitMirrorFilter.
            cls = Class.forName(String.format("com.caldetra.image.processing.mirror.MirrorImageFilter%s", filterType));
        } catch (ClassNotFoundException e) {
            cls = SplitMirrorFilter.class;
        }
        try {
            // newInstance needs a public no-argument constructor. If it or the cast fails, the
            // error is ignored and only the camera filter stays on the view.
            binding.openGlView.addFilterRender((FilterRender) cls.newInstance());
        } catch (Exception ignored) {
        }

    }

    @Override
    public int layout() {
        return R.layout.activity_mirror;
    }

    @Override
    public int statusBarColor() {
        return getColor(R.color.colorPrimary);
    }

    public void applyMirrorFilter() {
        // When write permission is missing, the dialog's action requests it and this call returns
        // without saving, so the user has to tap again after granting.
        String[] denied = result.check(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (ObjectUtil.isNotEmpty(denied)) {
            new AuthorityDialog(this, getString(R.string.authority_store), () -> requestStoragePermission(denied)).show();
            return;
        }
        if (adCallback != null) {
            adCallback.show(null);
            adCallback = null;
        }
        loadingDialog.show();
        // The callback is set before filterBitmap so that the rendered frame reaches this saver;
        // the frame size is the window's width and height.
        binding.openGlView.setFilterBitmapCallback(new BitmapSaver(this));
        binding.openGlView.filterBitmap(ScreenManager.getWindowWidth(), ScreenManager.getWindowHeight());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.openGlView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.openGlView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.openGlView.onResume();
    }

    static class BitmapSaver implements FilterBitmapCallback {

        @Override
        public void onFilterBitmapCallback(final Bitmap bitmap) {
            // Rendering calls back here, and the file writing is moved to an IO thread.
            PoolManager.io(() -> saveBitmap(bitmap));
        }

        private void saveBitmap(Bitmap bitmap) {
            // Every save reuses the same cache file and overwrites the previous frame.
            File file = new File(activity.getCacheDir(), "pic" + ".jpeg");
            if (BitmapUtil.save(bitmap, file, Bitmap.CompressFormat.JPEG, 100)) {
                activity.result.save2Album(file, new SaveResultListener(this));
            }
            // The loading dialog is dismissed whether or not the JPEG was written; if writing
            // fails, no toast is shown.
            PoolManager.runUiThread(this::dismissLoading);
        }

        private void dismissLoading() {
            activity.loadingDialog.dismiss();
        }

        final MirrorActivity activity;

        BitmapSaver(MirrorActivity activity) {
            this.activity = activity;
        }
    }

    static class SaveResultListener implements SaveAlbumListener {

        @Override
        public void onSuccess() {
            // Posts to the UI thread before dismissing the dialog or showing a toast.
            PoolManager.runUiThread(this::showSaveSuccess);
        }

        private void showSaveSuccess() {
            saver.activity.loadingDialog.dismiss();
            Toast.makeText(saver.activity, "保存成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError() {
            PoolManager.runUiThread(this::showSaveFailed);
        }

        private void showSaveFailed() {
            saver.activity.loadingDialog.dismiss();
            Toast.makeText(saver.activity, "保存失败", Toast.LENGTH_SHORT).show();
        }

        final BitmapSaver saver;

        SaveResultListener(BitmapSaver saver) {
            this.saver = saver;
        }
    }
}
