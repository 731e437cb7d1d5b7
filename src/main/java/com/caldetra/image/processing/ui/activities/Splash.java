/*
 * Splash screen that raises a 0–100 progress value and then opens MainActivity once three signals
 * have counted down a latch: configuration loaded, update check answered, and the splash ad
 * closed, failed or timed out. When launched with showAd and a stored audit version that enables
 * ads, it only shows an ad and finishes, with a 6 s fallback close. Otherwise it calls
 * loadSplashAd if the agreement is stored, or shows the agreement dialog first. The configuration
 * stores the audit version that decides adEnabled on later launches, and onDestroy releases the
 * latch so the progress thread ends.
 */
package com.caldetra.image.processing.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.ad.AdCallback;
import com.caldetra.image.ad.AdItem;
import com.caldetra.image.ad.AdLoadListener;
import com.caldetra.image.processing.Application;
import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.ConfigurationModel;
import com.caldetra.image.processing.models.UpdateModel;
import com.caldetra.image.processing.ui.dialogs.AgreementDialog;
import com.caldetra.image.processing.viewmodel.SplashViewModel;
import com.caldetra.image.processing.viewmodel.UpdateViewModel;
import com.tortazo.controller.Controller;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.log.Logger;
import com.tortazo.shared.SharedManager;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.PackageUtil;

import java.util.concurrent.CountDownLatch;

public class Splash extends BaseActivity {

    private static final String TAG = "Splash";

    /**
     * Bound value raised by one per updateProgress call, up to 100.
     */
    public ObservableInt progress = new ObservableInt(0);

    private UpdateViewModel updateViewModel;
    private SplashViewModel splashViewModel;

    /**
     * Ends the ad-only path if no ad is shown within 6000 ms; a shown ad cancels it.
     */
    private Runnable timeoutTask = this::finishActivity;
    /**
     * Counts the ad's share of the latch if the ad neither loads nor fails within 6000 ms.
     */
    private Runnable loadTimeoutTask = this::onLoadTimeout;

    private CountDownLatch dataLatch = new CountDownLatch(3); // config + update + ad or its timeout
    /**
     * True when the installed versionCode is below the auditVersion stored by an earlier
     * configuration; set in bindModel.
     */
    private boolean adEnabled = false;

    /**
     * Counts down first so a null configuration still releases its share. For the first
     * "yingyongbao" entry it sets Controller.loadAd for this run and stores the audit version for
     * the next launch; versionCode 12 with auditVersion 15 gives true.
     */
    private void onConfigLoaded(ConfigurationModel config) {
        dataLatch.countDown();
        if (ObjectUtil.isEmpty(config)) return;

        if (ObjectUtil.isNotEmpty(config.list)) {
            for (ConfigurationModel.ChannelAudit audit : config.list) {
                if ("yingyongbao".equals(audit.channel)) {
                    Controller.loadAd = PackageUtil.versionCode(this) < audit.auditVersion;
                    SharedPreferences sp = SharedManager.getSharedPreferences("config", getApplicationContext());
                    sp.edit().putInt("auditVersion", audit.auditVersion).commit();
                    break;
                }
            }
        }
    }

    private void onUpdateLoaded(UpdateModel update) {
        dataLatch.countDown();
    }

    private void finishActivity() {
        finish();
    }

    private void onLoadTimeout() {
        dataLatch.countDown();
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        splashViewModel.getConfiguration().observe(this, this::onConfigLoaded);
        updateViewModel.getUpdateModel().observe(this, this::onUpdateLoaded);

        Intent intent = getIntent();
        // An action extra is kept in config after this activity ends; an empty or missing one is
        // not written.
        String action = ObjectUtil.isEmpty(intent) ? "" : intent.getStringExtra("action");
        if (ObjectUtil.isNotEmpty(action))
            SharedManager.getSharedPreferences("config", this).edit().putString("action", action).commit();

        // With no stored auditVersion the default 0 makes this false for any non-negative
        // versionCode.
        adEnabled = PackageUtil.versionCode(this) < SharedManager.getSharedPreferences("config", getApplicationContext()).getInt("auditVersion", 0);
        boolean showAd = ObjectUtil.isEmpty(intent) ? false : intent.getBooleanExtra("showAd", false);

        bindModel(1, this);

        if (showAd && adEnabled) {
            Application application = (Application) getApplication();
            // Without an ad manager there is nothing to show, so the activity closes at once.
            if (ObjectUtil.isEmpty(application.adManager)) {
                finish();
                return;
            }

            // Nothing loads on this path, so the progress thread's final wait ends only when
            // onDestroy releases the latch.
            PoolManager.invoke("progress", this).invoke();
            PoolManager.runUiThread(timeoutTask, 6000);
            application.adManager.loadSplashAd(new AdLoadListener() {
                @Override
                public void onAdLoaded(AdItem adItem) {
                    adItem.show(new AdCallback() {
                        @Override
                        public void onClick() {
                        }

                        @Override
                        public void onClose() {
                            finish();
                        }

                        @Override
                        public void onError() {
                            finish();
                        }

                        @Override
                        public void onSuccess() {
                            // A shown ad cancels the 6 s close; the activity then ends on the ad's
                            // close or error.
                            PoolManager.removeUi(timeoutTask);
                        }
                    });
                }

                @Override
                public void onError() {
                    finish();
                }
            },this);
        } else {
            // Without a stored agreement only the dialog is shown and nothing is loaded here.
            boolean agreement = SharedManager.getSharedPreferences("config", this).getBoolean("agreement", false);
            if (agreement) {
                loadSplashAd();
            } else
                new AgreementDialog(this).show();
        }
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider viewModelProvider) {
        super.initActivityViewModel(viewModelProvider);
        splashViewModel = viewModelProvider.get(SplashViewModel.class);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        updateViewModel = viewModelProvider.get(UpdateViewModel.class);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
    }

    /**
     * Starts the update check and configuration load, the progress thread and a 6 s fallback for
     * the ad's latch share.
     */
    public void loadSplashAd() {
        updateViewModel.checkUpdate();
        splashViewModel.loadConfiguration();

        PoolManager.invoke("progress", this).invoke();
        PoolManager.runUiThread(loadTimeoutTask, 6000);

        Application application = (Application) getApplication();
        // With no manager or ads off it returns here, and the ad's share is counted only by
        // loadTimeoutTask after 6000 ms.
        if (ObjectUtil.isEmpty(application.adManager) || !adEnabled) return;

        application.adManager.loadSplashAd(new AdLoadListener() {
            @Override
            public void onAdLoaded(AdItem adItem) {
                // Once loaded, the fallback is cancelled and the share is counted on the ad's
                // close or error instead, so an ad left open holds the latch.
                PoolManager.removeUi(loadTimeoutTask);
                Logger.e("=====", "onSuccess");
                adItem.show(new AdCallback() {
                    @Override
                    public void onClick() {
                    }

                    @Override
                    public void onClose() {
                        dataLatch.countDown();
                    }

                    @Override
                    public void onError() {
                        dataLatch.countDown();
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
            }

            @Override
            public void onError() {
                // Removing the timeout keeps this share from being counted a second time.
                dataLatch.countDown();
                PoolManager.removeUi(loadTimeoutTask);
                Logger.e("=====", "onError");
            }
        },this);
    }

    @Override
    public int layout() {
        return R.layout.splash;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases a progress run still waiting on the latch, as in the ad path, where nothing
        // else counts it down.
        dataLatch.countDown();
        // Three countdowns cover all three shares, leaving the count at zero whatever has already
        // arrived.
        dataLatch.countDown();
        dataLatch.countDown();
    }

    /**
     * Called repeatedly by SplashThreadProgress. The first 100 calls raise progress from 0 to 100,
     * about 6000 ms at 60 ms apart. The 101st call waits for the latch and then opens
     * MainActivity, unless the splash is already closing or gone.
     */
    public void updateProgress() {
        Logger.e(TAG, "progress:{0}", progress.get());
        if (progress.get() >= 100) {
            try {
                // Blocks the thread running the progress task, not the UI thread.
                dataLatch.await();
            } catch (InterruptedException ignored) {
            }
            // finish runs either way, so the splash does not stay open after the wait.
            if (!isFinishing() && !isDestroyed()) startActivity(new Intent(this, MainActivity.class));
            finish();
        } else
            progress.set(progress.get() + 1);
    }
}
