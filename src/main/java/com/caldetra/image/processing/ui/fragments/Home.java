/*
 * Home screen holding a tab strip and a pager. Tab models from the Home view model each name a
 * fragment class, which is created by reflection and added as a page. The selected tab index and
 * the top padding are exposed as observables for the layout binding.
 */
package com.caldetra.image.processing.ui.fragments;

import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.adapters.HomeTab;
import com.tortazo.databinding.ui.BaseFragment;
import com.tortazo.databinding.ui.ViewPagerAdapter;
import com.tortazo.screen.ScreenManager;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

/**
 * 描述: 首页 - 包含tab和viewpager
 */
public class Home extends BaseFragment {

    private com.caldetra.image.processing.viewmodel.Home viewModel;

    public HomeTab tabAdapter;

    public ViewPagerAdapter pagerAdapter;

    /**
     * Status bar height plus the top dimension, set in initOthers.
     */
    public ObservableInt topPadding = new ObservableInt(0);

    /**
     * -1 means no tab has been chosen yet.
     */
    public ObservableInt selectedTab = new ObservableInt(-1);

    private void onTabsLoaded(List models) {
        tabAdapter.clean();
        pagerAdapter.clean();

        if (ObjectUtil.isEmpty(models)) {
            return;
        }

        tabAdapter.addItem(models);
        // Each tab's fragment class is created through its no-argument constructor; if that fails,
        // the tab is dropped so tabs and pages stay in the same order and count.
        for (com.caldetra.image.processing.models.HomeTab tab : (List<com.caldetra.image.processing.models.HomeTab>) models) {
            try {
                pagerAdapter.addItem((Fragment) Class.forName(tab.fragment).newInstance());
            } catch (Exception e) {
                tabAdapter.remove(tab);
            }
        }
    }

    private void onTabClick(View v, int pos, long id) {
        // Tapping the tab that is already selected does nothing.
        if (((com.caldetra.image.processing.models.HomeTab) tabAdapter.getItem(pos)).select) {
            return;
        }
        int length = tabAdapter.getCount();
        // All flags are cleared before the tapped one is set, so exactly one tab is marked
        // selected.
        for (int i = 0; i < length; i++) {
            ((com.caldetra.image.processing.models.HomeTab) tabAdapter.getItem(i)).select = false;
        }
        ((com.caldetra.image.processing.models.HomeTab) tabAdapter.getItem(pos)).select = true;
        tabAdapter.notifyDataSetChanged();
        selectedTab.set(pos);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(4, this);
    }

    @Override
    protected void initFragmentViewModel(ViewModelProvider provider) {
        super.initFragmentViewModel(provider);
        viewModel = provider.get(com.caldetra.image.processing.viewmodel.Home.class);
        viewModel.getTabs().observe(this, models -> onTabsLoaded(models));
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        topPadding.set(ScreenManager.getStatusBarHeight() + getContext().getResources().getDimensionPixelSize(R.dimen.top));
        tabAdapter = new HomeTab(getContext());
        tabAdapter.setOnItemClickListener((v, pos, id) -> onTabClick(v, pos, id));

        pagerAdapter = new ViewPagerAdapter(this);
        // Both adapters are created before loading, since onTabsLoaded clears and fills them;
        // viewModel comes from initFragmentViewModel.
        viewModel.loadTabs();
    }

    @Override
    public int layout() {
        return R.layout.fragment_home;
    }
}
