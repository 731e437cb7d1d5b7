package com.caldetra.image.processing.ui.activities;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.JiRiChaXunModel;
import com.caldetra.image.processing.ui.adapters.JiRiChaXunAdapter;
import com.caldetra.image.processing.viewmodel.JiRiChaXunViewModel;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;

import java.util.List;

/**
 * Lucky-day search: pick 宜 or 忌 (selectListOi 0 or 1), then an activity from the rows of
 * ji_ri_cha_xun.json; the days are listed by YiJiChaXunResult.
 */
public class JiRiChaXun extends BaseActivity implements StatusBarColor {

    public ObservableInt selectListOi = new ObservableInt(0);
    public JiRiChaXunAdapter adapter;
    private JiRiChaXunViewModel viewModel;

    @Override
    public int layout() {
        return R.layout.activity_ji_ri_cha_xun;
    }

    @Override
    public int statusBarColor() {
        return getColor(R.color.applicationColor);
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider provider) {
        super.initActivityViewModel(provider);
        viewModel = provider.get(JiRiChaXunViewModel.class);
        viewModel.getData().observe(this, this::showTabs);
    }

    private void showTabs(List<JiRiChaXunModel> list) {
        adapter.clean();
        adapter.addItem(list);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        adapter = new JiRiChaXunAdapter(this);
        viewModel.load();
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    public void showYi() {
        selectListOi.set(0);
    }

    public void showJi() {
        selectListOi.set(1);
    }

    public void onTabClick(String name) {
        startActivity(YiJiChaXunResult.createIntent(this, selectListOi.get() == 0 ? "宜" : "忌", name));
    }

    @Override
    public void finish() {
        super.finish();
    }
}
