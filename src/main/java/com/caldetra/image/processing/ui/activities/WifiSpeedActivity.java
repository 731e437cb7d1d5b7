/*
 * Full-screen screen that starts a ping test on its WifiSpeedViewModel and plays decorative
 * animations. viewModel stays null until initActivityViewModel runs, so bindModel and initOthers
 * rely on that call coming first. initOthers then takes the binding and posts tickRunnable, which
 * plays one of six animations each second. onDestroy cancels the view model and sets destroyed,
 * which stops the runnable from rescheduling.
 */
package com.caldetra.image.processing.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.databinding.ActivityWifiSpeedBinding;
import com.caldetra.image.processing.viewmodel.WifiSpeedViewModel;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.FullScreen;
import com.tortazo.thread.PoolManager;

import java.util.Random;

public class WifiSpeedActivity extends BaseActivity implements FullScreen {

    private WifiSpeedViewModel viewModel;

    private ActivityWifiSpeedBinding binding;

    /**
     * Holds -1 until the first tick, then the index picked by the most recent tick.
     */
    private int currentIndex = -1;

    private Random random = new Random();

    private boolean destroyed;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1,this);
        bindModel(6,viewModel);
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider viewModelProvider) {
        super.initActivityViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(WifiSpeedViewModel.class);
    }

    @Override
    public int layout() {
        return 2131492942;
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        viewModel.startPingTest();
        // Must be set before the first tick runs, because run() dereferences binding.
        binding = (ActivityWifiSpeedBinding) getDataBinding().getBinding();
        PoolManager.runUiThread(tickRunnable,0);
    }

    // Starts one randomly picked animation, then reschedules itself every second
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if (destroyed) {
                return;
            }
            // nextInt(6) yields 0 to 5, one value for each case below; for example, 3 plays
            // speedAnimation4.
            currentIndex = random.nextInt(6);
            currentIndex = currentIndex % 6;
            switch (currentIndex) {
                case 0:
                    binding.speedAnimation1.playAnimation();
                    break;
                case 1:
                    binding.speedAnimation2.playAnimation();
                    break;
                case 2:
                    binding.speedAnimation3.playAnimation();
                    break;
                case 3:
                    binding.speedAnimation4.playAnimation();
                    break;
                case 4:
                    binding.speedAnimation5.playAnimation();
                    break;
                case 5:
                    binding.speedAnimation6.playAnimation();
                    break;
                default:
                    break;
            }
            PoolManager.runUiThread(this,1000);
        }
    };

    public void close() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.cancel();
        // A tick that is already posted still runs once but returns early, which ends the loop.
        destroyed = true;
    }
}
