/*
 * Shows the same filter list as FilterFragment, but tapping a filter first opens CameraActivity
 * for a result. When that activity returns RESULT_OK with an "image" path, ImageFilterActivity is
 * started with the tapped filter's type and that path. A cancelled capture or a missing path ends
 * the flow quietly.
 */
package com.caldetra.image.processing.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.MirrorModel;
import com.caldetra.image.processing.ui.activities.CameraActivity;
import com.caldetra.image.processing.ui.activities.ImageFilterActivity;
import com.caldetra.image.processing.ui.adapters.FilterAdapter;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.viewmodel.FilterViewModel;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.result.Result;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

public class FilterImageFragment extends BaseFragment {

    public FilterAdapter adapter;

    private FilterViewModel viewModel;

    private Result result;

    private LoadingDialog loadingDialog;

    private void onImagesLoaded(List models) {

        loadingDialog.dismiss();

        adapter.clean();

        if (ObjectUtil.isEmpty(models)) {
            return;
        }

        adapter.addItem(models);
    }

    private void onCameraResult(int position, int requestCode, int code, Intent obj) {

        // The Result callback's second value lands in code, and only RESULT_OK goes on.
        if (code != Activity.RESULT_OK) {
            return;
        }

        String path = obj.getStringExtra("image");
        if (ObjectUtil.isEmpty(path)) {
            return;
        }

        // position is the adapter index captured when the item was tapped, so the type sent is the
        // filter chosen before the camera opened.
        startActivity(ImageFilterActivity.createIntent(getContext(), ((MirrorModel) adapter.getItem(position)).type, path));
    }

    private void onImageItemClick(View v, int pos, long id) {
        // Request code 0 is used for every tap; the lambda captures pos so the result is tied back
        // to the tapped filter.
        result.startActivityForResult(0, new Intent(getContext(), CameraActivity.class), (code,result,obj) -> {
            onCameraResult(pos, code, result, obj);
        });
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
        viewModel.getFilters().observe(this, models -> onImagesLoaded(models));
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        result = new Result.Build(this).build();

        adapter = new FilterAdapter(getContext());
        adapter.setOnItemClickListener((v, pos, id) -> onImageItemClick(v, pos, id));

        loadingDialog = new LoadingDialog(getActivity());
        // The dialog stays up until onImagesLoaded dismisses it on the first emission.
        loadingDialog.show();
        viewModel.loadFilters();
    }

    @Override
    public int layout() {
        return R.layout.fragment_filter_image;
    }
}
