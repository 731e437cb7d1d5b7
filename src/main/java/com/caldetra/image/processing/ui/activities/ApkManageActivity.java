/*
 * Hosts an install page at index 0 and an uninstall page at index 1 in a pager, and keeps two
 * bound values in step with them: currentPage, and indicatorOffset, which is 0 on the first page
 * and halfWidth on the second. Clicks reach showInstallPage and showUninstallPage, and the pager
 * callbacks write the same pair. An AdItem passed to notifyChanged is kept until releaseAdCallback
 * calls show(null) on it once and drops it.
 */
package com.caldetra.image.processing.ui.activities;

import androidx.databinding.ObservableInt;
import androidx.viewpager.widget.ViewPager;

import com.caldetra.image.ad.AdItem;
import com.caldetra.image.processing.ui.fragments.InstallApkFragment;
import com.caldetra.image.processing.ui.fragments.UninstallApkFragment;
import com.tortazo.databinding.ui.BaseFragmentActivity;
import com.tortazo.databinding.ui.ViewPagerAdapter;
import com.tortazo.log.Logger;
import com.tortazo.screen.ScreenManager;
import com.tortazo.screen.inter.StatusBarColor;

import image.util.ImageListener;

public class ApkManageActivity extends BaseFragmentActivity implements StatusBarColor, ViewPager.OnPageChangeListener, ImageListener {
    /**
     * Starts at -1, which matches neither page, so the first showInstallPage or showUninstallPage
     * call always passes its guard.
     */
    public ObservableInt currentPage = new ObservableInt(-1);
    public ViewPagerAdapter pagerAdapter;
    /**
     * Indicator offset for the second page, computed once from the window width: a width of 1080
     * pixels gives 540.
     */
    private int halfWidth = (ScreenManager.getWindowWidth() >> 1);
    public ObservableInt indicatorOffset = new ObservableInt(0);
    private AdItem adCallback;

    @Override
    public void notifyChanged(AdItem item) {
        this.adCallback = item;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    public void showUninstallPage() {
        if (currentPage.get() == 1) return;
        currentPage.set(1);
        indicatorOffset.set(halfWidth);
    }

    public void goBack() {
        finish();
    }

    public void showInstallPage() {
        if (currentPage.get() == 0) return;
        currentPage.set(0);
        indicatorOffset.set(0);
    }

    public void releaseAdCallback() {
        if (adCallback == null) return;
        adCallback.show(null);
        adCallback = null;
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        pagerAdapter = new ViewPagerAdapter(this);
        pagerAdapter.addItem(new InstallApkFragment());
        pagerAdapter.addItem(new UninstallApkFragment());
        // Any failure, such as no data URI, no page parameter or non-numeric text, falls back to
        // page 0; only currentPage is set here, so indicatorOffset keeps its initial 0.
        int page;
        try {
            page = Integer.parseInt(getIntent().getData().getQueryParameter("page"));
        } catch (Exception e) {
            page = 0;
        }
        currentPage.set(page);
    }

    @Override
    public int layout() {
        return 2131492894;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        Logger.e("=====", "{0},{1},{2}", position, offset, offsetPixels);
        // offset is the fraction scrolled past position; at exactly 0 the page has settled,
        // otherwise the indicator tracks the drag, e.g. halfWidth 540 at offset 0.25 gives 135.
        if (offset == 0) {
            indicatorOffset.set(position == 0 ? 0 : halfWidth);
        } else {
            indicatorOffset.set((int) (halfWidth * offset));
        }

    }

    @Override
    public void onPageSelected(int position) {
        // A swipe changes the page too, so the tab guards compare against the shown page.
        currentPage.set(position);
        indicatorOffset.set(position == 0 ? 0 : halfWidth);
    }

    @Override
    public int statusBarColor() {
        return getColor(2131100078);
    }
}
