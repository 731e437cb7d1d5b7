/*
 * Lists the large images and screenshots reported by CleanImageViewModel and opens
 * SelectImageCleanActivity for either group. initActivityViewModel connects the view model's
 * LiveData outputs to the observable text fields and to two CleanImageAdapter lists. initOthers
 * builds the adapters and the dialog, and asks for WRITE_EXTERNAL_STORAGE when it is missing.
 * startScan runs after a grant and in every onResume while the permission is held, so the lists
 * refresh each time the screen returns. The loading dialog shown for a scan closes when a non-null
 * large-image list arrives.
 */
package com.caldetra.image.processing.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.ui.adapters.CleanImageAdapter;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.viewmodel.CleanImageViewModel;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.log.Logger;
import com.tortazo.result.Result;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

/**
 * 清理图片
 */
public class CleanImageActivity extends BaseActivity implements StatusBarColor,
        StatusBarTextColorBlack{
    private final static String TAG = "CleanImageActivity";


    /**
     * Receives the view model's large-images summary text.
     */
    public ObservableField<String> titleText;

    /**
     * 大图
     */
    public ObservableField<String> imageCountText;
    public CleanImageAdapter imageAdapter;

    /**
     * 截屏
     */
    public ObservableField<String> screenCountText;
    public CleanImageAdapter screenAdapter;

    /**
     * Receives the screenshot count, through showStatus.
     */
    public ObservableField<String> statusText;
    private Result permissionHelper;
    private LoadingDialog loadingDialog;
    private CleanImageViewModel viewModel;

    public CleanImageActivity() {
        titleText = new ObservableField<>();
        imageCountText = new ObservableField<>();
        screenCountText = new ObservableField<>();
        statusText = new ObservableField<>();
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1,this);
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider viewModelProvider) {
        super.initActivityViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(
                CleanImageViewModel.class);
        // Each LiveData is observed with this activity as owner, so updates arrive only while it
        // is active and stop when it is destroyed.
        viewModel.getLargeImagesSummary().observe(this, this::showTitle);
        viewModel.getLargeImages().observe(this, this::updateImageList);
        viewModel.getLargeImageCount().observe(this, this::showImageCount);
        viewModel.getScreenshotSummary().observe(this, this::showScreenCount);
        viewModel.getScreenshots().observe(this, this::updateScreenList);

        // The screenshot count goes to statusText, while screenCountText receives the screenshot
        // summary.
        viewModel.getScreenshotCount().observe(this, this::showStatus);
    }

    private void showTitle(String title) {
        this.titleText.set(title);
    }

    private void updateImageList(List storeFileList) {
        // Clearing first keeps an old list from mixing with a new one. A null list counts as a
        // scan still running and shows the loading dialog; a non-null list dismisses it.
        imageAdapter.clean();
        if (storeFileList == null) {//请求数据
            loadingDialog.show();
            return;
        }
        loadingDialog.dismiss();
        imageAdapter.addItem(storeFileList);
    }

    private void showImageCount(String imageCount) {
        this.imageCountText.set(imageCount);
    }

    private void showScreenCount(String screenCount) {
        this.screenCountText.set(screenCount);
    }

    private void updateScreenList(List storeFileList) {
        screenAdapter.clean();
        // A null or empty screenshot list leaves the adapter empty and, unlike the image list,
        // does not touch the loading dialog.
        if (ObjectUtil.isEmpty(storeFileList)) return;
        screenAdapter.addItem(storeFileList);
    }

    private void showStatus(String status) {
        this.statusText.set(status);
    }

    /**
     * The view, position and id are unused; a tap on any item opens the large-image cleaner.
     */
    private void onImageItemClick(View v, int position, long id) {
        openImageClean();
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        imageAdapter = new CleanImageAdapter(this);
        imageAdapter.setOnItemClickListener(this::onImageItemClick);
        screenAdapter = new CleanImageAdapter(this);
        screenAdapter.setOnItemClickListener(this::onScreenItemClick);
        loadingDialog = new LoadingDialog(this);
        permissionHelper = new Result.Build(this).build();
        String[] strings = permissionHelper.check(
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The dialog appears only when storage permission is missing; its action requests the
        // denied permissions.
        if (ObjectUtil.isNotEmpty(strings)) {
            new AuthorityDialog(this,getString(2131820828),
                    () -> requestStoragePermission(strings)).show();
        }
    }

    private void onScreenItemClick(View v, int position, long id) {
        openScreenClean();
    }

    @Override
    public int layout() {
        return 2131492901;
    }

    private void onStoragePermissionResult(@NonNull String[] deniedPermissions) {
        // A denial leaves the lists as they are; a grant starts a scan at once.
        if (ObjectUtil.isNotEmpty(deniedPermissions)) {
            return;
        }
        loadingDialog.show();
        viewModel.startScan();
    }

    private void requestStoragePermission(@NonNull String[] permissions) {
        permissionHelper.requestPermissions(0,
                this::onStoragePermissionResult, permissions);
    }

    public void onBackClick() {
        finish();
    }

    public void openScreenClean() {
        Logger.e(TAG, "screen");
        // The newIntent flag is false for screenshots and true for large images.
        Intent intent=SelectImageCleanActivity.newIntent(this,false);
        startActivity(intent);
    }

    public void openImageClean() {
        Logger.e(TAG, "imageClick");
        Intent intent = SelectImageCleanActivity.newIntent(this, true);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This uses permissionHelper and viewModel, so initOthers and initActivityViewModel must
        // have set them first.
        String[] strings = permissionHelper.check(
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (ObjectUtil.isNotEmpty(strings))
            return;
        loadingDialog.show();
        viewModel.startScan();
    }

    @Override
    public int statusBarColor() {
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        return -1;
    }
}
