/*
 * Hosts two HotAppAddFragment pages in a view pager, told apart by a "type" argument of 0 and 1,
 * and tracks the selected page in currentPage. currentPage starts at -1 and is set to 0 once the
 * pages exist. After that, selectFirstPage, selectSecondPage and onPageSelected keep it equal to
 * the page index. initOthers also shows a loading dialog and calls reload on the view model, and
 * the dialog closes when hotChanged emits.
 */
package com.caldetra.image.processing.ui.activities;

import android.os.Bundle;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.ui.fragments.HotAppAddFragment;
import com.caldetra.image.processing.viewmodel.HotAppAddViewModel;
import com.tortazo.databinding.ui.BaseFragmentActivity;
import com.tortazo.databinding.ui.ViewPagerAdapter;
import com.tortazo.screen.inter.StatusBarColor;

public class HotAppAddActivity extends BaseFragmentActivity implements StatusBarColor, ViewPager.OnPageChangeListener {
    public ViewPagerAdapter pagerAdapter;
    public ObservableInt currentPage = new ObservableInt(-1);
    private LoadingDialog loadingDialog;
    private HotAppAddViewModel viewModel;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider activityProvider) {
        super.initActivityViewModel(activityProvider);

        viewModel = activityProvider.get(HotAppAddViewModel.class);
        // viewModel must be set here before initOthers calls reload on it.
        viewModel.getHotChanged().observe(this, o -> onDataLoaded(o));
    }

    private void onDataLoaded(Object o) {
        // The emitted value is ignored; any emission, including later ones, just dismisses the
        // dialog.
        loadingDialog.dismiss();
    }

    public void selectFirstPage() {
        currentPage.set(0);
    }

    @Override
    protected void initOthers() {
        super.initOthers();

        pagerAdapter = new ViewPagerAdapter(this);

//第一个
        HotAppAddFragment firstFragment = new HotAppAddFragment();
        Bundle bundleFirst = new Bundle();
        // Pages are indexed in the order added, so page 0 carries type 0 and page 1 type 1,
        // matching selectFirstPage and selectSecondPage.
        bundleFirst.putInt("type", 0);
        firstFragment.setArguments(bundleFirst);
        pagerAdapter.addItem(firstFragment);

//第二个
        HotAppAddFragment secondFragment = new HotAppAddFragment();
        Bundle bundleSecond = new Bundle();
        bundleSecond.putInt("type", 1);
        secondFragment.setArguments(bundleSecond);
        pagerAdapter.addItem(secondFragment);

        currentPage.set(0);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        viewModel.reload();
    }

    public void selectSecondPage() {
        currentPage.set(1);
    }

    @Override
    public int statusBarColor() {
        return getColor(R.color.color57);
    }

    @Override
    public int layout() {
        return R.layout.activity_hot_app_add;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentPage equal to the page the user swiped to; the scroll progress and scroll
        // state callbacks are left empty.
        currentPage.set(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void finish() {
        super.finish();
    }
}
