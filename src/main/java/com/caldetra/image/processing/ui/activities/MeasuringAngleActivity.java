/*
 * Shows angle values that arrive through onAngleChanged as the observable string angleText, over a
 * camera view that becomes visible once the camera permission is held. The permission is checked
 * in initOthers, where a dialog leads to the request, and checked again in onResume. Every
 * hundredth angle callback shows the held ad once, and notifyChanged supplies the next one.
 * finishActivity closes the screen for the back click handler.
 */
package com.caldetra.image.processing.ui.activities;

import android.Manifest;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.ObservableField;

import com.caldetra.image.ad.AdItem;
import com.caldetra.image.processing.R;
import com.caldetra.image.processing.databinding.ActivityMeasuringAngleBinding;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.widget.GonioView;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.result.Result;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.utils.ObjectUtil;

import image.util.ImageListener;

/**
 * 测量角度
 */
public class MeasuringAngleActivity extends BaseActivity implements GonioView.AngleListener, StatusBarColor, StatusBarTextColorBlack, ImageListener {

    private ActivityMeasuringAngleBinding binding;
    private Result result;

    private AdItem adCallback;
    /**
     * Starts at "0" and is replaced by each reported angle in decimal form.
     */
    public ObservableField<String> angleText = new ObservableField<>("0");
    // 角度更新计数器（每100次角度变化显示一次广告）
    private int angleUpdateCount = 0;

    private void onPermissionsResult(String[] neverAskAgains) {
        // An empty never-ask-again list shows the camera view directly, without checking again.
        if (ObjectUtil.isEmpty(neverAskAgains)) {
            this.binding.cameraView.setVisibility(View.VISIBLE);
        }
    }

    private void requestCameraPermission(String[] permissions) {
        this.result.requestPermissions(0, this::onPermissionsResult, permissions);
    }

    @Override
    public void onAngleChanged(int angle) {
        this.angleText.set(angle + "");
        // E.g. the count going from 99 to 100 triggers; the count keeps rising when no ad is held,
        // and the ad is dropped after one showing.
        if (++this.angleUpdateCount % 100 == 0) {
            if (this.adCallback == null) return;
            this.adCallback.show(null);
            this.adCallback = null;
        }
    }

    @Override
    public void notifyChanged(AdItem cancelBack) {
        this.adCallback = cancelBack;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        // Exposes this activity to the layout under binding variable id 1.
        bindModel(1, this);
    }

    public void finishActivity() {
        this.finish();
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        // binding and result are both assigned here and are used later by onResume and the
        // permission callback.
        binding = (ActivityMeasuringAngleBinding) this.getDataBinding().getBinding();
        // 相机权限请求
        this.result = new Result.Build(this).build();
        String[] permissions = this.result.check(Manifest.permission.CAMERA);
        if (ObjectUtil.isNotEmpty(permissions))
            new AuthorityDialog(this, getString(R.string.permission_camera), () -> requestCameraPermission(permissions)).show();

    }

    @Override
    public int layout() {
        return R.layout.activity_measuring_angle;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty check result means nothing is left to grant; this only ever shows the view,
        // never hides it.
        if (ObjectUtil.isEmpty(this.result.check(Manifest.permission.CAMERA))) {
            this.binding.cameraView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }
}
