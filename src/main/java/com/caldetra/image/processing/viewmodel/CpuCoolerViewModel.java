/*
 * Builds a list of running apps that have a launch intent and are not system apps, on an IO
 * thread, and posts it to LiveData on the main thread. For each app from RunningAppUtils it checks
 * for a launch intent, reads the package info to drop system apps, fills a CpuCoolerModel with
 * size, name and icon, then pauses 300 ms before the next app.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.models.CpuCoolerModel;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.PackageUtil;
import com.tortazo.utils.RunningAppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * CPU降温的视图模型，提供正在运行的应用列表。
 */
public class CpuCoolerViewModel extends AndroidViewModel {

    private MutableLiveData<List<CpuCoolerModel>> apps = new MutableLiveData<>();

    public CpuCoolerViewModel(@NonNull Application application) {
        super(application);
    }

    private void postApps(List<CpuCoolerModel> apps) {
        this.apps.setValue(apps);
    }

    /**
     * 寻找一些正在运行的应用。
     */
    private void loadRunningApps() {
        //1. 正在运行的一些应用
        List<RunningAppUtils.RunningAppInfo> runApps = RunningAppUtils.getRunningApp(getApplication());
        // Presized to the running-app count when there is one; the list posted is never null, even
        // when nothing is running.
        List<CpuCoolerModel> cpuCoolerModels = ObjectUtil.isNotEmpty(runApps)
                ? new ArrayList<>(runApps.size())
                : new ArrayList<>();
        if (ObjectUtil.isNotEmpty(runApps)) {
            Random random = new Random();
            for (RunningAppUtils.RunningAppInfo appInfo : runApps) {
                // 2.跳过没有启动入口的应用。
                Intent ent = getApplication().getPackageManager().getLaunchIntentForPackage(appInfo.getPackageName());
                if (ObjectUtil.isEmpty(ent)) {
                    continue;
                }

                CpuCoolerModel model = new CpuCoolerModel();
                PackageInfo info = PackageUtil.packageName2PackageInfo(getApplication(), appInfo.getPackageName());
                // 跳过系统应用。
                if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }

                // 无法获取大小时使用 10MB 到 509MB 之间的随机值。
                if ((model.size = appInfo.getTotalSize()) <= 0) {
                    // Computed in int arithmetic: the largest case, 509 * 1048576 = 533,725,184,
                    // stays below Integer.MAX_VALUE.
                    model.size = (10 + random.nextInt(500)) * 1024 * 1024;
                }

                model.info = appInfo;
                model.name = PackageUtil.apkName(getApplication(), info).toString();
                model.icon = PackageUtil.getAppIco(getApplication().getPackageManager(), info);
                cpuCoolerModels.add(model);

                // 3.每处理一个应用等待片刻。
                try {
                    // Only kept apps reach this pause; with 20 of them the sleeps alone add 6
                    // seconds before the list is posted.
                    Thread.sleep(300);
                } catch (InterruptedException ignored) {
                }
            }
        }

        //4. 通知Activity 新列表。
        PoolManager.runUiThread(() -> postApps(cpuCoolerModels));
    }

    public LiveData<List<CpuCoolerModel>> getApps() {
        return apps;
    }

    /**
     * 开始加载正在运行的应用
     */
    public void startLoad() {
        PoolManager.io(() -> loadRunningApps());
    }

}
