/*
 * Shows a camera preview through an ImageFilter, lets the user pick one LUT from a list to tint
 * it, and captures and saves the filtered frame. initOthers builds the adapter, filter and binding
 * and reads type from the launching intent. initActivityViewModel routes the LutViewModel's
 * LiveData into setLutList, and bindModel and onRestoreInstanceState ask for the LUTs of that
 * type. Picking an item marks it as the only selection, and its LUT bitmap is decoded on an io
 * thread and handed to the filter. savePicture checks storage permission, shows any pending ad
 * item, then has the camera view render a bitmap that FilterBitmapSaver writes out.
 */
package com.caldetra.image.processing.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.ad.AdItem;
import com.caldetra.image.processing.databinding.ActivityFilterBinding;
import com.caldetra.image.processing.filter.ImageFilter;
import com.caldetra.image.processing.models.LUTModel;
import com.caldetra.image.processing.ui.adapters.FilterLUTAdapter;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.viewmodel.LutViewModel;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.openuri.OpenUriManager;
import com.tortazo.result.Result;
import com.tortazo.screen.ScreenManager;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ImageUtil;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

import image.util.ImageListener;

public class FilterActivity extends BaseActivity implements StatusBarColor, ImageListener {


    /**
     * LUT category passed to LutViewModel.loadLut; it is filled from the intent extra "type" and
     * saved and restored by FilterActivity$InstanceState_.
     */
    public int type = 0;

    LoadingDialog loadingDialog;

    private LutViewModel lutViewModel;

    private ImageFilter filter;

    public FilterLUTAdapter adapter;

    Result result;

    private AdItem adCallback;

    /**
     * The extra key "type" must match the one initOthers reads back.
     */
    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra("type", type);
        return intent;
    }


    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
        // The loaded list arrives asynchronously through the LiveData observed in
        // initActivityViewModel, not as a return value.
        lutViewModel.loadLut(type);
    }

    @Override
    public int layout() {
        return 2131492911;
    }

    /**
     * The adapter is cleared first, so a null or empty list leaves the list blank rather than
     * keeping stale items.
     */
    private void setLutList(List<LUTModel> list) {
        adapter.clean();
        if (ObjectUtil.isEmpty(list)) {
            return;
        }
        adapter.addItem(list);
    }

    @Override
    protected void initActivityViewModel(@NonNull ViewModelProvider activitys) {
        super.initActivityViewModel(activitys);
        lutViewModel = activitys.get(LutViewModel.class);

        // Observing with this activity as owner ties delivery to its lifecycle; each new list
        // replaces the adapter contents via setLutList.
        lutViewModel.getLuts().observe(this, this::setLutList);

    }

    /**
     * Keeps a single selection and then loads the chosen item's LUT into the filter.
     */
    private void onLutSelected(View v, int position, long id) {
        LUTModel model = adapter.getItem(position);

        // Tapping the already selected item does nothing, so its bitmap is not decoded again.
        if (model.select) {
            return;
        }

        // only one LUT is selected at a time
        int size = adapter.getCount();
        // Clears the first selected item found and stops there, because the code above keeps at
        // most one item selected.
        for (int i = 0; i < size; i++) {
            if (adapter.getItem(i).select) {
                adapter.getItem(i).select = false;
                break;
            }
        }

        model.select = true;

        // An item with no lut reference passes null to setLutBitmap instead of opening a stream.
        if (ObjectUtil.isEmpty(model.lut)) {

            filter.setLutBitmap(null);

        } else {
            // Opening and decoding the LUT runs on an io thread so the UI thread is not blocked;
            // setLutBitmap is therefore called from that thread.
            PoolManager.io(() -> {
                Bitmap bitmap = ImageUtil.inputStream2Bitmap(OpenUriManager.getOpenUri().openUri(model.lut));
                filter.setLutBitmap(bitmap);
            });
        }

        // Redraws the list right away, so the new selection shows before the LUT finishes loading.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Loads the list again for the type in effect after restoring.
        lutViewModel.loadLut(type);
    }


    @Override
    protected void initOthers() {
        super.initOthers();
        loadingDialog = new LoadingDialog(this);
        result = new Result.Build(this).build();
        adapter = new FilterLUTAdapter(this);
        adapter.setOnItemClickListener((v, position, id) -> onLutSelected(v, position, id));
        filter = new ImageFilter();
        binding = (ActivityFilterBinding) getDataBinding().getBinding();
        binding.cameraView.setFilter(filter);

        // Without a "type" extra the value falls back to 0.
        if (ObjectUtil.isNotEmpty(getIntent()))
            type = getIntent().getIntExtra("type", 0);

    }

    /**
     * Renders the filtered preview at window size and saves it, or returns early after showing a
     * permission dialog.
     */
    public void savePicture() {

        String[] perms = result.check(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // A non-empty result means some storage permission is still missing; the dialog's action
        // requests it.
        if (ObjectUtil.isNotEmpty(perms)) {
            new AuthorityDialog(this, getString(2131820828), () -> requestStoragePermission(perms)).show();
            return;
        }

        // A pending ad item is shown once and then dropped, so the next save does not show it
        // again.
        if (adCallback != null) {
            adCallback.show(null);
            adCallback = null;
        }

        // The dialog stays up until FilterBitmapSaver or FilterSaveListener dismisses it.
        loadingDialog.show();
        // The callback is set before filterBitmap so the rendered bitmap reaches
        // FilterBitmapSaver.
        binding.cameraView.setFilterBitmapCallback(new FilterBitmapSaver(this));
        binding.cameraView.filterBitmap(ScreenManager.getWindowWidth(), ScreenManager.getWindowHeight());

    }

    private void requestStoragePermission(String... perms) {
        // Uses request code 0; the callback receives the permissions still not granted.
        result.requestPermissions(0, ss -> showStoragePermissionToast(ss), perms);
    }

    private void showStoragePermissionToast(String[] permissions) {
        if (ObjectUtil.isNotEmpty(permissions)) {
            Toast.makeText(this, "需要存储权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.cameraView.onDestroy();
    }

    private ActivityFilterBinding binding;


    @Override
    public void notifyChanged(AdItem callback) {
        this.adCallback = callback;
    }

    @Override
    public int statusBarColor() {
        return getColor(2131100078);
    }
}
