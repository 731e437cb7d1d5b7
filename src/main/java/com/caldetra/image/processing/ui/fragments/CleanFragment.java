/*
 * Lists clean-up and tool entries loaded by CleanViewModel and, when one is tapped, opens the link
 * in its action after making sure the permissions it declares are in place. checkPermissions walks
 * the item's permission codes and, at the first one that is missing, shows an AuthorityDialog
 * explaining why. Confirming the dialog either requests the runtime permission through the Result
 * helper or opens a system settings page followed shortly by PermissionGuiActivity. The action
 * itself is not run on that tap.
 */
package com.caldetra.image.processing.ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.CleanItem;
import com.caldetra.image.processing.ui.activities.PermissionGuiActivity;
import com.caldetra.image.processing.ui.adapters.CleanAdapter;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.viewmodel.CleanViewModel;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.result.Result;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.IntentUtil;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.PermissionUtil;

import java.util.List;

/**
 * 描述:清理 - 主要显示清理的内容项
 */
public class CleanFragment extends BaseFragment {

    // 功能需要的权限提示
    private static String[] permissionMessages = {
            "清理类功能需要文件读写权限",
            "清理类功能需要文件管理权限",
            "应用管理类功能需要读取安装列表权限",
            "手机加速或者降温类功能需要应用使用情况权限"
    };

    private CleanViewModel viewModel;

    public CleanAdapter adapter;

    private Result result;

    // 获取文件读写权限的回调
    private void showFileStorageHint(String[] needRequestPermissions) {
        if (ObjectUtil.isNotEmpty(needRequestPermissions)) {
            Toast.makeText(getContext(), "请去设置页面打开文件读写权限", Toast.LENGTH_SHORT).show();
        }
    }

    // 获取文件读写权限
    private void requestWriteStoragePermission(int requestCode, String[] noExistPermissions) {
        result.requestPermissions(requestCode, (needRequestPermissions) -> {
            this.showFileStorageHint(needRequestPermissions);
        }, noExistPermissions);
    }

    /**
     * Shared by both settings flows: after the system settings screen is launched, this task opens
     * PermissionGuiActivity after a delay of 100.
     */
    private Runnable permissionGuiTask = () -> this.openPermissionGui();

    private void openFileManagerSettings() {
        PermissionUtil.goSetFileManagerPermission(getContext());
        PoolManager.runUiThread(permissionGuiTask, 100);
    }

    // 获取读取安装应用列表的回调
    private void showUsageAccessHint(String[] needRequestPermissions) {
        if (ObjectUtil.isNotEmpty(needRequestPermissions)) {
            Toast.makeText(getContext(), "请去设置页面打开读取安装列表权限", Toast.LENGTH_SHORT).show();
        }
    }

    // 获取读取安装应用列表的权限
    private void requestQueryPackagesPermission(String[] noExistPermissions) {
        result.requestPermissions(0, (needRequestPermissions) -> {
            this.showUsageAccessHint(needRequestPermissions);
        }, noExistPermissions);
    }

    private void openUsageAccessSettings() {
        PermissionUtil.goToUsageAccessSettings(getContext());
        PoolManager.runUiThread(permissionGuiTask, 100);
    }

    /**
     * 检测权限 - 判断当前点击的item是否需要权限
     * @param model
     * @return
     */
    public boolean checkPermissions(CleanItem model) {

        // An item with no permission codes can always proceed.
        if (ObjectUtil.isEmpty(model.permissions)) {
            return true;
        }

        int permissionType;
        // Codes are checked in order and the method stops at the first missing one, so at most one
        // dialog is shown per tap; codes outside 0 to 3 are ignored.
        for (int i = 0, length = model.permissions.length; i < length; i++) {

            permissionType = model.permissions[i];
            if (permissionType == 0) {
                // 文件读写存储权限
                String[] noExists = result.check(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!ObjectUtil.isEmpty(noExists)) {
                    // The loop position is copied into an effectively final local so the dialog
                    // callback can pass it on as the request code.
                    int index = i;
                    new AuthorityDialog(getActivity(),
                            permissionMessages[permissionType],
                            () -> requestWriteStoragePermission(index, noExists))
                            .show();
                    return false;
                }
            } else if (permissionType == 1) {
                // 文件管理权限
                if (!PermissionUtil.checkFileManagerPermission()) {
                    new AuthorityDialog(getActivity(), permissionMessages[permissionType],
                            () -> openFileManagerSettings())
                            .show();
                    return false;
                }
            } else if (permissionType == 2) {
                // 读取安装应用列表权限
                String[] noExists = result.check(Manifest.permission.QUERY_ALL_PACKAGES);
                // Package-list access is only demanded on API level R and later; on older versions
                // this code never blocks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        && !ObjectUtil.isEmpty(noExists)) {
                    new AuthorityDialog(getActivity(),
                            permissionMessages[permissionType],
                            () -> requestQueryPackagesPermission(noExists))
                            .show();
                    return false;
                }
            } else if (permissionType == 3) {
                // 应用使用情况权限
                boolean isGranted = PermissionUtil.isUsageAccessGranted(getContext());
                if(!isGranted) {
                    // 看是否有自带的应用来获取权限
                    Intent intent = PermissionUtil.getUsageAccessSettings(getContext());
                    // If the device has no usage-access settings screen, or no app can handle the
                    // intent, the code is skipped instead of showing a dialog the user could not
                    // act on.
                    if(ObjectUtil.isEmpty(intent)) {
                        continue;
                    }
                    if(!IntentUtil.isSafeToHandleThisIntent(getContext(), intent)) {
                        continue;
                    }
                    new AuthorityDialog(getActivity(),
                            permissionMessages[permissionType],
                            () -> openUsageAccessSettings())
                            .show();
                    return false;
                }
            }
        }

        return true;
    }

    private void executeItemAction(CleanItem model) {
        // Items without an action do nothing when tapped.
        if (ObjectUtil.isEmpty(model.action)) {
            return;
        }

        if (!checkPermissions(model)) {
            return;
        }

        Intent intent = new Intent();
        intent.setData(Uri.parse(String.format(model.action, getContext().getPackageName())));
        this.startActivity(intent);
    }

    private void onItemsLoaded(List models) {
        // Cleared first so an empty or null result leaves an empty list rather than stale entries.
        adapter.clean();
        if (ObjectUtil.isEmpty(models)) {
            return;
        }
        adapter.addItem(models);
    }

    private void openPermissionGui() {
        startActivity(new Intent(getActivity(), PermissionGuiActivity.class));
    }

    private void onCleanItemClick(View v, int pos, long id) {
        executeItemAction((CleanItem) adapter.getItem(pos));
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(4, this);
    }

    @Override
    protected void initFragmentViewModel(ViewModelProvider provider) {
        super.initFragmentViewModel(provider);
        viewModel = provider.get(CleanViewModel.class);
        viewModel.getItems().observe(this, models -> onItemsLoaded(models));
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        // Built before any item can be tapped, because every permission path goes through it.
        result = new Result.Build(this).build();

        adapter = new CleanAdapter(getContext());
        adapter.setOnItemClickListener((v, pos, id) -> onCleanItemClick(v, pos, id));

        // Relies on initFragmentViewModel having already assigned viewModel.
        viewModel.startLoad();
    }

    @Override
    public int layout() {
        return R.layout.fragment_clean;
    }
}
