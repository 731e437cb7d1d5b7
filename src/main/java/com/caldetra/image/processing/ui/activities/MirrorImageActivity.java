/*
 * Lets the user pick a mirror mode for one image file and save the rendered result to the album.
 * createIntent passes the starting mode and the image path. initOthers decodes the image into the
 * GL view's MirrorRender and asks the view model for the list of modes, which arrives in
 * updateList and fills the adapter. Tapping an item switches the renderer's mode. saveImage checks
 * storage permission, may show a pending ad, and then has the GL view render a window-sized
 * bitmap. BitmapSaver writes that bitmap to a cache JPEG on an IO thread and passes it to the
 * album saver, and the results are toasted on the UI thread.
 */
package com.caldetra.image.processing.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.ad.AdItem;
import com.caldetra.image.processing.R;
import com.caldetra.image.processing.databinding.ActivityMirrorImageBinding;
import com.caldetra.image.processing.mirror.MirrorRender;
import com.caldetra.image.processing.models.MirrorImageModel;
import com.caldetra.image.processing.ui.adapters.MirrorImageAdapter;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.viewmodel.MirrorImageViewModel;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.result.Result;
import com.tortazo.result.SaveAlbumListener;
import com.tortazo.screen.ScreenManager;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.special.effects.FilterBitmapCallback;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.BitmapUtil;
import com.tortazo.utils.ImageUtil;
import com.tortazo.utils.ObjectUtil;

import java.io.File;
import java.util.List;

import image.util.ImageListener;

public class MirrorImageActivity extends BaseActivity implements StatusBarColor, StatusBarTextColorBlack, ImageListener {
    public static Intent createIntent(Context context, int mobileType, String imagePath) {
        Intent intent = new Intent(context, MirrorImageActivity.class);
        intent.putExtra("type", mobileType);
        intent.putExtra("path", imagePath);
        return intent;
    }

    /**
     * Holds -1 until initOthers reads the intent, where a missing type extra gives 0; the
     * generated instance-state class also writes this field and path.
     */
    public int type = -1;
    public String path;

    public MirrorImageAdapter adapter;
    Result result;

    private ActivityMirrorImageBinding binding;
    private Bitmap bitmap;
    private MirrorImageViewModel viewModel;
    private MirrorRender renderer;
    private AdItem adCallback;

    private void updateList(List<MirrorImageModel> data) {
        // Because the adapter is cleared first, an empty or null list leaves no items and keeps
        // the renderer's current mode.
        adapter.clean();
        if (ObjectUtil.isEmpty(data)) {
            return;
        }
        adapter.addItem(data);
        // Once items are shown, the renderer starts in the mode from the intent, so renderer must
        // already be set when the list arrives.
        renderer.setMode(type);
    }

    private void onItemClick(View view, int position, long id) {
        MirrorImageModel mobile = adapter.getItem(position);
        // Passes the tapped item's type to the renderer as its mode, the same kind of value as the
        // intent's type.
        renderer.setMode(mobile.type);
    }

    private void showStoragePermissionToast(String[] denied) {
        if (ObjectUtil.isNotEmpty(denied)) {
            Toast.makeText(this, "需要存储权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void requestStoragePermission(String[] authorities) {
        result.requestPermissions(0, this::showStoragePermissionToast, authorities);
    }

    @Override
    public void notifyChanged(AdItem adItem) {
        adCallback = adItem;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider viewModelProvider) {
        super.initActivityViewModel(viewModelProvider);
        // initOthers calls loadMirrorImages on this view model, so it has to be obtained here
        // first.
        viewModel = viewModelProvider.get(MirrorImageViewModel.class);
        viewModel.getMirrorImages().observe(this, this::updateList);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        // Without an intent there is no image path, so the activity closes before building
        // anything.
        if (ObjectUtil.isEmpty(intent)) {
            finish();
            return;
        }
        result = new Result.Build(this).build();
        binding = (ActivityMirrorImageBinding) getDataBinding().getBinding();

        path = intent.getStringExtra("path");
        type = intent.getIntExtra("type", 0);

        adapter = new MirrorImageAdapter(this);
        adapter.setOnItemClickListener(this::onItemClick);

        bitmap = ImageUtil.file2Bitmap(0, 0, new File(path));
        viewModel.loadMirrorImages();
        renderer = (MirrorRender) binding.openGlView.getRenderer();
        renderer.setSurfaceView(binding.openGlView);
        renderer.setBitmap(bitmap);
    }

    @Override
    public int layout() {
        return R.layout.activity_mirror_image;
    }

    @Override
    public int statusBarColor() {
        return getColor(R.color.colorPrimary);
    }

    public void saveImage() {
        String[] denied = result.check(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (ObjectUtil.isNotEmpty(denied)) {
            // When write permission is missing, the dialog's action requests it and nothing is
            // saved; the user taps save again after granting.
            new AuthorityDialog(this, getString(R.string.authority_store), () -> requestStoragePermission(denied)).show();
            return;
        }
        // A pending ad is shown once and then cleared, so later saves skip it.
        if (adCallback != null) {
            adCallback.show(null);
            adCallback = null;
        }
        // No loading dialog is shown here. The callback is set before filterBitmap so that the
        // frame reaches this saver.
        binding.openGlView.setFilterBitmapCallback(new BitmapSaver(this));
        binding.openGlView.filterBitmap(ScreenManager.getWindowWidth(), ScreenManager.getWindowHeight());
    }

    static class BitmapSaver implements FilterBitmapCallback {

        @Override
        public void onFilterBitmapCallback(final Bitmap bitmap) {
            PoolManager.io(() -> saveBitmap(bitmap));
        }

        private void saveBitmap(Bitmap bitmap) {
            // Each save overwrites the same cache file, and the album copy is made from it.
            File file = new File(activity.getCacheDir(), "temp" + ".jpeg");
            // A failed write ends here with a failure toast and never reaches the album saver.
            if (!BitmapUtil.save(bitmap, file, Bitmap.CompressFormat.JPEG, 100)) {
                PoolManager.runUiThread(this::showSaveFailed);
                return;
            }
            activity.result.save2Album(file, new SaveResultListener(this));
        }

        private void showSaveFailed() {
            Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
        }

        final MirrorImageActivity activity;

        BitmapSaver(MirrorImageActivity activity) {
            this.activity = activity;
        }

        /**
         * Receives the album result and posts the success or failure toast to the UI thread.
         */
        static class SaveResultListener implements SaveAlbumListener {

            @Override
            public void onSuccess() {
                PoolManager.runUiThread(this::showSaveSuccess);
            }

            private void showSaveSuccess() {
                Toast.makeText(saver.activity, "保存成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError() {
                PoolManager.runUiThread(this::showSaveFailed);
            }

            private void showSaveFailed() {
                Toast.makeText(saver.activity, "保存失败", Toast.LENGTH_SHORT).show();
            }

            final BitmapSaver saver;

            SaveResultListener(BitmapSaver saver) {
                this.saver = saver;
            }
        }
    }
}
