/*
 * Lists installed apps so the user can choose one, and returns the choice to the caller.
 * initAppViewModel subscribes to the view model's installed-app list; initOthers builds the
 * adapter, shows a loading dialog and asks the view model to load if needed. Each delivered list
 * replaces the adapter contents and closes the dialog. Tapping a row finishes with RESULT_OK and
 * the app's package name under the "package" extra, which GameBoostActivity reads in
 * onAddGameResult.
 */
package com.caldetra.image.processing.ui.activities;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.InstallApkModel;
import com.caldetra.image.processing.ui.adapters.GameBoostAddGameAdapter;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.viewmodel.InstallApkViewModel;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

public class GameBoostAddGameActivity extends BaseActivity implements StatusBarColor {
    public GameBoostAddGameAdapter adapter;
    private LoadingDialog loadingDialog;
    private InstallApkViewModel viewModel;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider appProvider) {
        super.initAppViewModel(appProvider);

        viewModel = appProvider.get(InstallApkViewModel.class);
        viewModel.getInstalledApps().observe(this, list -> onAppsLoaded(list));
    }

    @Override
    protected void initOthers() {
        super.initOthers();

        adapter = new GameBoostAddGameAdapter(this);
        adapter.setOnItemClickListener((view, position, id) -> onItemClick(view, position, id));

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // viewModel is dereferenced here, so initAppViewModel must have run before initOthers.
        viewModel.loadIfNeeded();
    }

    private void onItemClick(View view, int position, long id) {
        Intent intent = new Intent();
        InstallApkModel item = adapter.getItem(position);
        intent.putExtra("package", item.packageName);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onAppsLoaded(List installApkModels) {
        loadingDialog.dismiss();

        // Cleared before the empty check, so a null or empty list leaves the list empty instead of
        // showing stale rows.
        adapter.clean();

        if (ObjectUtil.isEmpty(installApkModels)) {
            return;
        }

        adapter.addItem(installApkModels);
    }

    @Override
    public int statusBarColor() {
        return getColor(R.color.color57);
    }

    @Override
    public int layout() {
        return R.layout.activity_game_boost_add_game;
    }

    public void closeActivity() {
        finish();
    }


}
