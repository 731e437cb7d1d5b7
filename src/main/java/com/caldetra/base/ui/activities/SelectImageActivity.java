/*
 * Pages through the images held by SelectImageListViewModel, one SelectImageFragment per path, and
 * returns the one on screen. Each new image list rebuilds the pager and starts at the "page"
 * extra. The page listener keeps currentPage and the "n/total" indicator in step as the user
 * swipes. onConfirmClick reads the path stored in the current fragment's arguments and returns it
 * as the "image" extra with RESULT_OK.
 */
package com.caldetra.base.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.caldetra.base.BindingIds;
import com.caldetra.base.R;
import com.caldetra.base.ui.fragments.SelectImageFragment;
import com.caldetra.base.viewmodel.SelectImageListViewModel;
import com.tortazo.databinding.ui.BaseFragmentActivity;
import com.tortazo.databinding.ui.ViewPagerAdapter;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.utils.AndroidFileUtil;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

/**
 * Title:图片选择的响应页面<bt/>
 */
public class SelectImageActivity extends BaseFragmentActivity implements StatusBarColor, StatusBarTextColorBlack {

    public ObservableField<String> pageIndicator = new ObservableField<>();
    public ViewPagerAdapter pagerAdapter;
    /**
     * Besides tracking the index, this listener calls onResume directly on the fragment whose page
     * is selected.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentPage.set(position);
            // Shown one-based: selecting position 2 of 5 pages gives "3/5".
            pageIndicator.set(String.format("%s/%s", currentPage.get() + 1, pagerAdapter.getCount()));
            pagerAdapter.getItem(position).onResume();
        }
    };
    private SelectImageListViewModel viewModel;

    /**
     * Stays -1 until populatePages runs; that method and the page listener are its only writers.
     */
    public ObservableInt currentPage = new ObservableInt(-1);

    @Override
    protected void initAppViewModel(ViewModelProvider appProvider) {
        super.initAppViewModel(appProvider);
        viewModel = appProvider.get(SelectImageListViewModel.class);
        // The observer uses pagerAdapter, so initOthers must have created it before the first list
        // arrives.
        viewModel.getImages().observe(this, data -> populatePages(data));
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        pagerAdapter = new ViewPagerAdapter(this);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BindingIds.activity, this);
    }

    private void populatePages(List<AndroidFileUtil.ImageInfo> data) {
        // Clearing first makes a new list replace the pages rather than append to them; an empty
        // or null list leaves the pager empty.
        pagerAdapter.clean();
        if (ObjectUtil.isEmpty(data)) {
            return;
        }
        for (AndroidFileUtil.ImageInfo image : data) {
            Bundle args = new Bundle();
            args.putString("path", image.path);
            Fragment f = new SelectImageFragment();
            f.setArguments(args);
            pagerAdapter.addItem(f);
        }
        Intent intent = this.getIntent();
        // The "page" extra is the list position sent by SelectImageListActivity.onItemClick;
        // without an intent, paging starts at 0.
        currentPage.set(ObjectUtil.isNotEmpty(intent) ? intent.getIntExtra("page", 0) : 0);
        pageIndicator.set(String.format("%s/%s", currentPage.get() + 1, pagerAdapter.getCount()));
    }

    public void onBackClick() {
        finish();
    }

    public void onConfirmClick() {
        Intent data = new Intent();
        // The path is read back from the fragment's arguments, stored under "path" in
        // populatePages.
        data.putExtra("image", pagerAdapter.getItem(currentPage.get()).getArguments().getString("path"));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * @return 界面的状态栏颜色
     */
    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    /**
     * @return 界面布局
     */
    @Override
    public int layout() {
        return R.layout.activity_select_image;
    }
}
