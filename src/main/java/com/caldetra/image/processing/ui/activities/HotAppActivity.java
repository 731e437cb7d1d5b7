/*
 * Shows the apps marked as hot, stored as keys of the "hot_app" shared preferences, and opens
 * cleaning screens for them. Each resume clears the list, shows a loading dialog and rebuilds the
 * list on an io thread. The result is posted back to the UI thread, where it replaces the adapter
 * contents and closes the dialog. Tapping an app opens AppCleanActivity with its package; other
 * actions open HotAppAddActivity, CleanWeiXinActivity or CleanQQActivity.
 */
package com.caldetra.image.processing.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.InstallApkModel;
import com.caldetra.image.processing.ui.adapters.HotAppAdapter;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.shared.SharedManager;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.PackageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class HotAppActivity extends BaseActivity implements StatusBarColor {
    public HotAppAdapter adapter;
    private LoadingDialog loadingDialog;
    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    public void openAddApp() {
        startActivity(new Intent(this, HotAppAddActivity.class));
    }

    public void closeActivity() {
        finish();
    }

    @Override
    protected void initOthers() {
        super.initOthers();

        // adapter and loadingDialog are used by onResume, so initOthers must create them before
        // the first resume.
        adapter = new HotAppAdapter(this);
        loadingDialog = new LoadingDialog(this);
        adapter.setOnItemClickListener((view, position, id) -> onItemClick(view, position, id));
    }

    private void onItemClick(View view, int position, long id) {
        Intent intent = new Intent(this, AppCleanActivity.class);
        InstallApkModel item = adapter.getItem(position);
        // AppCleanActivity receives the tapped app under the "package" extra.
        intent.putExtra("package", item.packageName);
        startActivity(intent);
    }

    @Override
    public int statusBarColor() {
        return getColor(R.color.color57);
    }

    @Override
    public int layout() {
        return R.layout.activity_hot_app;
    }

    public void openWeixin() {
        startActivity(new Intent(this, CleanWeiXinActivity.class));
    }

    public void openQq() {
        startActivity(new Intent(this, CleanQQActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so apps added in HotAppAddActivity appear on return. Each load's
        // result replaces the list, so two quick resumes leave no duplicates.
        adapter.clean();
        loadingDialog.show();
        PoolManager.io(() -> loadInstalledApps());
    }

    private void loadInstalledApps() {
        List<InstallApkModel> list = new ArrayList<>();
        SharedPreferences sharedPreferences = SharedManager.getSharedPreferences("hot_app", getApplication());
        // Only the keys matter here; the stored values are never read.
        Set<String> keySet = sharedPreferences.getAll().keySet();

        for (String pkg : keySet) {
            InstallApkModel model = new InstallApkModel();

            PackageInfo info = PackageUtil.packageName2PackageInfo(getApplication(), pkg);
            // A key whose package yields no PackageInfo is skipped, so the list can be shorter
            // than the key set.
            if (ObjectUtil.isEmpty(info)){
                continue;
            }

            model.name = PackageUtil.apkName(getApplication(), info).toString();
            model.ico = PackageUtil.getAppIco(getPackageManager(), info);
            model.packageName = pkg;
            list.add(model);
        }

        // The list is built off the UI thread and only handed to the adapter on the UI thread.
        PoolManager.runUiThread(() -> {
            onAppsLoaded(list);
        });
    }

    private void onAppsLoaded(List<InstallApkModel> list) {
        adapter.clean();
        adapter.addItem(list);
        // The dialog closes only after the new rows are in place.
        loadingDialog.dismiss();
    }
}
