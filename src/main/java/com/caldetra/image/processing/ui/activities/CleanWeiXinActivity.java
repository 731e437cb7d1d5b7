/*
 * Drives a cleaning screen backed by CleanWeiXinViewModel. It scans when write-external-storage
 * permission is held, cleans through startClean after a file-manager permission check, and keeps a
 * LoadingDialog up until the view model's result notifier posts a non-empty value. A pending
 * AdItem from notifyChanged is shown with an AdShowCallback whose onAdShowed calls
 * AdShowHooks.attach, and the item is then cleared so it appears only once. initOthers must create
 * result and loadingDialog before onResume runs.
 */
package com.caldetra.image.processing.ui.activities;

import android.Manifest;
import android.graphics.Color;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.ad.AdItem;
import com.caldetra.image.ad.AdShowCallback;
import com.caldetra.image.ad.AdShowHooks;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.viewmodel.CleanWeiXinViewModel;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.result.Result;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.PermissionUtil;

import image.util.ImageListener;

public class CleanWeiXinActivity extends BaseActivity implements StatusBarColor, StatusBarTextColorBlack, ImageListener {

    private CleanWeiXinViewModel viewModel;
    private LoadingDialog loadingDialog;
    /**
     * check here returns the still-missing permissions; an empty array is the only state that
     * scans.
     */
    private Result result;
    private AdItem adCallback;

    /**
     * Empty values are skipped, so the dialog closes only on a real result.
     */
    private void onDataLoaded(Object object) {
        if (ObjectUtil.isEmpty(object)) {
            return;
        }

        loadingDialog.dismiss();
    }

    /**
     * Scans only on an empty array, the same condition onResume uses.
     */
    private void onPermissionGranted(String[] grantedStatus) {
        if (ObjectUtil.isEmpty(grantedStatus)) {
            loadingDialog.show();
            viewModel.startScan();
        }
    }

    private void requestStoragePermission(String[] permissions) {
        result.requestPermissions(0, (grantedStatus) -> onPermissionGranted(grantedStatus), permissions);
    }

    @Override
    public void notifyChanged(AdItem item) {
        adCallback = item;
    }

    @Override
    protected void bindModel() {
        super.bindModel();

        bindModel(1, this);

        bindModel(6, viewModel);
    }

    public void exit() {
        finish();
    }

    public void startClean() {
        // Without file-manager permission the user goes to settings and this call ends before any
        // ad or clean.
        if (!PermissionUtil.checkFileManagerPermission()) {
            PermissionUtil.goSetFileManagerPermission(this);
            return;
        }

        // The pending ad is shown only once
        if (adCallback != null) {
            adCallback.show(new AdShowCallback() {
                @Override
                public void onAdShowed() {
                    // Inside this anonymous class, this is the AdShowCallback itself, not the
                    // activity.
                    AdShowHooks.attach(this);
                }

                @Override
                public void onSuccess() {
                }

                @Override
                public void onAdDismissed() {

                }

                @Override
                public void onClick() {

                }

                @Override
                public void onClose() {
                }

                @Override
                public void onError() {
                }


            });
            // Cleared right after show is called, without waiting for any callback, so a second
            // tap does not show the same item.
            adCallback = null;
        }

        loadingDialog.show();
        viewModel.startClean();
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider factory) {
        super.initActivityViewModel(factory);

        viewModel = factory.get(CleanWeiXinViewModel.class);
        viewModel.getResultNotifier().observe(this, (object) -> onDataLoaded(object));


    }

    @Override
    protected void initOthers() {
        super.initOthers();

        loadingDialog = new LoadingDialog(this);

        result = new Result.Build(this).build();
        String permissions[] = result.check(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (ObjectUtil.isNotEmpty(permissions)) {
            // The permission request waits for the user to accept this dialog.
            new AuthorityDialog(this, getString(2131820828), () -> requestStoragePermission(permissions)).show();
        }
    }

    @Override
    public int layout() {
        return 2131492905;
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    @Override
    protected void onResume() {
        super.onResume();

        String permissions[] = result.check(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runs on every resume, so granting access in settings and returning starts a scan.
        if (ObjectUtil.isEmpty(permissions)) {
            viewModel.startScan();
            loadingDialog.show();
        }
    }
}
