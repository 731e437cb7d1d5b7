/*
 * Shows two video lists from CleanVideoViewModel, each in its own CleanImageAdapter, along with
 * title, count and size texts that the layout reads through ObservableFields.
 * initActivityViewModel wires six view-model streams, each to one update method. initOthers builds
 * the adapters, the LoadingDialog and the permission helper that those methods and onResume use.
 * onResume starts a scan whenever write-external-storage permission is held. Tapping an item in
 * either list, or using the matching click handler, opens SelectVideoCleanActivity: the first list
 * passes true and the second passes false.
 */
package com.caldetra.image.processing.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.ui.adapters.CleanImageAdapter;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.viewmodel.CleanVideoViewModel;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.log.Logger;
import com.tortazo.result.Result;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

public class CleanVideoActivity extends BaseActivity implements StatusBarColor, StatusBarTextColorBlack {

    private static final String TAG = "CleanImageActivity";
    /**
     * Filled from getLargeVideos through updateImageList.
     */
    public CleanImageAdapter imageAdapter;
    /**
     * Filled from getRecordVideos through updateScreenList.
     */
    public CleanImageAdapter screenAdapter;
    private CleanVideoViewModel viewModel;
    private LoadingDialog loadingDialog;
    private Result result;
    /**
     * Set from getLargeVideosText.
     */
    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableField<String> imageCountText = new ObservableField<>();
    /**
     * Set from getRecordText, not from the large-video stream.
     */
    public ObservableField<String> imageSizeText = new ObservableField<>();
    public ObservableField<String> screenCountText = new ObservableField<>();


    private void updateTitle(String title) {
        titleText.set(title);
    }

    /**
     * A null list means loading: the adapter is cleared and the dialog shown. Any non-null list,
     * even an empty one, closes the dialog and replaces the items.
     */
    private void updateImageList(List videos) {
        imageAdapter.clean();
        if (videos == null) {
            loadingDialog.show();
            return;
        }

        loadingDialog.dismiss();
        imageAdapter.addItem(videos);
    }

    private void updateImageCount(String countText) {
        imageCountText.set(countText);
    }

    private void updateImageSize(String sizeText) {
        imageSizeText.set(sizeText);
    }

    /**
     * Unlike updateImageList, this never touches the dialog. A null list and an empty list both
     * leave the adapter cleared.
     */
    private void updateScreenList(List videos) {
        screenAdapter.clean();
        if (ObjectUtil.isEmpty(videos)) {
            return;
        }

        screenAdapter.addItem(videos);
    }

    private void updateScreenCount(String countText) {
        screenCountText.set(countText);
    }


    /**
     * Position and id are ignored, so every item opens the same selection screen.
     */
    private void onImageItemClick(View view, int position, long id) {
        openImageClean();
    }

    private void onScreenItemClick(View view, int position, long id) {
        openScreenClean();
    }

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
    protected void bindModel() {
        super.bindModel();

        bindModel(1, this);

    }

    @Override
    protected void initActivityViewModel(ViewModelProvider factory) {
        super.initActivityViewModel(factory);

        viewModel = factory.get(CleanVideoViewModel.class);
        // Each stream feeds exactly one update method, with this activity as the lifecycle owner.
        viewModel.getLargeVideosText().observe(this, text -> updateTitle(text));
        viewModel.getLargeVideos().observe(this, lists -> updateImageList(lists));
        viewModel.getLargeVideoCountText().observe(this, countText -> updateImageCount(countText));
        viewModel.getRecordText().observe(this, sizeText -> updateImageSize(sizeText));
        viewModel.getRecordVideos().observe(this, videos -> updateScreenList(videos));
        viewModel.getRecordCountText().observe(this, countText -> updateScreenCount(countText));
    }

    @Override
    protected void initOthers() {
        super.initOthers();

        imageAdapter = new CleanImageAdapter(this);
        imageAdapter.setOnItemClickListener((view, position, id) -> onImageItemClick(view, position, id));

        screenAdapter = new CleanImageAdapter(this);
        screenAdapter.setOnItemClickListener((view, position, id) -> onScreenItemClick(view, position, id));

        loadingDialog = new LoadingDialog(this);

        result = new Result.Build(this).build();
        String[] permissions = result.check(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (ObjectUtil.isNotEmpty(permissions)) {
            // Nothing is scanned until the user accepts this dialog and the request comes back
            // with an empty array.
            new AuthorityDialog(this, getString(2131820828), () -> requestStoragePermission(permissions)).show();
        }
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    @Override
    public int layout() {
        return 2131492904;
    }

    public void exit() {
        finish();
    }

    public void openImageClean() {
        Logger.e(TAG, "imageClick");

        // Passing true here and false in openScreenClean is the only difference between the two
        // entry points.
        Intent intent = SelectVideoCleanActivity.newIntent(this, true);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        String permissions[] = result.check(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Missing permission skips the scan on this resume; initOthers' dialog is the path that
        // requests it.
        if (ObjectUtil.isNotEmpty(permissions)) {
            return;
        }

        loadingDialog.show();
        viewModel.startScan();
    }

    public void openScreenClean() {
        Logger.e(TAG, "screen");

        Intent intent = SelectVideoCleanActivity.newIntent(this, false);
        startActivity(intent);
    }

}
