/*
 * Shows a live camera preview through two filters, a camera zoom filter and a magnifying-glass
 * filter, and lets the user pick one of five magnifications and one of five zoom levels. Each
 * picker method changes its filter, sets the matching observable index that the layout can read,
 * then advances one shared click counter that shows the held ad on every eighth pick. result and
 * binding are only assigned in initOthers, so the other methods rely on it having run first.
 * Camera permission is checked there and again in onResume, and the GL view is revealed only when
 * nothing is left to grant.
 */
package com.caldetra.image.processing.ui.activities;

import android.Manifest;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.ObservableInt;

import com.caldetra.image.ad.AdItem;
import com.caldetra.image.processing.R;
import com.caldetra.image.processing.databinding.ActivityMagnifyingGlassBinding;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.result.Result;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.special.effects.renders.DefCameraFilter;
import com.tortazo.special.effects.renders.filter.MagnifyingGlassFilter;
import com.tortazo.utils.ObjectUtil;

import image.util.ImageListener;

/**
 * 放大镜
 */
public class MagnifyingGlassActivity extends BaseActivity implements StatusBarColor, StatusBarTextColorBlack, ImageListener {

    private ActivityMagnifyingGlassBinding binding;
    private Result result;
    /**
     * Ad supplied by notifyChanged; it is dropped after being shown once, so later multiples of
     * eight show nothing until a new one arrives.
     */
    private AdItem adCallback;
    // 放大滤镜
    private MagnifyingGlassFilter magnifyingGlassFilter = new MagnifyingGlassFilter();
    // 当前选中的放大倍率索引：0=1x, 1=1.5x, 2=2x, 3=3x, 4=5x
    public ObservableInt magnificationIndex = new ObservableInt(2);
    // 当前选中的缩放级别索引：0=0.01, 1=0.015, 2=0.02, 3=0.03, 4=0.05
    public ObservableInt zoomIndex = new ObservableInt(0);
    // 相机缩放滤镜
    private DefCameraFilter cameraFilter = new DefCameraFilter();
    // 点击计数器
    private int clickCount = 0;

    /**
     * 递增点击计数，每累计 8 次点击显示一次广告
     */
    private void tickAdCounter() {
        // Pre-increment makes the 8th, 16th, 24th pick trigger, e.g. clickCount going from 7 to 8
        // gives 8 % 8 == 0; the counter still advances when no ad is held.
        if (++this.clickCount % 8 == 0) {
            if (this.adCallback == null) return;
            this.adCallback.show(null);
            this.adCallback = null;
        }
    }

    /**
     * Receives the outcome of the request; an empty never-ask-again list leads to a fresh
     * permission check before the preview is shown.
     */
    private void onPermissionsResult(String[] neverAskAgains) {
        if (ObjectUtil.isEmpty(neverAskAgains)) {
            showCameraHintIfDenied();
        }
    }

    private void requestCameraPermission(String[] permissions) {
        this.result.requestPermissions(0, this::onPermissionsResult, permissions);
    }

    /**
     * Despite its name, makes the GL view visible when check returns no outstanding CAMERA
     * permission and otherwise leaves visibility as it is; it never hides the view.
     */
    private void showCameraHintIfDenied() {
        // 检查相机权限是否已授予
        if (ObjectUtil.isNotEmpty(this.result.check(Manifest.permission.CAMERA))) {
            return; // 未授予权限，不显示相机
        }
        this.binding.openGLView.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyChanged(AdItem adCallback) {
        // Replaces any ad still held; it waits for the next pick that hits a multiple of eight.
        this.adCallback = adCallback;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        // Exposes this activity to the layout under binding variable id 1.
        bindModel(1, this);
    }

    public void zoomLevel0() {
        // Zoom levels 0 to 4 map to 0.01, 0.015, 0.02, 0.03 and 0.05, and zoomIndex gets the
        // matching position.
        this.cameraFilter.zoom(0.01f);
        this.zoomIndex.set(0);
        tickAdCounter();
    }

    public void magnify1x() {
        this.magnifyingGlassFilter.setMagnification(1.0f);
        this.magnificationIndex.set(0);
        tickAdCounter();
    }

    public void magnify1_5x() {
        this.magnifyingGlassFilter.setMagnification(1.5f);
        this.magnificationIndex.set(1);
        tickAdCounter();
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        // Built first because the permission check below and onResume both use it.
        this.result = new Result.Build(this).build();
        // 设置默认放大倍率
        this.magnifyingGlassFilter.setMagnification(2.0f);
        this.magnifyingGlassFilter.setMagnificationWidth(0.25f);
        // 将相机滤镜和放大滤镜添加到渲染器
        binding = (ActivityMagnifyingGlassBinding) getDataBinding().getBinding();
        // The same filter instances held in the fields are added here, so later picker calls
        // adjust filters already in the renderer.
        binding.openGLView.addFilterRender(this.cameraFilter).addFilterRender(this.magnifyingGlassFilter);
        // 检查相机权限
        String[] permissions = this.result.check(Manifest.permission.CAMERA);
        // A non-empty array lists permissions still missing; the dialog's confirm action passes
        // that same array to the request.
        if (ObjectUtil.isNotEmpty(permissions)) {
            // 请求权限
            new AuthorityDialog(this, getString(R.string.permission_camera), () -> requestCameraPermission(permissions)).show();
        }
    }

    public void magnify2x() {
        this.magnifyingGlassFilter.setMagnification(2.0f);
        this.magnificationIndex.set(2);
        tickAdCounter();
    }

    public void magnify3x() {
        this.magnifyingGlassFilter.setMagnification(3.0f);
        this.magnificationIndex.set(3);
        tickAdCounter();
    }

    public void zoomLevel1() {
        this.cameraFilter.zoom(0.015f);
        this.zoomIndex.set(1);
        tickAdCounter();
    }

    @Override
    public int layout() {
        return R.layout.activity_magnifying_glass;
    }

    public void magnify5x() {
        this.magnifyingGlassFilter.setMagnification(5.0f);
        this.magnificationIndex.set(4);
        tickAdCounter();
    }

    public void zoomLevel2() {
        this.cameraFilter.zoom(0.02f);
        this.zoomIndex.set(2);
        tickAdCounter();
    }

    public void zoomLevel3() {
        this.cameraFilter.zoom(0.03f);
        this.zoomIndex.set(3);
        tickAdCounter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.binding.openGLView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 已授予相机权限时显示相机画面
        showCameraHintIfDenied();
        // Visibility is decided before the GL view resumes, so a permission granted while away
        // takes effect here.
        this.binding.openGLView.onResume();
    }

    public void zoomLevel4() {
        this.cameraFilter.zoom(0.05f);
        this.zoomIndex.set(4);
        tickAdCounter();
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }
}
