/*
 * Drawing screen built around a PaintFilter that renders into the layout's drawing view.
 * initOthers wires the filter, the colour and pen-size dialogs, and the popup menu tied to the
 * pixelation button. menuItemClick then sends toolbar and menu ids to the filter, to an image
 * picker that sets an overlay, or to the save path. Saving checks storage permission, asks the
 * view to render the drawing into a bitmap, flips it, writes it to a cache JPEG and copies that
 * into the album, then reports the outcome with a toast.
 */
package com.caldetra.image.processing.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.SparseArray;
import android.widget.Toast;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.databinding.ActivityDoodleBinding;
import com.caldetra.image.processing.filter.PaintFilter;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.ui.dialogs.SelectColorDialog;
import com.caldetra.image.processing.ui.dialogs.SetPaintSize;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.menu.PopupMenuConfig;
import com.tortazo.menu.inter.PopupMenu;
import com.tortazo.result.Result;
import com.tortazo.result.SaveAlbumListener;
import com.tortazo.screen.ScreenManager;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.special.effects.FilterBitmapCallback;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.BitmapUtil;
import com.tortazo.utils.ImageUtil;
import com.tortazo.utils.ObjectUtil;

import java.io.File;

public class DoodleActivity extends BaseActivity implements StatusBarColor, PopupMenu {
    private ActivityDoodleBinding binding;
    private SelectColorDialog colorDialog;
    private SetPaintSize paintSizeDialog;
    private LoadingDialog loadingDialog;
    /**
     * Result helper used for the image picker, for permission checks and requests, and for album
     * saves.
     */
    private Result result;
    /**
     * Popup configs keyed by the view id that opens them; popupMenus returns this array.
     */
    private SparseArray<PopupMenuConfig> popupMenuConfigs = new SparseArray<> ();
    private PaintFilter filter;

    @Override
    protected void bindModel () {
        super.bindModel ();
        bindModel (1, this);
    }

    @Override
    protected void initOthers () {
        super.initOthers ();
        binding = (ActivityDoodleBinding) getDataBinding ().getBinding ();
        colorDialog = new SelectColorDialog (this, this::fillBackground);
        paintSizeDialog = new SetPaintSize (this, new SetPaintSize.SizeSelectListener () {
            @Override
            public void onSizeSelected (float size) {
                filter.setLineWidth (size);
            }
        });
        loadingDialog = new LoadingDialog (this);
        result = new Result.Build (this).build ();
        // The menu is 114 dp wide and its x is the window width minus 114 dp, so its right edge
        // meets the window's right edge; its top sits 41 dp below the status bar.
        popupMenuConfigs.put (R.id.tv_pixelation_bmp, new PopupMenuConfig ()
                .setLayout (R.layout.menu_filters)
                .setElevation (getResources ().getDimensionPixelSize (R.dimen.dp_2))
                .setY (ScreenManager.getStatusBarHeight () + getResources ().getDimensionPixelSize (R.dimen.dp_41))
                .setX (ScreenManager.getWindowWidth () - getResources ().getDimensionPixelSize (R.dimen.dp_114))
                .setWidth (getResources ().getDimensionPixelSize (R.dimen.dp_114))
                .setHeight (getResources ().getDimensionPixelSize (R.dimen.dp_150)));

        //初始化画笔滤镜
        Bitmap bitmap = Bitmap.createBitmap (ScreenManager.getWindowWidth (), ScreenManager.getWindowHeight (),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas (bitmap);
        canvas.drawColor (Color.WHITE);
        // The white bitmap the size of the window is the pen; strokes show on the filter's black
        // background.
        filter = new PaintFilter (bitmap);
        binding.drawingView.setFilter (filter);
        filter.setSurfaceView (binding.drawingView);
    }

    /**
     * Each pick allocates a new window-sized ARGB_8888 bitmap at four bytes per pixel, so a 1080 ×
     * 2340 window takes about 10 MB.
     */
    private void fillBackground(int color) {
        //以所选颜色生成纯色位图并设为画笔颜色
        Bitmap bitmap = Bitmap.createBitmap (ScreenManager.getWindowWidth (), ScreenManager.getWindowHeight (),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas (bitmap);
        canvas.drawColor (color);
        filter.setPaintColor (bitmap);
    }

    @Override
    public void finish() {
        super.finish ();
    }

    @Override
    public int layout () {
        return R.layout.activity_doodle;
    }

    @Override
    public int statusBarColor () {
        return getColor (R.color.BG_color);
    }

    @Override
    public SparseArray<PopupMenuConfig> popupMenus () {
        return popupMenuConfigs;
    }

    @Override
    public boolean menuItemClick (int id) {
        if (id == R.id.tv_save_photograph_preview) {
            // The picker result comes back through onImagePicked with request code 0.
            result.startActivityForResult (0, new Intent (this, SelectImageListActivity.class),
                    (req, res, data) -> onImagePicked (req, res, data));
            return true;
        } else if (id == R.id.tv_overcast_day_filter) {
            colorDialog.show ();
            return true;
        } else if (id == R.id.pixels_kuang) {
            paintSizeDialog.show ();
            return true;
        } else if (id == R.id.btn_last_step) {
            filter.back ();
            return true;
        } else if (id == R.id.btn_new) {
            filter.clean ();
            return true;
        } else if (id == R.id.btn_save) {
            // Any permission still missing stops the save: the dialog offers to request exactly
            // those, and the user must tap save again after granting.
            String[] denied4Save = result.check (Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (ObjectUtil.isNotEmpty (denied4Save)) {
                new AuthorityDialog (this, getString (R.string.permission_for_leading_to_images), () -> requestStoragePermission (denied4Save)).show ();
                return true;
            }

            loadingDialog.show ();
            // The callback is installed before the render is requested so that it is in place when
            // the bitmap arrives.
            binding.drawingView.setFilterBitmapCallback (new FilterBitmapCallback () {
                private void dismissLoading() {
                    loadingDialog.dismiss ();
                }

                @Override
                public void onFilterBitmapCallback (Bitmap bitmap) {
                    final Matrix matrix = new Matrix ();
                    // A y scale of -1 mirrors the image vertically, so the first pixel row becomes
                    // the last; in a 2340-pixel-high bitmap, row 0 lands at row 2339.
                    matrix.setValues (new float[]{1, 0, 0,
                            0, -1, 0,
                            0, 0, 1});
                    final Bitmap filter = Bitmap.createBitmap (bitmap, 0, 0, bitmap.getWidth (), bitmap.getHeight (), matrix, true);
                    // Every save overwrites the same cache file before it is copied to the album.
                    final File file = new File (getCacheDir (), "temp.jpeg");
                    if (!BitmapUtil.save (filter, file, Bitmap.CompressFormat.JPEG, 100)) {
                        // A failed write only closes the loading dialog, with no toast. Throughout
                        // this callback UI work is posted with runUiThread instead of assuming the
                        // callback runs on the UI thread.
                        PoolManager.runUiThread (this::dismissLoading);
                        return;
                    }

                    result.save2Album (file, new SaveAlbumListener () {
                        private void showSaveFailed() {
                            Toast.makeText (DoodleActivity.this, "保存失败", Toast.LENGTH_SHORT).show ();
                            loadingDialog.dismiss ();
                        }

                        private void showSaveSuccess() {
                            Toast.makeText (DoodleActivity.this, "保存成功", Toast.LENGTH_SHORT).show ();
                            loadingDialog.dismiss ();
                        }

                        @Override
                        public void onError () {
                            PoolManager.runUiThread (this::showSaveFailed);
                        }

                        @Override
                        public void onSuccess () {
                            PoolManager.runUiThread (this::showSaveSuccess);
                        }
                    });
                }
            });
            // The render uses the window size, matching the bitmaps the filter was built with.
            binding.drawingView.filterBitmap (ScreenManager.getWindowWidth (), ScreenManager.getWindowHeight ());
            binding.drawingView.requestRender ();
        }
        // Unmatched ids, and the save branch once it has requested the render, reach this false.
        return false;
    }

    private void onImagePicked(int req, int res, Intent data) {
        // A cancelled pick, or a result without an image path, leaves the drawing as it is.
        if (res != Activity.RESULT_OK) {
            return;
        }
        String path = data.getStringExtra ("image");
        if (ObjectUtil.isEmpty (path)) {
            return;
        }
        Bitmap bmp = ImageUtil.file2Bitmap (0, 0, path);
        filter.setOverlayBitmap (bmp);
    }

    private void requestStoragePermission(String[] denied4Save) {
        result.requestPermissions (0, perms -> showStoragePermissionDenied (perms), denied4Save);
    }

    private void showStoragePermissionDenied(String[] perms) {
        // The hint shows only when the callback's array is not empty; an empty array passes
        // silently.
        if (ObjectUtil.isNotEmpty (perms)) {
            Toast.makeText (DoodleActivity.this, "请到应用设置也打开文件存储权限", Toast.LENGTH_SHORT).show ();
        }
    }
}
