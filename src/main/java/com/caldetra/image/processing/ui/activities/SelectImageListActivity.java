/*
 * Shows the list supplied by SelectImageListViewModel once storage permission is in place, and
 * hands a chosen result back to its caller. On opening, any missing read or write permission is
 * requested through AuthorityDialog. Every resume that has read permission reloads the list, and
 * onImagesLoaded refills the adapter. Tapping a row opens SelectImageActivity at that row's
 * position; a RESULT_OK reply becomes this activity's result and closes it.
 */
package com.caldetra.image.processing.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.ui.adapters.SelectImageListAdapter;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.viewmodel.SelectImageListViewModel;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.result.Result;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

/**
 * 选择图片列表
 */
public class SelectImageListActivity extends BaseActivity implements StatusBarColor, StatusBarTextColorBlack {

    public SelectImageListAdapter adapter;
    private SelectImageListViewModel viewModel;
    private LoadingDialog loadingDialog;

    /**
     * Built in initOthers and used by onResume, so initOthers must run before the first resume.
     */
    private Result permissionResult;

    @Override
    protected void bindModel() {
        super.bindModel();

        bindModel(1, this);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider provider) {
        super.initAppViewModel(provider);

        viewModel = provider.get(SelectImageListViewModel.class);

        viewModel.getImages().observe(this, this::onImagesLoaded);
    }

    @Override
    protected void initOthers() {
        super.initOthers();

        adapter = new SelectImageListAdapter(this);

        adapter.setOnItemClickListener(this::onItemClick);

        loadingDialog = new LoadingDialog(this);
        // Stays up until onImagesLoaded or onPermissionDenied dismisses it.
        loadingDialog.show();

        permissionResult = new Result.Build(this).build();

        String[] denied = permissionResult.check("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        if (ObjectUtil.isNotEmpty(denied)) {
            // Confirming the dialog requests only the permissions that are still denied.
            new AuthorityDialog(this, getString(2131820828), () -> requestStoragePermission(denied)).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Images load only with read permission, so coming back from settings after granting it
        // starts the load. Otherwise nothing loads.
        String[] denied = permissionResult.check("android.permission.READ_EXTERNAL_STORAGE");
        if (ObjectUtil.isNotEmpty(denied)) {
            return;
        }

        // This also runs when returning from SelectImageActivity, so the list reloads then too.
        viewModel.loadImages();
    }

    private void onImagesLoaded(List data) {
        loadingDialog.dismiss();

        // The adapter is cleared before the empty check, so an empty or null result leaves an
        // empty list.
        adapter.clean();

        if (ObjectUtil.isEmpty(data)) {
            return;
        }

        adapter.addItem(data);
    }

    private void onItemClick(View view, int position, long id) {
        Intent intent = new Intent(getApplicationContext(), SelectImageActivity.class);
        // The tapped position is sent as "page"; for example, the third row sends 2.
        intent.putExtra("page", position);

        permissionResult.startActivityForResult(0, intent, this::onSelectResult);
    }

    private void onSelectResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed selection keeps this list open; RESULT_OK passes the returned
        // intent through unchanged and finishes.
        if (resultCode != RESULT_OK) {
            return;
        }

        setResult(resultCode, data);
        finish();
    }

    public void goBack() {
        finish();
    }

    private void requestStoragePermission(String[] denied) {

        // Uses request code 0; the callback receives whichever of the requested permissions remain
        // denied.
        permissionResult.requestPermissions(0, this::onPermissionDenied, denied);

    }

    /**
     * Any permission still denied takes the loading dialog down and shows a hint to enable it in
     * settings.
     */
    private void onPermissionDenied(String[] denied) {
        if (ObjectUtil.isNotEmpty(denied)) {
            loadingDialog.dismiss();
            Toast.makeText(this, "请在设置页面打开文件读写权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    @Override
    public int layout() {
        return 2131492932;

    }
}
