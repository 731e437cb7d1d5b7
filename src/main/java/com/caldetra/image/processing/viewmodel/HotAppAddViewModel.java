/*
 * Splits installed non-system apps, other than this one, into hot and candidate lists, treating
 * any package name stored as a key in the hot_app shared preferences as hot. reload scans the
 * package manager through PoolManager.io and posts both lists, then a hotChanged signal, on the UI
 * thread. addHotApp and removeHotApp move one model between the two live lists in place, fire
 * addedApp or removedApp, and add or delete the preference key so the next reload gives the same
 * split. Both read the lists' current values, so a reload must have posted first.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.appstorage.AppStorageInfo;
import com.caldetra.image.processing.appstorage.AppStorageProvider;
import com.caldetra.image.processing.models.InstallApkModel;
import com.tortazo.shared.SharedManager;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.PackageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotAppAddViewModel extends AndroidViewModel {
    private MutableLiveData<List<InstallApkModel>>candidateApps=new MutableLiveData<>();
    private MutableLiveData<List<InstallApkModel>>hotApps=new MutableLiveData<>();
    /**
     * Set last in postResults, so an observer of it finds both lists already updated; the payload
     * is a throwaway Object.
     */
    private MutableLiveData<Object>hotChanged =new MutableLiveData<>();
    /**
     * Public mutable fields; getAddedApp and getRemovedApp return these same objects typed as
     * LiveData.
     */
    public MutableLiveData<InstallApkModel>addedApp=new MutableLiveData<>();
    public MutableLiveData<InstallApkModel>removedApp=new MutableLiveData<>();

    public HotAppAddViewModel(@NonNull Application application) {
        super(application);
    }

    private void postResults(List<InstallApkModel>normalApps,List<InstallApkModel> hots){
        candidateApps.setValue(normalApps);
        hotApps.setValue(hots);
        hotChanged.setValue(new Object());
    }

    private void loadInstalledApps(){
        PackageManager packageManager=getApplication().getPackageManager();
        List<ApplicationInfo>applicationInfoList= packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        List<InstallApkModel>result;
        AppStorageProvider appStorageProvider=new AppStorageProvider
                .AppStorageProviderFactory(getApplication()).create();
        if(ObjectUtil.isNotEmpty(applicationInfoList)){
            result=new ArrayList<>(applicationInfoList.size());
            for(ApplicationInfo applicationInfo:applicationInfoList){

                // Bitwise test: any app with FLAG_SYSTEM set is left out of both lists, and the
                // next check drops this app's own package.
                if((applicationInfo.flags&ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }

                if (applicationInfo.packageName.equals(getApplication().getPackageName())){
                    continue;
                }

                try {

                    // Throws NameNotFoundException if the package disappeared after the listing;
                    // the catch below then skips only this app.
                    PackageInfo packageInfo=packageManager.getPackageInfo(applicationInfo.packageName,0);
                    InstallApkModel installApkModel=new InstallApkModel();
                    installApkModel.ico=PackageUtil.getAppIco(getApplication()
                            .getPackageManager(),PackageUtil.packageName2PackageInfo(getApplication(),
                            applicationInfo.packageName));
                    AppStorageInfo appStorageInfo=appStorageProvider.getAppStorageInfo(applicationInfo.packageName);
                    // If getAppStorageInfo returns null, this read throws and the app is dropped
                    // by the catch, whereas InstallApkViewModel keeps such apps with no size.
                    long storage=appStorageInfo.dataBytes;
                    installApkModel.size=storage;
                    String apkName= PackageUtil.apkName(getApplication(),packageInfo).toString();
                    installApkModel.name=apkName;
                    installApkModel.packageName=applicationInfo.packageName;
                    installApkModel.date=packageInfo.lastUpdateTime;
                    installApkModel.version=packageInfo.versionName;

                    result.add(installApkModel);

                }catch (Exception e){
                    continue;
                }

            }
        }else {

            // No installed apps yields empty candidate and hot lists, which are still posted.
            result=new ArrayList<>();
        }

        List<InstallApkModel>notHots=new ArrayList<>();
        List<InstallApkModel>resultHots=new ArrayList<>();
        if (ObjectUtil.isNotEmpty(result)){
            // Only key presence is tested, never the stored value; a key pkg.a sends the model
            // whose packageName is pkg.a to the hot list.
            Map<String,?>hotMaps=SharedManager.getSharedPreferences(
                    "hot_app",getApplication()).getAll();
            for (InstallApkModel e:result){
                if(hotMaps.containsKey(e.packageName)){

                    resultHots.add(e);


                }else {

                    notHots.add(e);
                }
            }
        }


        List<InstallApkModel>notHotApps=notHots;
        List<InstallApkModel>hotApps=resultHots;
        // The posted list objects become the ones addHotApp and removeHotApp later edit in place.
        PoolManager.runUiThread(()->postResults(notHotApps,hotApps));
    }



    public void addHotApp(InstallApkModel apkModel){
        // indexOf uses equals; a model not in the current candidate list is ignored and nothing is
        // stored.
        if (candidateApps.getValue().indexOf(apkModel)<0){
            return;
        }

        // A key already present means the app is hot, so a second copy is not added.
        if (SharedManager.getSharedPreferences(
                "hot_app",getApplication()).contains(apkModel.packageName)){
            return;
        }

        // Observers get addedApp before the preference is committed. The app moves to the hot
        // list, so it can be removed again before the next reload.
        candidateApps.getValue().remove(apkModel);
        hotApps.getValue().add(apkModel);
        addedApp.setValue(apkModel);
        // putBoolean stores true, though loadInstalledApps and the check above read only the key;
        // commit writes synchronously before returning.
        SharedManager.getSharedPreferences(
                "hot_app",getApplication()).edit().putBoolean(apkModel.packageName,true)
                .commit();

    }

    public LiveData<List<InstallApkModel>>getHotApps(){
        return hotApps;
    }

    public LiveData<InstallApkModel>getAddedApp(){
        return addedApp;
    }

    public LiveData<Object>getHotChanged(){
        return hotChanged;
    }

    public LiveData<InstallApkModel>getRemovedApp(){
        return removedApp;
    }

    public LiveData<List<InstallApkModel>>getCandidateApps(){
        return candidateApps;
    }

    public void removeHotApp(InstallApkModel installApkModel){
        // Only apps in the current hot list can be removed. The app moves back to the candidate
        // list, so it can be added again before the next reload.
        if (hotApps.getValue().indexOf(installApkModel)<0){
            return;
        }
        hotApps.getValue().remove(installApkModel);
        candidateApps.getValue().add(installApkModel);
        removedApp.setValue(installApkModel);

        // Deleting the key is what moves the app back to the candidates on the next reload.
        SharedManager.getSharedPreferences(
                "hot_app",getApplication()).edit().remove(installApkModel.packageName)

                .commit();
    }

    public void reload() {
        // Every call rescans and posts new list objects, so any reference to the previous lists
        // stops tracking later changes.
        PoolManager.io(this::loadInstalledApps);
    }
}
