/*
 * Maintains a live list of installed non-system apps other than this one, with icon, label,
 * version, update time and data size, sorted largest first by the initial scan. loadIfNeeded runs
 * that scan through PoolManager.io and posts the result on the UI thread. A receiver registered in
 * the constructor and unregistered in onCleared handles package added, replaced and removed
 * broadcasts, editing the same list in place and firing addedApp, replacedApp or removedApp
 * alongside a re-post of the list. The scan and the receiver share storageProvider and
 * packageManager.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.appstorage.AppStorageInfo;
import com.caldetra.image.processing.appstorage.AppStorageProvider;
import com.caldetra.image.processing.models.InstallApkModel;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.PackageUtil;

import java.util.ArrayList;
import java.util.List;

public class InstallApkViewModel extends AndroidViewModel {
    private MutableLiveData<List<InstallApkModel>>installedApps=new MutableLiveData<>();
    private MutableLiveData<InstallApkModel>removedApp=new MutableLiveData<>();
    private MutableLiveData<InstallApkModel>addedApp=new MutableLiveData<>();
    private MutableLiveData<InstallApkModel>replacedApp=new MutableLiveData<>();
    /**
     * Registered without a handler, so onReceive runs on the main thread and may call setValue
     * directly.
     */
    private BroadcastReceiver packageReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (ObjectUtil.isEmpty(intent))return;
            Uri uri=intent.getData();
            if (ObjectUtil.isEmpty(uri))return;

            // Package broadcasts carry a package: URI whose scheme-specific part is the name;
            // package:pkg.a yields pkg.a.
            String packageName=uri.getSchemeSpecificPart();
            if (ObjectUtil.isEmpty(packageName))return;

            // These literals are the values of Intent.ACTION_PACKAGE_REMOVED, ACTION_PACKAGE_ADDED
            // and ACTION_PACKAGE_REPLACED.
            if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")){
                List<InstallApkModel>apks=installedApps.getValue();
                // With no list yet there is nothing to remove.
                if (ObjectUtil.isEmpty(apks)){
                    return;
                }

                InstallApkModel finder=null;
                // Linear search by packageName; the first match is taken.
                for (InstallApkModel e:apks){
                    if (packageName.equals(e.packageName)){

                        finder=e;
                        break;

                    }
                }


                // Packages absent from the list, such as system apps the scan filtered out, are
                // ignored.
                if (ObjectUtil.isEmpty(finder)){
                    return;
                }
                apks.remove(finder);
                removedApp.setValue(finder);
                installedApps.setValue(apks);
            }else if(intent.getAction().equals("android.intent.action.PACKAGE_ADDED")){
                InstallApkModel modelInfo=new InstallApkModel();
                modelInfo.packageName=packageName;
                AppStorageInfo appStorageInfo=storageProvider.getAppStorageInfo(packageName);
                try {
                    // If the package cannot be found, the empty catch drops the event without
                    // posting.
                    PackageInfo packageInfo=packageManager.getPackageInfo(packageName,0);
                    modelInfo.size=appStorageInfo.dataBytes;
                    modelInfo.ico=PackageUtil.getAppIco(packageManager,packageInfo);
                    String apkName= PackageUtil.apkName(getApplication(),packageInfo)
                            .toString();
                    modelInfo.name=apkName;
                    // Here the version comes from PackageUtil.versionName, while the scan reads
                    // packageInfo.versionName directly.
                    modelInfo.version= PackageUtil.versionName(packageInfo);
                    modelInfo.date=packageInfo.lastUpdateTime;
                    List<InstallApkModel>apks=installedApps.getValue();
                    // A broadcast arriving before the first scan posts starts a new list.
                    apks=apks==null?new ArrayList<>():apks;
                    // Appended at the end, so the list is no longer strictly ordered by size.
                    apks.add(modelInfo);
                    // addedApp fires before the list update, as removedApp does, so the row is
                    // not added twice.
                    addedApp.setValue(modelInfo);
                    installedApps.setValue(apks);
                } catch (PackageManager.NameNotFoundException e) {

                }
            }else if (intent.getAction().equals("android.intent.action.PACKAGE_REPLACED")){

                InstallApkModel modelInfo=new InstallApkModel();
                modelInfo.packageName=packageName;
                AppStorageInfo appStorageInfo=storageProvider.getAppStorageInfo(packageName);
                try {
                    PackageInfo packageInfo=packageManager.getPackageInfo(packageName,0);
                    modelInfo.size=appStorageInfo.dataBytes;
                    modelInfo.ico=PackageUtil.getAppIco(packageManager,packageInfo);
                    String apkName= PackageUtil.apkName(getApplication(),packageInfo)
                            .toString();
                    modelInfo.name=apkName;
                    modelInfo.version= PackageUtil.versionName(packageInfo);
                    modelInfo.date=packageInfo.lastUpdateTime;
                } catch (PackageManager.NameNotFoundException e) {
                    // A package that cannot be resolved leaves everything unchanged.
                    return;
                }

                List<InstallApkModel>apks=installedApps.getValue();
                // Without a list, a one-element list is posted, and here the list is set before
                // replacedApp fires.
                if (ObjectUtil.isEmpty(apks)){
                    List<InstallApkModel>list=new ArrayList<>();
                    list.add(modelInfo);
                    installedApps.setValue(list);
                    replacedApp.setValue(modelInfo);
                }else {
                    // remove finds the old entry through InstallApkModel.equals; the fresh model
                    // then goes to the end.
                    apks.remove(modelInfo);
                    apks.add(modelInfo);
                    replacedApp.setValue(modelInfo);
                    installedApps.setValue(apks);

                }
            }
        }
    };
    /**
     * Both are assigned in the constructor before registerReceiver, so the receiver above finds
     * them set when a broadcast arrives.
     */
    private AppStorageProvider storageProvider;
    private PackageManager packageManager;
    public InstallApkViewModel(@NonNull Application application) {
        super(application);
        storageProvider=new AppStorageProvider.AppStorageProviderFactory(application).create();
        packageManager=application.getPackageManager();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        // Package broadcasts carry a data URI, and a filter without a data scheme would not match
        // intents that have data.
        intentFilter.addDataScheme("package");
        // Registered on the Application context, so it keeps receiving until onCleared unregisters
        // it.
        application.registerReceiver(packageReceiver,intentFilter);

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Pairs with the registration in the constructor; without it the Application would keep
        // referencing the receiver and this cleared model.
        getApplication().unregisterReceiver(packageReceiver);
    }

    // Largest apps first
    private static int compareBySize(InstallApkModel model1,InstallApkModel model2){
        // Arguments are swapped: sizes 10 and 50 give Long.compare(50, 10) = 1, so the 10-byte app
        // sorts after the 50-byte one; Long.compare keeps the sign right for any two sizes.
        return Long.compare(model2.size,model1.size);
    }
    private void postInstalledApps(List<InstallApkModel> installApkModels){
        // Called only through runUiThread, since LiveData.setValue must run on the main thread.
        installedApps.setValue(installApkModels);
    }
    private void loadInstalledApps(){
        List<ApplicationInfo>applicationInfoList= packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

        List<InstallApkModel>result;
        if(ObjectUtil.isNotEmpty(applicationInfoList)){
            result=new ArrayList<>(applicationInfoList.size());
            for(ApplicationInfo applicationInfo:applicationInfoList){

                // Same filtering as the hot app scan: system-flagged apps and this app are
                // skipped.
                if((applicationInfo.flags&ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }

                if (applicationInfo.packageName.equals(getApplication().getPackageName())){
                    continue;
                }

                try {

                    PackageInfo packageInfo=packageManager.getPackageInfo(applicationInfo.packageName,0);
                    InstallApkModel installApkModel=new InstallApkModel();
                    // The icon uses a PackageInfo from packageName2PackageInfo rather than the
                    // packageInfo fetched just above.
                    installApkModel.ico=PackageUtil.getAppIco(packageManager,PackageUtil.packageName2PackageInfo(getApplication(),
                            applicationInfo.packageName));
                    String apkName=PackageUtil.apkName(getApplication(),packageInfo).toString();
                    installApkModel.name=apkName;
                    installApkModel.packageName=applicationInfo.packageName;
                    installApkModel.date=packageInfo.lastUpdateTime;
                    installApkModel.version=packageInfo.versionName;
                    AppStorageInfo appStorageInfo=storageProvider
                            .getAppStorageInfo(installApkModel.packageName);
                    // A null storage result leaves size unset and still keeps the app.
                    if (ObjectUtil.isNotEmpty(appStorageInfo)){
                        installApkModel.size=appStorageInfo.dataBytes;
                    }
                    result.add(installApkModel);

                }catch (Exception e){
                    // Any failure for one package is printed and only that package is skipped.
                    e.printStackTrace();
                }
            }
        }else {
            result=new ArrayList<>();
        }
        List<InstallApkModel> dataSet=result;
        // Sorted in place before posting, so observers get the ordered list at once.
        dataSet.sort((o1, o2) -> compareBySize(o1,o2));
        PoolManager.runUiThread(()->postInstalledApps(dataSet));
    }

    public LiveData<InstallApkModel>getAddedApp(){
        return addedApp;
    }

    public LiveData<List<InstallApkModel>>getInstalledApps(){
        return installedApps;
    }

    public LiveData<InstallApkModel>getRemovedApp(){
        return removedApp;
    }

    public LiveData<InstallApkModel>getReplacedApp(){
        return replacedApp;
    }

    public void loadIfNeeded() {
        // A non-empty list already held skips the scan, so repeated calls keep the receiver's
        // edits instead of rebuilding.
        if (ObjectUtil.isNotEmpty(installedApps.getValue()))return;
        PoolManager.io(this::loadInstalledApps);
    }
}
