/*
 * Sets up process-wide state for the app. The static block installs default header and footer
 * creators for SmartRefreshLayout. The constructor adds an Android log sink and sets a TLS default
 * socket factory for HttpsURLConnection. onCreate registers on the EventBus, pre-initialises
 * statistics and tracks the current activity through lifecycle callbacks. It also sends the user
 * back to the launcher activity with a "showAd" flag after 15 s in the background. It runs
 * initSdks when the "agreement" flag in the "config" preferences is already true. In the main
 * process on API 25 and up, it publishes dynamic shortcuts. currentActivity and adManager are
 * shared by the lifecycle callbacks, onShowAd and the resume handler.
 */
package com.caldetra.image.processing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldetra.base.models.AdEvent;
import com.caldetra.image.ad.AdCallback;
import com.caldetra.image.ad.AdItem;
import com.caldetra.image.ad.AdLoadListener;
import com.caldetra.image.ad.AdManager;
import com.caldetra.image.processing.models.ShortcutModel;
import com.caldetra.image.processing.ui.activities.Splash;
import com.caldetra.image.processing.utils.Constants;
import com.tortazo.databinding.DataBindingApplication;
import com.tortazo.event.bus.EventBus;
import com.tortazo.event.bus.Subscribe;
import com.tortazo.event.bus.ThreadMode;
import com.tortazo.life.AppLife;
import com.tortazo.life.AppLifeListener;
import com.tortazo.log.AndroidLog;
import com.tortazo.log.Logger;
import com.tortazo.shared.SharedManager;
import com.tortazo.statistics.StatisticsManager;
import com.tortazo.statistics.um.UMConfig;
import com.tortazo.utils.IntentUtil;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.PackageUtil;
import com.tortazo.utils.ProcessUtil;
import com.tortazo.utils.RoomUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

public class Application extends DataBindingApplication {
    /**
     * Stays null until initSdks runs. onShowAd answers "error" while it is empty. Each call to
     * initSdks replaces it with a newly built manager.
     */
    public AdManager adManager;
    /**
     * The activity most recently created or resumed. This is a strong reference, cleared only when
     * that same activity is destroyed.
     */
    private Activity currentActivity;
    /**
     * Holds the SystemClock.uptimeMillis() value from the last time the app went to the
     * background. It is -1 until the first pause, which keeps onAppResume from acting before any
     * pause has happened.
     */
    private long pauseTime;

    static {
        // The static initializer runs once, when the class is loaded. These defaults then apply to
        // every SmartRefreshLayout that does not set its own header or footer.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new com.scwang.smart.refresh.footer.ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // This sets white as the primary colour on every layout that gets a default
                // header.
                layout.setPrimaryColorsId(android.R.color.white);
                return new com.scwang.smart.refresh.header.ClassicsHeader(context);
            }
        });
    }

    public Application() {
        Logger.addLog(new AndroidLog());
        try {
            // Any exception is ignored, and the default socket factory is then left as it was.
            SSLContext instance = SSLContext.getInstance("TLS");
            instance.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(instance.getSocketFactory());
        } catch (Exception e1) {}
        pauseTime = -1L;
    }

    /**
     * Builds a new TLS context on each call. On failure it prints the stack trace and returns
     * null, so callers must handle null.
     */
    public static SSLSocketFactory getSslSocketFactory() {
        try {
            SSLContext instance = SSLContext.getInstance("TLS");
            instance.init(null, null, new SecureRandom());
            return instance.getSocketFactory();
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * Initializes the SDKs that may only start after the user accepted the agreement.
     */
    public void initSdks() {
        // Creates the ad manager, statistics and crash reporting. onCreate calls this only when
        // the agreement is already stored.
        RoomUtil.init(this);
        adManager = new AdManager.Builder().appId("YOUR_AD_APP_ID").appName(PackageUtil.apkName(this).toString())
                .context(this).build();
        StatisticsManager.getInstance().init();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * Answers the "showAd" requests that screens post on the EventBus (HuangLi, YiJiChaXunResult):
     * loads a reward ad (AdEvent.REWARD) or an interaction ad (AdEvent.INTER) for the current
     * activity, shows it, and posts "close" or "error" back on the event's name. Without an ad
     * manager or an activity the answer is "error" at once, so the screen goes on.
     */
    @Subscribe(key = "showAd", threadMode = ThreadMode.MAIN)
    public void onShowAd(AdEvent event) {
        // Read now: REWARD and INTER are shared instances whose name the next request changes.
        String key = event.getEventName();
        // Without a manager or an activity, the screen gets "error" at once and nothing is loaded.
        if (ObjectUtil.isEmpty(adManager) || ObjectUtil.isEmpty(currentActivity)) {
            EventBus.getInstance().postProcess(key, "error");
            return;
        }
        // Each request gets its own listener that captures its key. Concurrent requests therefore
        // each answer on their own event name.
        AdLoadListener listener = new AdLoadListener() {
            @Override
            public void onAdLoaded(AdItem ad) {
                // The ad is shown as soon as it loads. onSuccess and onClick post nothing, so only
                // a close or an error ends the request.
                ad.show(new AdCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        EventBus.getInstance().postProcess(key, "error");
                    }

                    @Override
                    public void onClose() {
                        EventBus.getInstance().postProcess(key, "close");
                    }

                    @Override
                    public void onClick() {
                    }
                });
            }

            @Override
            public void onError() {
                EventBus.getInstance().postProcess(key, "error");
            }
        };
        // Only an event whose id equals INTER's loads an interaction ad. Any other id, REWARD
        // included, loads an incentive ad.
        if (event.getId() == AdEvent.INTER.getId()) {
            adManager.loadInteractionAd(listener, currentActivity);
        } else {
            adManager.loadIncentiveAd(listener, currentActivity);
        }
    }

    public void showOpenCameraFailed() {
        Toast.makeText(this, "\u6253\u5f00\u76f8\u673a\u5931\u8d25", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The bus is started by super.onCreate(); this answers the screens' "showAd" requests.
        EventBus.getInstance().register(this);
        // Only pre-initialisation happens here. The full statistics init waits for initSdks.
        StatisticsManager.getInstance().initManager(getApplicationContext())
                .preInit(new UMConfig("YOUR_UMENG_APP_KEY", "test"));
        registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                // Both created and resumed set the field, so it follows the screen the user
                // returns to.
                Application.this.currentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // The identity check keeps a late destroy of an older activity from clearing a
                // newer one that is already resumed.
                if (activity == Application.this.currentActivity) {
                    Application.this.currentActivity = null;
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {}

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                Application.this.currentActivity = activity;
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}

            @Override
            public void onActivityStarted(@NonNull Activity activity) {}

            @Override
            public void onActivityStopped(@NonNull Activity activity) {}
        });
        if (ObjectUtil.isEmpty(AppLife.getLife())) {
            new AppLife(this);
        }
        AppLife.getLife().registerAppLifeListener(new AppLifeListener() {
            @Override
            public void onAppPause() {
                Application.this.pauseTime = SystemClock.uptimeMillis();
            }

            // After 15 s in the background, relaunch the launcher activity so it can show an ad.
            @Override
            public void onAppResume() {
                if (Application.this.pauseTime <= 0L) {
                    return;
                }
                // Example: paused at 100000 and resumed at 110000 gives 10000, which is under
                // 15000, so nothing happens. Resumed at 120000 gives 20000, and the relaunch goes
                // ahead.
                if (SystemClock.uptimeMillis() - Application.this.pauseTime < 15000L) {
                    return;
                }
                // There is no relaunch for an ad until the user has accepted the agreement.
                if (!SharedManager.getSharedPreferences("config", Application.this.getApplicationContext())
                        .getBoolean("agreement", false)) {
                    return;
                }
                if (ObjectUtil.isEmpty(Application.this.currentActivity)) {
                    return;
                }
                Intent intent = IntentUtil.run(Application.this.getApplicationContext(),
                        Application.this.getPackageName());
                if (ObjectUtil.isEmpty(intent)) {
                    return;
                }
                // If the launch intent has no component, nothing is started.
                ComponentName component = intent.getComponent();
                if (!ObjectUtil.isEmpty(component)) {
                    String className = component.getClassName();
                    // Nothing happens when the current screen is already the launcher class, so
                    // the launcher is not stacked on top of itself.
                    if (Application.this.currentActivity.getClass().getName().equals(className)) {
                        return;
                    }
                    try {
                        // An explicit intent to the launcher class, carrying showAd=true. It is
                        // started from the current activity, so the activity context is used
                        // instead of the application context.
                        Intent launchIntent = new Intent(Application.this.getApplicationContext(),
                                Class.forName(component.getClassName()));
                        launchIntent.putExtra("showAd", true);
                        Application.this.currentActivity.startActivity(launchIntent);
                        return;
                    } catch (ClassNotFoundException e1) {
                        e1.printStackTrace();
                        return;
                    }
                }
            }
        });
        if (SharedManager.getSharedPreferences("config", this).getBoolean("agreement", false)) {
            initSdks();
        }
        // initSdks above has already run in every process. Only the shortcut setup below is
        // limited to the main process.
        if (!ProcessUtil.mainProcessName(this).equals(ProcessUtil.myProcessName(this))) {
            return;
        }
        // ShortcutManager only exists from API 25.
        if (Build.VERSION.SDK_INT < 25) {
            return;
        }
        ShortcutManager systemService = getSystemService(ShortcutManager.class);
        try {
            List<ShortcutModel> shortcuts;
            List<ShortcutInfo> list = new ArrayList<>((shortcuts = Constants.shortcuts).size());
            for (ShortcutModel model : shortcuts) {
                // Each shortcut opens Splash with the VIEW action, and the model's action goes in
                // the "action" extra.
                Intent intent = new Intent(this, Splash.class);
                intent.setAction("android.intent.action.VIEW");
                intent.putExtra("action", model.action);
                list.add(new ShortcutInfo.Builder(this, model.id).setShortLabel(model.name).setLongLabel(model.name)
                        .setIcon(Icon.createWithResource(this, model.iconRes)).setIntent(intent).build());
            }
            // Any exception from building or adding the shortcuts is printed, and startup carries
            // on without them.
            systemService.addDynamicShortcuts(list);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}
