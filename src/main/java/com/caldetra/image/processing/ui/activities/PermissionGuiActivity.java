/*
 * Transparent guide screen that loops a Lottie animation with the app name drawn into it, plus a
 * prompt to find the app and turn its switch on; any touch closes it.
 */
package com.caldetra.image.processing.ui.activities;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.RenderMode;
import com.airbnb.lottie.TextDelegate;
import com.caldetra.image.processing.R;
import com.tortazo.databinding.ui.BaseTransparentActivity;

public class PermissionGuiActivity extends BaseTransparentActivity {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch event, including the first down, finishes the activity, and the event is
        // still passed on.
        finish();
        return super.dispatchTouchEvent(ev);
    }

    LottieAnimationView animationView;

    @Override
    public int layout() {
        return R.layout.activity_permission_gui;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        animationView = findViewById(R.id.view_lottie);
        // The JSON animation below looks up its image assets in this assets folder.
        animationView.setImageAssetsFolder("lottie/permission_guide/images");
        animationView.setAnimation("lottie/permission_guide/normal.json");
        // Software rendering is applied only after the composition has loaded.
        animationView.addLottieOnCompositionLoadedListener(this::useSoftwareRender);
        animationView.loop(true);
        TextDelegate textDelegate = new TextDelegate(animationView);
        // Replaces the animation text "switchText" with the app name.
        textDelegate.setText("switchText", getString(R.string.app_name));
        animationView.setTextDelegate(textDelegate);

        ((TextView) findViewById(R.id.text)).setText(String.format("请找到【%s】并开启开关", getString(R.string.app_name)));
        animationView.playAnimation();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void useSoftwareRender(LottieComposition composition) {
        animationView.setRenderMode(RenderMode.SOFTWARE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the looping animation when the screen is destroyed.
        animationView.cancelAnimation();
    }
}
