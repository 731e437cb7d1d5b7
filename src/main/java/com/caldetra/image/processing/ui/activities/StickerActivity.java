/*
 * Shows the picture whose file path arrives in the launching intent and lets the user place
 * sticker bitmaps over it, then draws those stickers onto the picture and saves the result as a
 * JPEG. initOthers must run first, because it reads the path, decodes previewBitmap, gets the
 * binding, wires both adapters and asks the view model for tabs. The observed tab list fills the
 * tab strip and the pager in the same order, so tab i and page i match. Sticker bitmaps are
 * decoded on the io pool and added as overlays on the UI thread. Saving checks the permission,
 * shows loadingDialog, redraws the overlays at full size in a BitmapWorker task, writes the file
 * and adds it to the album; each outcome dismisses the dialog.
 */
package com.caldetra.image.processing.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.databinding.ActivityStickerBinding;
import com.caldetra.image.processing.models.StickerTabModel;
import com.caldetra.image.processing.ui.adapters.StickerTabAdapter;
import com.caldetra.image.processing.ui.dialogs.AddTextDialog;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.ui.fragments.StickerItemFragment;
import com.caldetra.image.processing.utils.BitmapWorker;
import com.caldetra.image.processing.viewmodel.StickerActivityViewModel;
import com.caldetra.image.processing.widget.CropOverlay;
import com.tortazo.databinding.ui.BaseFragmentActivity;
import com.tortazo.databinding.ui.ViewPagerAdapter;
import com.tortazo.menu.PopupMenuConfig;
import com.tortazo.menu.inter.PopupMenu;
import com.tortazo.openuri.OpenUriManager;
import com.tortazo.result.Result;
import com.tortazo.result.SaveAlbumListener;
import com.tortazo.screen.ScreenManager;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.FileUtil;
import com.tortazo.utils.IoUtil;
import com.tortazo.utils.ObjectUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;

public class StickerActivity extends BaseFragmentActivity implements StatusBarColor, StatusBarTextColorBlack, PopupMenu {
    /**
     * Public because StickerActivity$InstanceState_ reads and writes it directly; it is set from
     * the intent's "path" extra in initOthers.
     */
    public String path;
    /**
     * Checks and requests the storage permission and inserts saved files into the album; it is
     * built in initOthers.
     */
    private Result albumSaver;
    private ActivityStickerBinding binding;
    private StickerActivityViewModel viewModel;
    private ViewPagerAdapter pageAdapter;
    private StickerTabAdapter tabAdapter;
    private AddTextDialog addTextDialog;
    /**
     * The full-size decoded picture; the save step draws onto it, and its size sets the coordinate
     * space the overlays are mapped into.
     */
    private Bitmap previewBitmap;

    /**
     * Shown when a save starts and dismissed on every outcome: SaveAlbumCallback.onError,
     * SaveAlbumCallback.onSuccess and onSaveFailed.
     */
    LoadingDialog loadingDialog;
    /**
     * Keyed by anchor view id; only R.id.menuParent is added, in initOthers, and popupMenus hands
     * the whole map back.
     */
    private SparseArray<PopupMenuConfig> popupMenuConfigs = new SparseArray<>();

    /**
     * Receives the album insertion result, shows a failure or success toast, and dismisses
     * loadingDialog in both cases.
     */
    private class SaveAlbumCallback implements SaveAlbumListener {
        final StickerActivity activity;

        SaveAlbumCallback(StickerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError() {
            Toast.makeText(activity.getApplicationContext(), "保存图片失败", Toast.LENGTH_SHORT).show();
            loadingDialog.dismiss();
        }

        @Override
        public void onSuccess() {
            Toast.makeText(activity.getApplicationContext(), "保存图片成功", Toast.LENGTH_SHORT).show();
            loadingDialog.dismiss();
        }
    }

    /**
     * Callback for the permission request; the settings hint appears only when the array it
     * receives is non-empty.
     */
    private void showPermissionDenied(String[] list) {
        if (ObjectUtil.isNotEmpty(list)) {
            Toast.makeText(this, "请在设置页面打开文件读写权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void requestStoragePermission(String[] list) {
        albumSaver.requestPermissions(0, this::showPermissionDenied, list);
    }

    private void onSaveFailed() {
        Toast.makeText(this, "保存图片失败", Toast.LENGTH_SHORT).show();
        loadingDialog.dismiss();
    }

    private void saveToAlbum(File file) {
        albumSaver.save2Album(file, new SaveAlbumCallback(this));
    }

    /**
     * Called with the finished bitmap, and hops back to the UI thread through
     * PoolManager.runUiThread for the follow-up step.
     */
    private void saveBitmapToFile(Bitmap bitmap) {
        File parent = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), getPackageName());
        // The name is the current time in milliseconds, so two saves in the same millisecond would
        // get the same file name.
        File savePictureFile = new File(parent, System.currentTimeMillis() + ".jpeg");
        FileOutputStream fos = FileUtil.file2outputStream(savePictureFile);
        // Quality 100 is the maximum JPEG quality. The stream is closed before the album step is
        // posted, so the file is fully written when the album reads it.
        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
            IoUtil.close(fos);
            PoolManager.runUiThread(() -> saveToAlbum(savePictureFile));
        } else {
            PoolManager.runUiThread(this::onSaveFailed);
            IoUtil.close(fos);
            //noinspection ResultOfMethodCallIgnored
            savePictureFile.delete();
        }
    }

    /**
     * If check returns any permission that is still missing, the dialog's action requests it and
     * the method returns without saving, so the user must choose save again after granting it.
     */
    private void saveSticker() {
        String[] permissions = albumSaver.check(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (ObjectUtil.isNotEmpty(permissions)) {
            new AuthorityDialog(this, getString(R.string.save_permission), () -> requestStoragePermission(permissions)).show();
            return;
        }
        loadingDialog.show();
        // The task is built from previewBitmap and draws the overlays onto it; saveBitmapToFile
        // receives the finished bitmap.
        BitmapWorker.post(new BitmapWorker.BitmapTask(previewBitmap, this::saveBitmapToFile) {
            @Override
            public void draw(Canvas canvas) {
                // Map the overlays from view coordinates onto the full-size picture
                LinkedHashMap<Integer, CropOverlay> overlays = binding.stickerView.getOverlays();
                int viewWidth = binding.stickerView.getWidth();
                int viewHeight = binding.stickerView.getHeight();
                // The first ratio is the bitmap's width over its height and the second is the
                // view's; comparing them tells which side of the picture fills the view.
                float widthViewHeight = previewBitmap.getWidth() * 1.0f / previewBitmap.getHeight();
                float widthHeight = viewWidth * 1.0f / viewHeight;
                float px = 0;
                float py = 0;
                float factor;
                if (widthViewHeight >= widthHeight) {
                    // The picture is wider than the view, so its width fills the view and the
                    // blank bands are above and below. Example: bitmap 2000x1000 in a 1000x1000
                    // view gives factor 2, shown height 500 and v 250, so py is -250 and an
                    // overlay at view y 250 lands at bitmap y 0.
                    factor = previewBitmap.getWidth() * 1.0f / viewWidth;
                    final float v = (viewHeight - previewBitmap.getHeight() / factor) / 2;
                    py = -v;
                } else {
                    // The picture is taller than the view, so its height fills the view and the
                    // blank bands are left and right. Example: bitmap 1000x2000 in a 1000x1000
                    // view gives factor 2, shown width 500 and px -250.
                    factor = previewBitmap.getHeight() * 1.0f / viewHeight;
                    final float v = (viewWidth - previewBitmap.getWidth() / factor) / 2;
                    px = -v;
                }
                // A LinkedHashMap keeps insertion order, so overlays added earlier are drawn first
                // and later ones on top.
                for (Integer keys : overlays.keySet()) {
                    CropOverlay overlay = overlays.get(keys);
                    // Copying the matrix leaves the on-screen overlay unchanged. The translate
                    // comes before the scale, so the band offset is removed in view pixels and
                    // then scaled to bitmap pixels.
                    Matrix matrix = new Matrix(overlay.matrix);
                    matrix.postTranslate(px, py);
                    matrix.postScale(factor, factor);
                    canvas.drawBitmap(overlay.bitmap, matrix, null);
                }
            }
        });
    }

    @Override
    public int layout() {
        return R.layout.activity_sticker;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(
                1,
                this
        );
    }

    /**
     * Adds the bitmap as a new overlay with the same arguments as applyBitmapToView; it does not
     * change previewBitmap or topImage.
     */
    public void setPreviewBitmap(Bitmap bitmap) {
        binding.stickerView.addOverlay(bitmap, "0.5", "0.5");
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider provider) {
        super.initActivityViewModel(provider);
        viewModel = provider.get(StickerActivityViewModel.class);
        // viewModel must be assigned here before initOthers calls loadTabs. Each emitted list goes
        // through updateTabs while the activity's lifecycle is active.
        viewModel.getTabs().observe(this, this::updateTabs);
    }

    /**
     * initOthers reads the "path" extra back and finishes the activity when it is empty.
     */
    public static Intent createIntent(Context context, String path) {
        Intent intent = new Intent(context, StickerActivity.class);
        intent.putExtra("path", path);
        return intent;
    }

    public void closeSticker() {
        finish();
    }

    private void applyBitmapToView(Bitmap bitmap) {
        binding.stickerView.addOverlay(bitmap, "0.5", "0.5");
    }

    /**
     * Runs on the io pool through loadItemAsync; the stream is closed once it is decoded, and only
     * the view update is posted to the UI thread.
     */
    private void loadItemBitmap(StickerTabModel.Item item) {
        InputStream is = OpenUriManager.getOpenUri().openUri(item.uri);
        Bitmap bitmap = BitmapFactory.decodeStream(is);
        IoUtil.close(is);
        PoolManager.runUiThread(() -> applyBitmapToView(bitmap));
    }

    /**
     * Both adapters are filled in the same order, one StickerItemFragment per tab, which receives
     * its items as the "items" parcelable array. A null or empty list leaves the tab adapter
     * cleared.
     */
    private void updateTabs(List<StickerTabModel> tabs) {
        tabAdapter.clean();
        if (ObjectUtil.isEmpty(tabs)) {
            return;
        }
        tabAdapter.addItem(tabs);
        for (StickerTabModel tab : tabs) {
            StickerItemFragment fragment = new StickerItemFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelableArray("items", tab.items);
            fragment.setArguments(arguments);
            pageAdapter.addItem(fragment);
        }
    }

    /**
     * Returns early for a tab that is already selected. Otherwise it clears the first selected
     * tab, marks the tapped one and refreshes just those two rows. The flag is set before
     * setCurrentItem, so the resulting onPageSelected returns early instead of repeating the work.
     */
    private void onTabClick(View view, int position, long id) {
        if (tabAdapter.getItem(position).select) {
            return;
        }
        for (int i = 0, count = tabAdapter.getCount(); i < count; i++) {
            if (tabAdapter.getItem(i).select) {
                tabAdapter.getItem(i).select = false;
                tabAdapter.notifyDataSetChanged(i);
                break;
            }
        }
        tabAdapter.getItem(position).select = true;
        tabAdapter.notifyDataSetChanged(position);
        binding.pager.setCurrentItem(position, false);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        // With an empty path the activity finishes and returns at once, leaving every field below
        // unset.
        path = getIntent().getStringExtra("path");
        if (ObjectUtil.isEmpty(path)) {
            finish();
            return;
        }
        albumSaver = new Result.Build(this).build();
        loadingDialog = new LoadingDialog(this);
        previewBitmap = BitmapFactory.decodeFile(path);
        // The binding is first available here, so every method that touches binding depends on
        // initOthers having run.
        binding = ((ActivityStickerBinding) getDataBinding().getBinding());
        binding.topImage.setImageBitmap(previewBitmap);
        tabAdapter = new StickerTabAdapter(this);
        pageAdapter = new ViewPagerAdapter(this);
        binding.stickerList.setAdapter(tabAdapter);
        binding.pager.setAdapter(pageAdapter);
        tabAdapter.setOnItemClickListener(this::onTabClick);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors onTabClick for swipes, keeping exactly the page's tab marked, but it
                // does not move the pager.
                if (tabAdapter.getItem(position).select) {
                    return;
                }
                tabAdapter.setSelection(position);
                for (int i = 0, count = tabAdapter.getCount(); i < count; i++) {
                    if (tabAdapter.getItem(i).select) {
                        tabAdapter.getItem(i).select = false;
                        tabAdapter.notifyDataSetChanged(i);
                        break;
                    }
                }
                tabAdapter.getItem(position).select = true;
                tabAdapter.notifyDataSetChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after both adapters are attached, so the observer's updateTabs has somewhere to
        // put the tabs.
        viewModel.loadTabs();
        popupMenuConfigs.put(R.id.menuParent,
                new PopupMenuConfig()
                        .setLayout(R.layout.menu_sticker)
                        .setWidth(getResources().getDimensionPixelSize(R.dimen.widthMenuSticker))
                        .setHeight(getResources().getDimensionPixelSize(R.dimen.heightMenuSticker))
                        .setX(ScreenManager.getWindowWidth() - getResources().getDimensionPixelSize(R.dimen.widthMenuSticker))
                        .setY(getResources().getDimensionPixelSize(R.dimen.margin56dp)));
        addTextDialog = new AddTextDialog(this);
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    /**
     * Decodes off the UI thread because loadItemBitmap opens and reads a stream.
     */
    public void loadItemAsync(StickerTabModel.Item item) {
        PoolManager.io(() -> loadItemBitmap(item));
    }

    @Override
    public SparseArray<PopupMenuConfig> popupMenus() {
        return popupMenuConfigs;
    }

    @Override
    public boolean menuItemClick(int res) {
        // Any id other than save opens the add-text dialog, and both branches report the click as
        // handled.
        if (res == R.id.save) {
            saveSticker();
            return true;
        } else {
            addTextDialog.show();
            return true;
        }
    }
}
