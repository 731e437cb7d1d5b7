/*
 * Lists wallpapers from WallpaperViewModel and opens the clicked item's action as an Intent.
 * initFragmentViewModel must run before initOthers, because initOthers dereferences viewModel to
 * start loading. The adapter must exist before the observed data arrives, because updateWallpapers
 * writes into it. Each delivery replaces the adapter's whole contents.
 */
package com.caldetra.image.processing.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.WallpaperModel;
import com.caldetra.image.processing.ui.adapters.WallpaperAdapter;
import com.caldetra.image.processing.viewmodel.WallpaperViewModel;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

public class WallpaperFragment extends BaseFragment {
    public WallpaperAdapter adapter;
    private WallpaperViewModel viewModel;

    private void updateWallpapers(List<WallpaperModel> wallpapers) {
        // Clears first, so a null or empty list leaves the adapter empty instead of keeping stale
        // items.
        adapter.clean();
        if (ObjectUtil.isEmpty(wallpapers)) {
            return;
        }
        adapter.addItem(wallpapers);
    }

    private void openItemAction(View view, int po, long id) {
        WallpaperModel wallpaperModel = adapter.getItem(po);
        String action = wallpaperModel.action;
        Intent intent = new Intent();
        intent.setData(Uri.parse(String.format(action, getContext().getPackageName())));
        startActivity(intent);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(4, this);
    }

    @Override
    protected void initFragmentViewModel(ViewModelProvider provider) {
        super.initFragmentViewModel(provider);
        viewModel = provider.get(WallpaperViewModel.class);
        viewModel.getWallpapers().observe(this, this::updateWallpapers);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        adapter = new WallpaperAdapter(getContext());
        adapter.setOnItemClickListener(this::openItemAction);
        viewModel.loadWallpapers();
    }

    @Override
    public int layout() {
        return R.layout.fragment_wallpaper;
    }
}
