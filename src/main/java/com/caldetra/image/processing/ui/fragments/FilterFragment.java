/*
 * Lists the filters from FilterViewModel while a loading dialog is shown, and opens FilterActivity
 * for a tapped filter only when the camera permission is held. If it is missing, an
 * AuthorityDialog explains why and, on confirmation, the Result helper requests it; a toast
 * follows if it is still refused.
 */
package com.caldetra.image.processing.ui.fragments;

import android.Manifest;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.MirrorModel;
import com.caldetra.image.processing.ui.activities.FilterActivity;
import com.caldetra.image.processing.ui.adapters.FilterAdapter;
import com.caldetra.image.processing.ui.dialogs.AuthorityDialog;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.viewmodel.FilterViewModel;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.result.Result;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

// 滤镜页面的Fragment
public class FilterFragment extends BaseFragment {

    public FilterAdapter adapter;

    private FilterViewModel viewModel;

    private Result result;

    private LoadingDialog loadingDialog;

    private void onFiltersLoaded(List models) {

        // The dialog shown in initOthers is dismissed on every emission, empty or not, so the page
        // is not left behind it once loading returns.
        loadingDialog.dismiss();

        adapter.clean();

        if (ObjectUtil.isEmpty(models)) {
            return;
        }

        adapter.addItem(models);
    }

    private void showCameraHint(String[] needRequestPermissions) {
        // Non-empty means the camera permission is still not granted after the request.
        if (ObjectUtil.isNotEmpty(needRequestPermissions)) {
            Toast.makeText(getContext(), "需要打开相机权限", Toast.LENGTH_SHORT).show();
        }
    }

    // 获取相机权限
    private void requestCameraPermission(String[] noExistPermissions) {
        result.requestPermissions(0, (needRequestPermissions) -> {
            this.showCameraHint(needRequestPermissions);
        }, noExistPermissions);
    }

    private void onFilterItemClick(View v, int pos, long id) {
        String[] noExists = result.check(Manifest.permission.CAMERA);
        // Nothing is opened on this tap when the permission is missing; the user has to tap again
        // after granting it.
        if (ObjectUtil.isNotEmpty(noExists)) {
            new AuthorityDialog(getActivity(), getString(R.string.tips_camera), () ->
                requestCameraPermission(noExists)
            ).show();
            return;
        }
        // The adapter position picks the filter whose type is passed to FilterActivity.
        startActivity(FilterActivity.createIntent(getContext(), ((MirrorModel) adapter.getItem(pos)).type));
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(4, this);
    }

    @Override
    protected void initFragmentViewModel(ViewModelProvider provider) {
        super.initFragmentViewModel(provider);

        viewModel = provider.get(FilterViewModel.class);
        viewModel.getFilters().observe(this, models -> onFiltersLoaded(models));
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        result = new Result.Build(this).build();

        adapter = new FilterAdapter(getContext());
        adapter.setOnItemClickListener((v, pos, id) -> onFilterItemClick(v, pos, id));

        loadingDialog = new LoadingDialog(getActivity());
        // Shown before loading starts so it stays up until onFiltersLoaded dismisses it; this
        // relies on viewModel already being set in initFragmentViewModel.
        loadingDialog.show();
        viewModel.loadFilters();
    }

    @Override
    public int layout() {
        return R.layout.fragment_filter;
    }
}
