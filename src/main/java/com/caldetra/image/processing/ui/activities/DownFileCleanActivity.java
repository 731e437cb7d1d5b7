/*
 * Screen for cleaning downloaded files, split into five categories. A tab adapter holds one
 * DownFileCleanModel per category, and five DownFileCleanFragment pages carry the type arguments 0
 * to 4, so tab position, page index and type line up. Tab clicks and page changes both move the
 * single select flag to the chosen entry. Clicks also record selectedItem, while page changes
 * record pageSelection only for the first and last pages.
 */
package com.caldetra.image.processing.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.caldetra.image.ad.AdItem;
import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.DownFileCleanModel;
import com.caldetra.image.processing.ui.adapters.DownFileCleanAdapter;
import com.caldetra.image.processing.ui.fragments.DownFileCleanFragment;
import com.caldetra.image.processing.viewmodel.DownFileCleanViewModel;
import com.tortazo.databinding.ui.BaseFragmentActivity;
import com.tortazo.databinding.ui.ViewPagerAdapter;
import com.tortazo.screen.inter.StatusBarColor;

import java.util.List;

import image.util.ImageListener;

/**
 * 描述：下载文件清理主页面
 */
public class DownFileCleanActivity extends BaseFragmentActivity implements StatusBarColor, ViewPager.OnPageChangeListener, ImageListener {
    /**
     * Both start at -1, so no position is recorded until the first tab click or qualifying page
     * change.
     */
    public ObservableInt pageSelection = new ObservableInt(-1);
    public ObservableInt selectedItem = new ObservableInt(-1);
    public DownFileCleanAdapter adapter;
    public ViewPagerAdapter pagerAdapter;
    public DownFileCleanViewModel viewModel;

    /**
     * Ad delivered through notifyChanged and shown once by clearAdCallback.
     */
    private AdItem adController;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider provider) {
        super.initActivityViewModel(provider);
        viewModel = provider.get(DownFileCleanViewModel.class);
        viewModel.getItems().observe(this, DownFileCleanActivity::onCategoriesLoaded);
    }

    private static void onCategoriesLoaded(List models) {
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        adapter = new DownFileCleanAdapter(this);
        // The first category starts selected, so exactly one entry has the flag set.
        adapter.addItem(new DownFileCleanModel("全部下载文件", true));
        adapter.addItem(new DownFileCleanModel("安装包"));
        adapter.addItem(new DownFileCleanModel("压缩文件"));
        adapter.addItem(new DownFileCleanModel("音频视频"));
        adapter.addItem(new DownFileCleanModel("文档"));
        adapter.setOnItemClickListener((view, position, id) -> onItemClick(view, position, id));

        // Fragment order must match the tab order above, since each fragment's type equals its
        // index.
        pagerAdapter = new ViewPagerAdapter(this);
        Fragment fragment = new DownFileCleanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        fragment.setArguments(bundle);
        pagerAdapter.addItem(fragment);
        fragment = new DownFileCleanFragment();
        bundle = new Bundle();
        bundle.putInt("type", 1);
        fragment.setArguments(bundle);
        pagerAdapter.addItem(fragment);
        fragment = new DownFileCleanFragment();
        bundle = new Bundle();
        bundle.putInt("type", 2);
        fragment.setArguments(bundle);
        pagerAdapter.addItem(fragment);
        fragment = new DownFileCleanFragment();
        bundle = new Bundle();
        bundle.putInt("type", 3);
        fragment.setArguments(bundle);
        pagerAdapter.addItem(fragment);
        fragment = new DownFileCleanFragment();
        bundle = new Bundle();
        bundle.putInt("type", 4);
        fragment.setArguments(bundle);
        pagerAdapter.addItem(fragment);

        viewModel.startLoad();
    }

    private void onItemClick(View view, int position, long id) {
        // Clicking the tab that is already selected changes nothing, not even selectedItem.
        if (((DownFileCleanModel) this.adapter.getItem(position)).select) {
            return;
        }

        selectedItem.set(position);
        int count = this.adapter.getCount();
        // Stopping at the first selected entry relies on at most one entry being selected; with
        // tab 0 selected, a click on tab 3 clears 0, sets 3 and stores 3 in selectedItem.
        for (int j = 0; j < count; j++) {
            if (((DownFileCleanModel) this.adapter.getItem(j)).select) {
                ((DownFileCleanModel) this.adapter.getItem(j)).select = false;
                break;
            }
        }
        ((DownFileCleanModel) this.adapter.getItem(position)).select = true;
        this.adapter.notifyDataSetChanged();
    }

    public void clearAdCallback() {
        if (adController == null) {
            return;
        }
        // Dropping the reference after showing keeps the same ad from being shown twice.
        adController.show(null);
        adController = null;
    }

    public void exit() {
        finish();
    }

    @Override
    public int layout() {
        return R.layout.activity_down_file_clean;
    }

    @Override
    public int statusBarColor() {
        return getColor(R.color.BG_color);
    }


    @Override
    public void notifyChanged(AdItem controller) {
        adController = controller;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // A page whose tab is already selected changes nothing; otherwise the flag moves as in
        // onItemClick, without touching selectedItem.
        if (((DownFileCleanModel) this.adapter.getItem(i)).select) {
            return;
        }
        int count = this.adapter.getCount();
        for (int j = 0; j < count; j++) {
            if (((DownFileCleanModel) this.adapter.getItem(j)).select) {
                ((DownFileCleanModel) this.adapter.getItem(j)).select = false;
                break;
            }
        }
        ((DownFileCleanModel) this.adapter.getItem(i)).select = true;
        this.adapter.notifyDataSetChanged();
        // Only pages 0 and 4 are recorded: swiping to page 2 moves the tab highlight while
        // pageSelection keeps its previous value.
        if (i == 0 || i == 4) {
            this.pageSelection.set(i);
        }
    }

}
