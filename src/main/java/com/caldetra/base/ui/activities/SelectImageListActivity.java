/*
 * Shows a list of device images from SelectImageListViewModel once the storage read permission is
 * held. initOthers shows a loading dialog and, when permission is missing, a rationale dialog that
 * can start the request. onResume loads the images only after the permission is granted, and
 * showImages fills the adapter and dismisses the dialog. Tapping an item opens SelectImageActivity
 * at that position, and an OK result from it is passed straight back to this activity's caller.
 */
package com.caldetra.base.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.base.BindingIds;
import com.caldetra.base.R;
import com.caldetra.base.ui.adapters.SelectImageListAdapter;
import com.caldetra.base.ui.dialogs.AuthorityDialog;
import com.caldetra.base.ui.dialogs.LoadingDialog;
import com.caldetra.base.viewmodel.SelectImageListViewModel;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.result.Result;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.utils.AndroidFileUtil;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

/**
 * Title:图片列表选择页面<bt/>
 */
public class SelectImageListActivity extends BaseActivity implements StatusBarColor, StatusBarTextColorBlack {
    public SelectImageListAdapter adapter;
    private SelectImageListViewModel viewModel;
    private LoadingDialog loadingDialog;
    // 存储权限信息
    private static final String[] storagePermissions = {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE,};
    private Result permissionRequester;

    /**
     * @return 界面的状态栏颜色
     */
    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    @Override
    protected void initAppViewModel(ViewModelProvider appProvider) {
        super.initAppViewModel(appProvider);
        viewModel = appProvider.get(SelectImageListViewModel.class);
        viewModel.getImages().observe(this, list -> showImages(list));
    }

    private void showImages(List<AndroidFileUtil.ImageInfo> list) {
        // Dismissed on every delivery, an empty list included.
        loadingDialog.dismiss();
        // Clearing before adding makes each delivery replace the shown items, so reloads from
        // onResume do not duplicate them.
        adapter.clean();
        if (ObjectUtil.isEmpty(list)) {
            return;
        }
        adapter.addItem(list);
    }

    /**
     * 处理选择图片返回的页面操作
     */
    private void onSelectResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        this.setResult(resultCode, data);
        finish();
    }

    /**
     * 处理图片条目点击，打开图片预览页面
     */
    private void onItemClick(View view, int position, long id) {
        Intent intent = new Intent(getApplicationContext(), SelectImageActivity.class);
        // SelectImageActivity opens at this index of its own list taken from the view model.
        intent.putExtra("page", position);
        permissionRequester.startActivityForResult(0, intent, (requestCode, resultCode, data) -> onSelectResult(requestCode, resultCode, data));
    }

    /**
     * 处理文件读写权限打开的权限请求回调结果
     */
    private void onStoragePermissionResult(String[] denied) {
        // Only a denial is handled here; after a grant the activity resumes and onResume starts
        // the load.
        if (ObjectUtil.isNotEmpty(denied)) {
            loadingDialog.dismiss();
            Toast.makeText(this, "请在设置页面打开文件读写权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 处理文件读写权限申请
     */
    private void requestStoragePermission() {
        permissionRequester.requestPermissions(0, (permissionsResult) -> onStoragePermissionResult(permissionsResult), storagePermissions);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BindingIds.activity, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        adapter = new SelectImageListAdapter(this);
        adapter.setOnItemClickListener((view, position, id) -> onItemClick(view, position, id));
        loadingDialog = new LoadingDialog(this);
        // Shown before the permission check so it covers both the wait for permission and the
        // load; showImages or a denial dismisses it.
        loadingDialog.show();
        permissionRequester = new Result.Build(this).build();
        String deniedText = getString(R.string.storage_permission_desc);
        if (ObjectUtil.isNotEmpty(permissionRequester.check(storagePermissions))) {
            new AuthorityDialog(this, deniedText, () -> requestStoragePermission()).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so images reload each time the user returns, for example from
        // settings after enabling the permission.
        String[] denied = permissionRequester.check(storagePermissions);
        if (ObjectUtil.isNotEmpty(denied)) {
            return;
        }
        viewModel.loadImages();
    }

    public void onBackClick() {
        finish();
    }

    /**
     * @return 界面布局
     */
    @Override
    public int layout() {
        return R.layout.activity_select_image_list;
    }
}
