/*
 * Shows a compass by hooking into the shared CompassMeasure singleton, which calls onCompassChange
 * with a heading; the heading is moved into the positive range and handed to the compass view.
 * Measuring starts in onResume and stops in onPause. The listener is registered once in initOthers
 * and removed in onDestroy, so it stays attached across pauses but gets no readings while the
 * screen is in the background.
 */
package com.caldetra.image.processing.ui.activities;

import android.graphics.Color;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.databinding.ActivityCompassBinding;
import com.tortazo.compass.CompassListener;
import com.tortazo.compass.CompassMeasure;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;

/**
 * 描述：指南针主页面
 */
public class CompassActivity extends BaseActivity implements StatusBarColor, StatusBarTextColorBlack, CompassListener {

    private ActivityCompassBinding binding;

    public void exit() {
        finish();
    }

    @Override
    protected void bindModel () {
        super.bindModel ();
        bindModel (1, this);
    }

    @Override
    protected void initOthers () {
        super.initOthers ();
        // The binding is fetched before the listener is registered, since onCompassChange writes
        // straight to it.
        binding = (ActivityCompassBinding) getDataBinding ().getBinding ();

        CompassMeasure.getInstance ().init (getApplicationContext ());
        //注册
        CompassMeasure.getInstance ().registerDistanceListener (this);
    }

    @Override
    public int layout () {
        return R.layout.activity_compass;
    }

    @Override
    public int statusBarColor () {
        return Color.WHITE;
    }

    @Override
    public void onCompassChange (float value) {
        // A single shift of 360 turns -30 into 330, and values of zero or more pass unchanged.
        float angle = value;
        if (angle < 0) {
            angle += 360;
        }

        binding.compassView.updateAngle (angle);
    }

    @Override
    protected void onDestroy () {
        super.onDestroy ();
        //取消注册
        CompassMeasure.getInstance ().unregisterDistanceListener (this);
    }

    @Override
    protected void onPause () {
        super.onPause ();
        CompassMeasure.getInstance ().stopMeasure ();
    }

    @Override
    protected void onResume () {
        super.onResume ();
        CompassMeasure.getInstance ().startMeasure ();
    }
}
