/*
 * Shows a live camera preview through a base DefCameraFilter plus one optional FilterRender that
 * SelectFilterDialog picks through setFilter, with a seek bar that zooms the base filter.
 * initOthers adds the base filter to the camera view and builds the dialog and the Result helper.
 * onPause, onResume and onDestroy forward to the camera view. savePicture checks storage
 * permission, shows any pending ad item, and has the camera view render a bitmap that
 * FunCameraBitmapSaver stores.
 */
package com.caldetra.image.processing.ui.activities;

import android.Manifest;
import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.caldetra.image.ad.AdItem;
import com.caldetra.image.processing.databinding.ActivityFunCameraBinding;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.ui.dialogs.SelectFilterDialog;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.result.Result;
import com.tortazo.screen.ScreenManager;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.special.effects.renders.DefCameraFilter;
import com.tortazo.special.effects.renders.filter.FilterRender;
import com.tortazo.utils.ObjectUtil;

import image.util.ImageListener;

public class FunCameraActivity extends BaseActivity implements StatusBarColor, StatusBarTextColorBlack, SeekBar.OnSeekBarChangeListener, ImageListener {

    private ActivityFunCameraBinding binding;
    /**
     * Base render added once in initOthers and never removed by setFilter; switchCamera and zoom
     * act on it.
     */
    private DefCameraFilter cameraFilter = new DefCameraFilter();
    private FilterRender currentFilter;
    private SelectFilterDialog filterDialog;
    /**
     * Text of the zoom readout, always the raw seek bar progress.
     */
    public ObservableField<String> zoomLabel = new ObservableField<>("1");
    Result result;
    private AdItem adCallback;

    @Override
    protected void initOthers() {
        super.initOthers();

        binding = (ActivityFunCameraBinding) getDataBinding().getBinding();
        binding.cameraView.addFilterRender(cameraFilter);
        filterDialog = new SelectFilterDialog(this);

        result = new Result.Build(this).build();

    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);

    }


    public void close(){
        finish();
    }

    public void showFilterDialog() {
        filterDialog.show();
    }

    public void savePicture() {
        String[] perms = result.check(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // A non-empty result means some storage permission is still missing; the dialog's action
        // requests it.
        if (ObjectUtil.isNotEmpty(perms)) {
            new AuthorityDialog(this, getString(2131820828), () -> requestStoragePermission(perms)).show();
            return;
        }

        // A pending ad item is shown once and then dropped, so the next save does not show it
        // again.
        if (adCallback != null) {
            adCallback.show(null);
            adCallback = null;
        }


        // No loading dialog here, unlike FilterActivity; the callback is set before filterBitmap
        // so the bitmap reaches FunCameraBitmapSaver.
        binding.cameraView.setFilterBitmapCallback(new FunCameraBitmapSaver(this));
        binding.cameraView.filterBitmap(ScreenManager.getWindowWidth(), ScreenManager.getWindowHeight());

    }

    private void requestStoragePermission(String... perms) {
        result.requestPermissions(0, ss -> showStoragePermissionToast(ss), perms);
    }

    private void showStoragePermissionToast(String[] permissions) {
        // Toasts only when some permissions are still not granted after the request.
        if (ObjectUtil.isNotEmpty(permissions)) {
            Toast.makeText(this, "需要文件存储权限", Toast.LENGTH_SHORT).show();
        }
    }

    public void switchCamera() {
        if (cameraFilter != null) {
            cameraFilter.switchCamera();
        }
    }

    public void doNothing() {
    }
    /**
     * Swaps the optional render: the same instance does nothing, the old one is removed before the
     * new one is added, and null just removes the current one.
     */
    public void setFilter(FilterRender filter) {
        if (currentFilter == filter) {
            return;
        }

        if (currentFilter != null) {
            binding.cameraView.removeFilterRender(currentFilter);
        }

        currentFilter = filter;

        if (currentFilter != null) {
            binding.cameraView.addFilterRender(currentFilter);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.cameraView.onDestroy();
    }

    @Override
    public int layout() {
        return 2131492913;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The camera view follows the activity lifecycle: it is paused here, resumed in onResume
        // and destroyed in onDestroy.
        binding.cameraView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.cameraView.onResume();
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        zoomLabel.set(String.valueOf(progress));
        if (cameraFilter != null) {
            // Progress maps to zoom at 0.01 per step, so progress 150 gives 1.5f.
            cameraFilter.zoom(progress * 0.01f);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void notifyChanged(AdItem callback) {
        this.adCallback = callback;
    }
}
