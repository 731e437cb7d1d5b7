/*
 * Lists either large images or screenshots from CleanImageViewModel, chosen by the "big" extra,
 * lets the user tick rows and deletes the ticked files. Both LiveData streams are observed, and
 * each observer drops its data unless bigImage matches its list. Deleting removes the rows at
 * once, deletes the files on the io pool, rescans them and closes the loading dialog on the UI
 * thread. A stored ad item is shown on the next delete tap that already has permission.
 */
package com.caldetra.image.processing.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.ad.AdItem;
import com.caldetra.image.ad.AdShowCallback;
import com.caldetra.image.ad.AdShowHooks;
import com.caldetra.image.processing.models.SelectImageCleanModel;
import com.caldetra.image.processing.ui.adapters.SelectImageCleanAdapter;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.viewmodel.CleanImageViewModel;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.AndroidFileUtil;
import com.tortazo.utils.FileUtil;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.PermissionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import image.util.ImageListener;

/**
 * 选择图片清理
 */
public class SelectImageCleanActivity extends BaseActivity implements StatusBarColor, StatusBarTextColorBlack, ImageListener {

    public SelectImageCleanAdapter adapter;
    /**
     * True selects the large-image list and false the screenshot list;
     * SelectImageCleanActivity$InstanceState_ saves and restores it.
     */
    public boolean bigImage = true;
    private CleanImageViewModel viewModel;
    private LoadingDialog loadingDialog;
    private AdItem adLoader;

    /**
     * The "big" extra is read back in initOthers, where a missing extra means large images.
     */
    public static Intent newIntent(Context context, boolean big) {
        Intent intent = new Intent(context, SelectImageCleanActivity.class);
        intent.putExtra("big", big);
        return intent;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider provider) {
        super.initActivityViewModel(provider);
        viewModel = provider.get(CleanImageViewModel.class);

        viewModel.getScreenshots().observe(this, this::showSmallImages);
        viewModel.getLargeImages().observe(this, this::showBigImages);
    }

    @Override
    protected void initOthers() {
        super.initOthers();

        bigImage = getIntent().getBooleanExtra("big", true);

        loadingDialog = new LoadingDialog(this);

        adapter = new SelectImageCleanAdapter(this);
        adapter.setOnItemClickListener(this::onItemToggle);

        // Uses the viewModel set in initActivityViewModel; the dialog stays up until the first
        // result arrives on either stream.
        loadingDialog.show();
        viewModel.startScan();
    }

    private void showSmallImages(List<AndroidFileUtil.ImageInfo> data) {
        // The dialog is dismissed before the mode check, so a result on either stream closes it.
        loadingDialog.dismiss();

        if (bigImage) return;

        // An empty or null result leaves any earlier rows in place, because clean is reached only
        // with data.
        if (ObjectUtil.isEmpty(data)) {
            return;
        }

        adapter.clean();

        for (AndroidFileUtil.ImageInfo imageInfo : data) {
            adapter.addItem(new SelectImageCleanModel(imageInfo, false));
        }
    }

    private void showBigImages(List<AndroidFileUtil.ImageInfo> data) {
        loadingDialog.dismiss();

        if (!bigImage) return;

        if (ObjectUtil.isEmpty(data)) {
            return;
        }

        adapter.clean();

        for (AndroidFileUtil.ImageInfo imageInfo : data) {
            adapter.addItem(new SelectImageCleanModel(imageInfo, false));
        }
    }

    private void onItemToggle(View view, int position, long id) {
        SelectImageCleanModel item = (SelectImageCleanModel) adapter.getItem(position);
        // Flips the tick and redraws only this row.
        item.select = !item.select;
        adapter.notifyDataSetChanged(position);
    }

    public void selectAll() {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            ((SelectImageCleanModel) adapter.getItem(i)).select = true;
            adapter.notifyDataSetChanged();
        }
    }

    public void goBack() {
        finish();
    }

    public void deleteSelected() {
        // Without file-manager permission the user is sent to settings and nothing is deleted;
        // after granting it, another tap is needed.
        boolean permission = PermissionUtil.checkFileManagerPermission();
        if (!permission) {
            PermissionUtil.goSetFileManagerPermission(this);
            return;
        }

        // The pending ad is shown and the field is cleared so it is not shown again; deletion goes
        // on without waiting for any ad callback.
        if (adLoader != null) {
            adLoader.show(new AdShowCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }

                @Override
                public void onClose() {

                }

                @Override
                public void onClick() {

                }

                @Override
                public void onAdDismissed() {

                }

                @Override
                public void onAdShowed() {
                    AdShowHooks.attach(this);
                }
            });
            adLoader = null;
        }

        // Collects ticked rows in list order; for example, five rows with the second and fourth
        // ticked give a two-item list.
        List<SelectImageCleanModel> selectItems = new ArrayList<>();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            if (((SelectImageCleanModel) adapter.getItem(i)).select) {
                selectItems.add(((SelectImageCleanModel) adapter.getItem(i)));
            }
        }

        // When nothing is ticked, the method stops here, after any pending ad has already been
        // shown.
        if (ObjectUtil.isEmpty(selectItems)) {
            return;
        }

        loadingDialog.show();

        // 先删除
        adapter.remove(selectItems);

        // The rows are already gone from the adapter, so a file that fails to delete here no
        // longer appears in the list.
        PoolManager.io(() -> deleteFiles(selectItems));
    }

    /**
     * Runs on the io pool and passes only successfully deleted paths to the media scanner; scan
     * results are ignored.
     */
    private void deleteFiles(List<SelectImageCleanModel> items) {
        for (SelectImageCleanModel item : items) {
            boolean b = FileUtil.deleteFile(new File(item.info.path));
            if (b) {
                MediaScannerConnection.scanFile(getApplication(), new String[]{item.info.path}, new String[]{"image/jpeg", "image/png", "image/jpg"}, SelectImageCleanActivity::onMediaScanned);
            }
        }

        // Dialogs must be touched on the main thread, so the dismissal is posted there after every
        // file has been tried.
        PoolManager.runUiThread(this::dismissLoading);
    }

    private static void onMediaScanned(String path, Uri uri) {
    }

    private void dismissLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    @Override
    public int layout() {
        return 2131492931;
    }

    /**
     * Keeps the latest ad item for the next deleteSelected call, replacing any earlier one.
     */
    @Override
    public void notifyChanged(AdItem adItem) {
        adLoader = adItem;
    }
}
