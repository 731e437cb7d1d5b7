/*
 * Lets the user pick an app to speed up, shows memory usage and network latency, and opens the
 * boost launch screen. initOthers rates memory usage at once and starts a ping on an io thread,
 * whose average reaches the UI thread through showPing. openAddGame needs usage access before it
 * opens GameBoostAddGameActivity, and onAddGameResult stores the returned package with its name
 * and icon. onBoostClick shows the ad last delivered through notifyChanged, then opens
 * GameBoostLunchActivity, or opens it at once when no ad is held.
 */
package com.caldetra.image.processing.ui.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.caldetra.image.ad.AdItem;
import com.caldetra.image.ad.AdShowCallback;
import com.caldetra.image.ad.AdShowHooks;
import com.caldetra.image.processing.R;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.result.Result;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.MemoryInfoUtils;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.PackageUtil;
import com.tortazo.utils.PermissionUtil;
import com.tortazo.utils.SpanUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import image.util.ImageListener;

public class GameBoostActivity extends BaseActivity implements StatusBarColor, ImageListener {

    public ObservableField<Drawable> appIcon = new ObservableField<>();
    public ObservableField<String> appName = new ObservableField<>();
    public ObservableField<String> pingValue = new ObservableField<>("--");
    public ObservableField<CharSequence> pingLevel = new ObservableField<>("--");
    public ObservableField<String> memoryUsage = new ObservableField<>("--");
    public ObservableField<CharSequence> memoryLevel = new ObservableField<>("--");
    private Result resultHelper;
    /**
     * Set by notifyChanged and cleared as soon as it is shown, so each delivered ad is shown at
     * most once.
     */
    private AdItem interstitialAd;
    /**
     * Null until the add-game screen returns a package; onBoostClick refuses to continue while it
     * is empty.
     */
    private String selectedPackage;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    public void notifyChanged(AdItem ad) {
        interstitialAd = ad;
    }

    private void onAddGameResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }

        if (ObjectUtil.isEmpty(data)) {
            return;
        }

        // Assigned before the emptiness check, so an OK result without a package clears any
        // earlier choice.
        selectedPackage = data.getStringExtra("package");

        if (ObjectUtil.isEmpty(selectedPackage)) {
            return;
        }

        PackageInfo info = PackageUtil.packageName2PackageInfo(getApplicationContext(), selectedPackage);
        appName.set(PackageUtil.apkName(this, info).toString());
        appIcon.set(PackageUtil.getAppIco(getPackageManager(), info));
    }

    public void openAddGame() {
        // Without usage access the settings screen is opened and, 100 ms later on the UI thread,
        // the permission guide is started after it.
        if (!PermissionUtil.isUsageAccessGranted(this)) {
            //没有许可
            PermissionUtil.goToUsageAccessSettings(GameBoostActivity.this);
            PoolManager.runUiThread(permissionCheckRunnable, 100);
            return;
        }

        resultHelper.startActivityForResult(0, new Intent(getApplicationContext(), GameBoostAddGameActivity.class), (requestCode, resultCode, data) -> onAddGameResult(requestCode, resultCode, data));
    }

    private Runnable permissionCheckRunnable = () -> {
        openPermissionGuide();
    };

    @Override
    protected void initOthers() {
        super.initOthers();

        resultHelper = new Result.Build(this).build();

        // Example: 45 percent falls in the middle band (30 to 59) and is colored yellow; under 30
        // is green, 60 and above red.
        int memUsagePercent = MemoryInfoUtils.getMemUsagePercent(getApplicationContext());
        memoryUsage.set(String.valueOf(memUsagePercent));

        String level = "";
        int color = Color.GREEN;
        if (memUsagePercent < 30) {
            level = "较少";
            color = Color.GREEN;
        } else if (memUsagePercent < 60) {
            level = "中等";
            color = Color.YELLOW;
        } else {
            level = "较多";
            color = Color.RED;
        }
        // Characters 0 to 2 cover the whole two-character label, so the entire label takes the
        // band color.
        memoryLevel.set(SpanUtil.build(level).setTextColor(0, 2, color).toCharSequence());
        PoolManager.io(() -> pingBaidu());
    }

    private void pingBaidu() {
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            String line = null;
            process = Runtime.getRuntime().exec("ping -c 3 " + System.getProperty("ping.host", "www.baidu.com"));

            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            while ((line = bufferedReader.readLine()) != null) {
                // Only the summary line, which lists the min/avg/max values after an "=", carries
                // the average.
                if (!line.contains("avg")) {
                    continue;
                }

                // Example: from "rtt min/avg/max/mdev = 12.345/23.456/34.567/5.678 ms", the first
                // "/" after "=" precedes 23.456 and the next "." ends it, so ping is 23.
                int index = line.indexOf("=");
                index = line.indexOf("/", index);


                int lastIndex = line.indexOf(".", index);
                int ping = Integer.parseInt(line.substring(index + 1, lastIndex));
                // The observable fields are updated on the UI thread, not on the io thread running
                // this loop.
                PoolManager.runUiThread(() -> {
                    showPing(ping);
                });
            }

        } catch (Exception e) {
            // A failed exec, or a summary line in another shape that makes the substring or parse
            // throw, ends here and leaves the ping fields at "--".
            e.printStackTrace();
        } finally {
            // Runs on every path, so the reader is closed and the child process ended even after a
            // parse failure.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
    }

    private void showPing(int ping) {
        pingValue.set(String.valueOf(ping));

        String level = "";
        int color = Color.GREEN;
        // Example: a ping of 90 passes the first two tests and stops at under 100, giving the
        // third label in yellow; 200 or more is red.
        if (ping < 50) {
            level = "极好";
            color = Color.GREEN;
        } else if (ping < 80) {
            level = "较好";
            color = Color.GREEN;
        } else if (ping < 100) {
            level = "一般";
            color = Color.YELLOW;
        } else if (ping < 200) {
            level = "较差";
            color = Color.YELLOW;
        } else {
            level = "极差";
            color = Color.RED;
        }

        pingLevel.set(SpanUtil.build(level).setTextColor(0, 2, color).toCharSequence());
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
        return R.layout.activity_game_boost;
    }

    private void openPermissionGuide() {
        startActivity(new Intent(this, PermissionGuiActivity.class));
    }

    public void onBoostClick() {
        if (ObjectUtil.isEmpty(selectedPackage)) {
            Toast.makeText(GameBoostActivity.this, "请选择需要加速的应用", Toast.LENGTH_SHORT).show();
            return;
        }

        if (interstitialAd != null) {
            interstitialAd.show(new AdShowCallback() {
                @Override
                public void onAdShowed() {
                    AdShowHooks.attach(this);
                }

                @Override
                public void onSuccess() {

                }

                // Both a failed show and a closed ad lead to the launch screen; onSuccess and
                // onClick start nothing.
                @Override
                public void onError() {
                    startActivity(GameBoostLunchActivity.createIntent(getApplicationContext(), selectedPackage));
                }

                @Override
                public void onClick() {

                }

                @Override
                public void onClose() {
                    startActivity(GameBoostLunchActivity.createIntent(getApplicationContext(), selectedPackage));
                }

                @Override
                public void onAdDismissed() {

                }
            });
            // Cleared right after requesting the show, so a second tap goes straight to the launch
            // screen.
            interstitialAd = null;
            return;
        }
        startActivity(GameBoostLunchActivity.createIntent(GameBoostActivity.this, selectedPackage));
    }
}
