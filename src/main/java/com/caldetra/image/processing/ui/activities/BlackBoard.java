/*
 * Drawing board that renders strokes through a StrokeFilter on an OpenGL view, starting from a
 * white, window-sized bitmap. A popup menu drives everything else. Colour and line width come from
 * dialogs, while clean and back go straight to the filter. Save first needs storage permission,
 * otherwise an authority dialog leads to the request. With permission, it reads the rendered frame
 * back through a bitmap callback, flips it, writes a JPEG to the cache directory and copies that
 * file into the album.
 */
package com.caldetra.image.processing.ui.activities;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.SparseArray;
import android.widget.Toast;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.databinding.ActivityBlackBoardBinding;
import com.caldetra.image.processing.filter.StrokeFilter;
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
import com.tortazo.utils.ObjectUtil;

import java.io.File;

public class BlackBoard extends BaseActivity implements StatusBarColor, PopupMenu {

    private ActivityBlackBoardBinding binding;
    private StrokeFilter paintFilter;
    private Result result;
    private LoadingDialog loadingDialog;
    private SelectColorDialog colorDialog;
    private SetPaintSize paintSizeDialog;
    /**
     * Popup menu configurations keyed by the menu id they open from, returned by popupMenus.
     */
    private SparseArray<PopupMenuConfig> menuConfigs = new SparseArray<>();

    /**
     * Permission callback that shows a toast pointing to the app settings whenever the array it
     * gets is non-empty.
     */
    private void showStorageDenied(String[] permissions) {
        if (ObjectUtil.isNotEmpty(permissions)) {
            Toast.makeText(this, "请到应用设置也打开文件存储权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the given permissions with request code 0 and routes the outcome to
     * showStorageDenied.
     */
    private void requestStoragePermission(String[] permissions) {
        result.requestPermissions(0, this::showStorageDenied, permissions);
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
    protected void initOthers() {
        super.initOthers();
        // Result must exist before any menu click, because save uses it to check permissions and
        // to store the image.
        result = new Result.Build(this).build();
        binding = (ActivityBlackBoardBinding) getDataBinding().getBinding();
        loadingDialog = new LoadingDialog(this);
        // The filter takes its colour as a bitmap, so a chosen colour becomes a full-window bitmap
        // filled with it.
        colorDialog = new SelectColorDialog(this, new SelectColorDialog.ColorSelectListener() {
            @Override
            public void onColorSelected(int color) {
                Bitmap bitmap = Bitmap.createBitmap(ScreenManager.getWindowWidth(), ScreenManager.getWindowHeight(), Bitmap.Config.ARGB_8888);
                new Canvas(bitmap).drawColor(color);
                paintFilter.setPaintColor(bitmap);
            }
        });
        paintSizeDialog = new SetPaintSize(this, new SetPaintSize.SizeSelectListener() {
            @Override
            public void onSizeSelected(float size) {
                paintFilter.setLineWidth(size);
            }
        });
        // The menu sits at the right edge: x is the window width minus its _131 width, and y is
        // the status bar height plus 48dp.
        menuConfigs.put(R.id.menu, new PopupMenuConfig().setLayout(R.layout.popup_menu_blackboard_layout)
                .setElevation(getResources().getDimensionPixelSize(R.dimen.dp_5))
                .setY(ScreenManager.getStatusBarHeight() + getResources().getDimensionPixelSize(R.dimen.dp_48))
                .setX(ScreenManager.getWindowWidth() - getResources().getDimensionPixelSize(R.dimen._131))
                .setWidth(getResources().getDimensionPixelSize(R.dimen._131))
                .setHeight(getResources().getDimensionPixelSize(R.dimen._167)));
        // The starting canvas is a white window-sized bitmap, and the view and the filter are
        // linked to each other.
        Bitmap bitmap = Bitmap.createBitmap(ScreenManager.getWindowWidth(), ScreenManager.getWindowHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.WHITE);
        this.paintFilter = new StrokeFilter(bitmap);
        binding.openGLView.setFilter(paintFilter);
        paintFilter.setSurfaceView(binding.openGLView);
    }

    @Override
    public int layout() {
        return R.layout.activity_black_board;
    }

    @Override
    public int statusBarColor() {
        return getColor(R.color.colorWhiteFF);
    }

    @Override
    public SparseArray<PopupMenuConfig> popupMenus() {
        return menuConfigs;
    }

    /**
     * Returns true for every id, including ids not handled here.
     */
    @Override
    public boolean menuItemClick(int id) {
        if (id == R.id.menu_color) {
            colorDialog.show();
            return true;
        } else if (id == R.id.menu_size) {
            paintSizeDialog.show();
            return true;
        } else if (id == R.id.menu_clean) {
            paintFilter.clean();
            return true;
        } else if (id == R.id.menu_back) {
            paintFilter.back();
            return true;
        } else if (id == R.id.menu_save) {
            // result.check returns permissions still needed; a non-empty array means asking before
            // saving.
            String[] permissions = result.check(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (ObjectUtil.isNotEmpty(permissions)) {
                new AuthorityDialog(this, getString(R.string.beatease_clean_tip_need_permission), () -> {
                    requestStoragePermission(permissions);
                }).show();
            } else {
                loadingDialog.show();
                // The callback is installed before filterBitmap and requestRender, so the frame
                // from that render reaches it.
                binding.openGLView.setFilterBitmapCallback(new FilterBitmapCallback() {
                    @Override
                    public void onFilterBitmapCallback(Bitmap src) {
                        Matrix matrix = new Matrix();
                        // Scaling y by -1 mirrors the frame top to bottom; createBitmap applies it
                        // to a full-size filtered copy.
                        float[] values = {
                                1F, 0F, 0F,
                                0F, -1F, 0F,
                                0F, 0F, 1F};
                        matrix.setValues(values);
                        src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
                        // The JPEG is written at quality 100 to a fixed cache file, so each save
                        // overwrites the previous one.
                        File tempFile = new File(getCacheDir(), "temp.jpeg");
                        if (!BitmapUtil.save(src, tempFile, Bitmap.CompressFormat.JPEG, 100)) {
                            // A failed write only closes the dialog on the UI thread; the album
                            // step and the toast are skipped.
                            PoolManager.runUiThread(this::dismissLoading);
                            return;
                        }
                        result.save2Album(tempFile, new SaveAlbumListener() {

                            private void showSaveFailure() {
                                Toast.makeText(BlackBoard.this, "保存失败", Toast.LENGTH_SHORT).show();
                                loadingDialog.dismiss();
                            }

                            private void showSaveSuccess() {
                                Toast.makeText(BlackBoard.this, "保存成功", Toast.LENGTH_SHORT).show();
                                loadingDialog.dismiss();
                            }

                            // Both album results move to the UI thread before showing a toast and
                            // closing the dialog.
                            @Override
                            public void onError() {
                                PoolManager.runUiThread(this::showSaveFailure);
                            }

                            @Override
                            public void onSuccess() {
                                PoolManager.runUiThread(this::showSaveSuccess);
                            }
                        });
                    }

                    // Defined on the callback so the failure path above can refer to it as
                    // this::dismissLoading.
                    private void dismissLoading() {
                        loadingDialog.dismiss();
                    }
                });
                // Asks for the frame at window size, and the forced render delivers it to the
                // callback.
                binding.openGLView.filterBitmap(ScreenManager.getWindowWidth(), ScreenManager.getWindowHeight());
                binding.openGLView.requestRender();
            }
        }
        return true;
    }
}
