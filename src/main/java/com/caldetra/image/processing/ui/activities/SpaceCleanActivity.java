/*
 * Shows how full external storage is and a four-row list of cleanable categories (video, audio,
 * documents, apps) with their sizes. Two view models deliver lists through LiveData observers, and
 * each delivery counts down a latch of two. A background task started in initOthers waits on that
 * latch, sums byte lengths per category, then hands four row models to the UI thread, which fills
 * the adapter and closes the loading dialog. initOthers calls the view models that
 * initAppViewModel assigns, so it relies on running after it, and onDestroy releases the latch so
 * a waiting task can end.
 */
package com.caldetra.image.processing.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.DownFileCleanItemModel;
import com.caldetra.image.processing.models.InstallApkModel;
import com.caldetra.image.processing.models.SpaceCleanModel;
import com.caldetra.image.processing.ui.adapters.SpaceCleanAdapter;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.utils.FormatUtil;
import com.caldetra.image.processing.viewmodel.DownFileCleanViewModel;
import com.caldetra.image.processing.viewmodel.InstallApkViewModel;
import com.caldetra.image.processing.widget.WaveView;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class SpaceCleanActivity extends BaseActivity implements StatusBarColor, WaveView.WaveProgressListener {

    public SpaceCleanAdapter adapter;
    /**
     * Bound free-space label; initOthers replaces it with the formatted available bytes followed
     * by the same suffix.
     */
    public ObservableField<String> availableText = new ObservableField<>("0B可用");
    /**
     * Share of the external storage volume in use, 0 to 100, set once in initOthers.
     */
    public ObservableInt usedPercent = new ObservableInt(0);

    private DownFileCleanViewModel downFileCleanViewModel;
    private InstallApkViewModel installApkViewModel;
    private LoadingDialog loadingDialog;

    private List<DownFileCleanItemModel> downFileItems;
    private List<InstallApkModel> apkItems;
    /**
     * Released after two countdowns, normally one from each observer; onDestroy also counts it
     * down so computeCleanableSizes never waits forever.
     */
    private CountDownLatch dataLatch = new CountDownLatch(2);

    /**
     * Stores the list before counting down, so the thread returning from await sees it.
     */
    private void onDownFileItemsLoaded(List<DownFileCleanItemModel> items) {
        this.downFileItems = items;
        dataLatch.countDown();
    }

    private void onApkItemsLoaded(List<InstallApkModel> items) {
        this.apkItems = items;
        dataLatch.countDown();
    }

    private void onItemClick(View view, int position, long itemId) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(String.format(adapter.getItem(position).action, getPackageName())));
        startActivity(intent);
    }

    /**
     * Runs on the UI thread; rows are added in the fixed order video, audio, document, app, so
     * list positions follow that order.
     */
    private void addItemsAndDismiss(SpaceCleanModel video,
                                     SpaceCleanModel audio,
                                     SpaceCleanModel doc,
                                     SpaceCleanModel apk) {
        adapter.addItem(video);
        adapter.addItem(audio);
        adapter.addItem(doc);
        adapter.addItem(apk);
        loadingDialog.dismiss();
    }

    /**
     * Runs on an IO thread and blocks until both lists have arrived or onDestroy has released the
     * latch.
     */
    private void computeCleanableSizes() {
        try {
            dataLatch.await();

            long videoSize = 0, audioSize = 0, docSize = 0, apkSize = 0;

            // A list may be null or empty, for example when onDestroy released the latch; the
            // totals then stay 0.
            if (ObjectUtil.isNotEmpty(downFileItems)) {
                for (DownFileCleanItemModel item : downFileItems) {
                    // Type 1 adds to no total and other unknown types are ignored; two type-2
                    // items of 300 and 200 bytes give videoSize 500.
                    switch (item.type) {
                        case 1: break;
                        case 2: videoSize += item.len; break;
                        case 3: audioSize += item.len; break;
                        case 4: docSize += item.len; break;
                        case 5: apkSize += item.len; break;
                    }
                }
            }

            // Installed app sizes are added to the type-5 file total, so the app row covers both.
            if (ObjectUtil.isNotEmpty(apkItems)) {
                for (InstallApkModel apk : apkItems) {
                    apkSize += apk.size;
                }
            }

            // The first three rows open the same down_file_clean target; only the app row opens
            // apk_manage.
            final SpaceCleanModel videoModel = new SpaceCleanModel("视频",
                    "activity://%s/down_file_clean", R.mipmap.space_clean_video,
                    "清理无用视频，节省手机空间", FormatUtil.formatSize(videoSize));
            final SpaceCleanModel audioModel = new SpaceCleanModel("音频",
                    "activity://%s/down_file_clean", R.mipmap.space_clean_audio,
                    "删除不爱听的，留更多空间给爱听的歌", FormatUtil.formatSize(audioSize));
            final SpaceCleanModel docModel = new SpaceCleanModel("文档",
                    "activity://%s/down_file_clean", R.mipmap.space_clean_doc,
                    "可以清理过去/无用的文件哦", FormatUtil.formatSize(docSize));
            final SpaceCleanModel apkModel = new SpaceCleanModel("应用",
                    "activity://%s/apk_manage", R.mipmap.space_clean_app,
                    "卸载/删除无用app", FormatUtil.formatSize(apkSize));

            // The adapter and dialog are only touched on the UI thread.
            PoolManager.runUiThread(() -> addItemsAndDismiss(videoModel, audioModel, docModel, apkModel));
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    /**
     * Wave progress changes need no action here.
     */
    @Override
    public void onProgressChanged(int progress) {

    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        downFileCleanViewModel = viewModelProvider.get(DownFileCleanViewModel.class);
        // LiveData delivers these callbacks on the main thread while this activity is active.
        downFileCleanViewModel.getItems().observe(this, this::onDownFileItemsLoaded);

        installApkViewModel = viewModelProvider.get(InstallApkViewModel.class);
        installApkViewModel.getInstalledApps().observe(this, this::onApkItemsLoaded);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        adapter = new SpaceCleanAdapter(this);
        adapter.setOnItemClickListener(this::onItemClick);

        // Usage is measured for the volume holding the external storage root.
        File sdcard = Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(sdcard.getPath());
        long total = statFs.getTotalBytes();
        long free = statFs.getAvailableBytes();
        // Multiplying before dividing keeps precision: total 64 GB with 16 GB free gives 48·100/64
        // = 75.
        usedPercent.set((int) ((total - free) * 100 / total));
        availableText.set(String.format("%s可用", FormatUtil.formatSize(statFs.getAvailableBytes())));

        loadingDialog = new LoadingDialog(this);
        // Stays up until addItemsAndDismiss or onDestroy dismisses it.
        loadingDialog.show();

        // The observers were attached in initAppViewModel, so these results reach the two load
        // callbacks.
        downFileCleanViewModel.startLoad();
        installApkViewModel.loadIfNeeded();

        // The wait runs off the UI thread because await blocks.
        PoolManager.io(this::computeCleanableSizes);
    }

    @Override
    public int layout() {
        return R.layout.space_clean_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Two countdowns bring the latch to zero whatever has already arrived, releasing a blocked
        // computeCleanableSizes.
        dataLatch.countDown();
        dataLatch.countDown();
        // The window goes with the activity; the later dismiss from computeCleanableSizes is then
        // a no-op.
        loadingDialog.dismiss();
    }

    @Override
    public int statusBarColor() {
        return getColor(R.color.install_manage_appbar);
    }

    /**
     * Invoked through SpaceCleanActivityClickBack.
     */
    public void closeActivity() {
        finish();
    }
}
