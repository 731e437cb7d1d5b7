/*
 * Plays a launch animation, closes other running apps while it plays, then opens the app whose
 * package arrived in the intent. createIntent stores that package under "package". The start
 * listener kills each running app that RunningAppUtils reports, working on an io thread. The end
 * listener starts that package's launch intent and finishes this screen, and onDestroy stops the
 * animation.
 */
package com.caldetra.image.processing.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.databinding.ActivityGameBoostLunchBinding;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.IntentUtil;
import com.tortazo.utils.RunningAppUtils;

import java.util.List;

public class GameBoostLunchActivity extends BaseActivity implements StatusBarColor {
    private ActivityGameBoostLunchBinding binding;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    public static Intent createIntent(Context context, String packageName) {
        Intent intent = new Intent(context, GameBoostLunchActivity.class);
        intent.putExtra("package", packageName);
        return intent;
    }

    @Override
    protected void initOthers() {
        super.initOthers();

        binding = (ActivityGameBoostLunchBinding) getDataBinding().getBinding();
        binding.animationView.setAnimation("lottie/game_boost/lunch.json");
        binding.animationView.setImageAssetsFolder("lottie/game_boost");
        binding.animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // Killing runs off the UI thread and is not awaited, so the animation may end
                // before every app has been killed.
                PoolManager.io(() -> {
                    List<RunningAppUtils.RunningAppInfo> runningApp = RunningAppUtils.getRunningApp(getApplication());
                    for (RunningAppUtils.RunningAppInfo info : runningApp) {
                        RunningAppUtils.killRunningApp(getApplication(), info);
                    }
                });
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Skips launching when the screen is already closing, for example after
                // closeActivity during the animation.
                if (isFinishing()) {
                    return;
                }
                // Any exception from building or starting the launch intent is swallowed, so
                // finish below still runs and the screen closes either way.
                try {
                    startActivity(IntentUtil.run(getApplication(), getIntent().getStringExtra("package")));
                }catch (Exception e){

                }
                finish();
            }
        });
        binding.animationView.playAnimation();
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public int statusBarColor() {
        return getColor(R.color.color57);
    }

    @Override
    public int layout() {
        return R.layout.activity_game_boost_lunch;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.animationView.cancelAnimation();
    }
}
