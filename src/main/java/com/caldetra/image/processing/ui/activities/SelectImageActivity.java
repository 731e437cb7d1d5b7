/*
 * Full-screen image picker pager. It observes the image list in SelectImageListViewModel and
 * builds one SelectImageFragment per image with a "path" argument. It opens at the "page" extra
 * and keeps a "current/total" label in step with swipes. confirmSelection returns the current
 * page's path under "image" and finishes. pagerAdapter is created in initOthers and is rebuilt
 * each time the list is delivered.
 */
package com.caldetra.image.processing.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.fragments.SelectImageFragment;
import com.caldetra.image.processing.viewmodel.SelectImageListViewModel;
import com.tortazo.databinding.ui.BaseFragmentActivity;
import com.tortazo.databinding.ui.ViewPagerAdapter;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.utils.AndroidFileUtil;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

public class SelectImageActivity extends BaseFragmentActivity implements StatusBarColor, StatusBarTextColorBlack {
    public ObservableField<String>     pageText      = new ObservableField<>();
    public ViewPagerAdapter            pagerAdapter;    //viewPager适配器
    /**
     * On each selection it stores the position, rebuilds the label (position 2 of 5 pages gives
     * "3/5") and calls onResume on that page's fragment.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            currentPage.set(position);
            pageText.set(String.format("%s/%s", currentPage.get() + 1, pagerAdapter.getCount()));
            pagerAdapter.getItem(position).onResume();
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    };                                                                                                    //页面滑动监听
    /**
     * Stays -1 until the first image list arrives.
     */
    public ObservableInt               currentPage   = new ObservableInt(-1);                           //viewPager当前页面
    private SelectImageListViewModel   viewModel;                                                //appViewModel
    /**
     * The adapter is cleared first so each new list replaces the pages instead of adding to them.
     * An empty list leaves the pager empty and the label unchanged. The start page comes from the
     * "page" extra, or 0 when there is none.
     */
    private void onImagesLoaded(List<AndroidFileUtil.ImageInfo> images) {
        pagerAdapter.clean();
        if (ObjectUtil.isEmpty(images)) {
            return;
        }
        for (AndroidFileUtil.ImageInfo image : images) {
            Bundle bundle = new Bundle();
            bundle.putString("path", image.path);
            Fragment fragment = new SelectImageFragment();
            fragment.setArguments(bundle);
            pagerAdapter.addItem(fragment);
        }
        Intent intent = getIntent();
        int    page   = ObjectUtil.isNotEmpty(intent) ? intent.getIntExtra("page", 0) : 0;
        currentPage.set(page);
        pageText.set(String.format("%s/%s", currentPage.get() + 1, pagerAdapter.getCount()));
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    public void closeActivity() {
        finish();
    }

    public void confirmSelection() {
        Intent intent = new Intent();
        // Path comes from the arguments bundle that onImagesLoaded gave the current page's
        // fragment.
        intent.putExtra("image", pagerAdapter.getItem(currentPage.get()).getArguments().getString("path"));
        // -1 is the value of Activity.RESULT_OK.
        setResult(-1, intent);
        finish();
    }

    @Override
    protected void initAppViewModel(ViewModelProvider provider) {
        super.initAppViewModel(provider);
        viewModel = provider.get(SelectImageListViewModel.class);
        // Bound to this activity's lifecycle, so updates arrive only while it is active.
        viewModel.getImages().observe(this, images -> onImagesLoaded(images));
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        pagerAdapter = new ViewPagerAdapter(this);
    }

    @Override
    public int layout() {
        return R.layout.activity_select_image;
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }
}
