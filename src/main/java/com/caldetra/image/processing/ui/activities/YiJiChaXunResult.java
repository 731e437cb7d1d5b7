/*
 * Lists the days that a search for a yiOrJi and name pair returns, and opens another screen for a
 * tapped day after an ad event. initOthers reads both extras from the Intent built by createIntent
 * and finishes if either is empty. Otherwise it registers on the EventBus and asks
 * YiJiChaXunResultViewModel to search, and the results and loading state come back through the
 * observers set in initActivityViewModel. A tapped item's time is kept in a field and the "showAd"
 * event is posted. onResultEvent later reads that stored time to build the target URI.
 */
package com.caldetra.image.processing.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.base.models.AdEvent;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.DayItem;
import com.caldetra.image.processing.ui.adapters.YiJiChaXunResultAdapter;
import com.caldetra.image.processing.viewmodel.YiJiChaXunResultViewModel;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.event.bus.EventBus;
import com.tortazo.event.bus.Subscribe;
import com.tortazo.event.bus.ThreadMode;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.SpanUtil;

import java.util.List;

import callback.ViewContract;

public class YiJiChaXunResult extends BaseActivity implements StatusBarColor, ViewContract {
    @Override
    public int statusBarColor() {
        return getColor(R.color.applicationColor);
    }

    @Override
    public int layout() {
        return R.layout.activity_yi_ji_cha_xun_result;
    }

    private String yiOrJi;
    private String name;

    /**
     * The keys "yiOrJi" and "name" must match those read in initOthers. If either extra is missing
     * or empty, the activity finishes at once.
     */
    public static Intent createIntent(Context context, String yiOrJi, String name) {
        Intent intent = new Intent(context, YiJiChaXunResult.class);
        intent.putExtra("yiOrJi", yiOrJi);
        intent.putExtra("name", name);
        return intent;
    }

    public YiJiChaXunResultAdapter adapter;
    public ObservableField<String> date = new ObservableField<String>("");
    public ObservableField<CharSequence> countText = new ObservableField<CharSequence>("");
    private YiJiChaXunResultViewModel viewModel;
    private LoadingDialog loadingDialog;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider viewModelProvider) {
        super.initActivityViewModel(viewModelProvider);
        // The view model must exist before initOthers calls search on it. Both observers are tied
        // to this activity's lifecycle.
        viewModel = viewModelProvider.get(YiJiChaXunResultViewModel.class);
        viewModel.getResults().observe(this, this::showDayCount);
        viewModel.getLoadingState().observe(this, this::setLoading);
    }

    /**
     * Appends the list to the adapter and builds a count line with the number coloured and
     * enlarged; a null or empty list counts as 0. For example, date "宜嫁娶" and 12 items give
     * "近期宜嫁娶的日子共有12天". There "12" starts at index 10, so both spans cover 10 to 12.
     */
    private void showDayCount(List<DayItem> list) {
        adapter.addItem(list);
        String count = "" + (ObjectUtil.isEmpty(list) ? 0 : list.size());
        String text = String.format("近期%s的日子共有%s天", date.get(), count);
        int indexOf = text.indexOf(count);
        int length = indexOf + count.length();
        countText.set(SpanUtil.build(text)
                .setTextColor(indexOf, length, getColor(R.color.applicationColor))
                .setAbsoluteSize(indexOf, length, getResources().getDimensionPixelSize(R.dimen.margin32))
                .toCharSequence()
        );
    }

    /**
     * Shows or dismisses the dialog created in initOthers, following the view model's loading
     * state.
     */
    private void setLoading(Boolean loading) {
        if (loading) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        // Returning right after finish means registration, the dialog, the adapter and the search
        // are not set up for a screen that is closing.
        if (ObjectUtil.isEmpty(intent)) {
            finish();
            return;
        }
        yiOrJi = intent.getStringExtra("yiOrJi");
        name = intent.getStringExtra("name");
        if (ObjectUtil.isEmpty(yiOrJi) || ObjectUtil.isEmpty(name)) {
            finish();
            return;
        }
        // Registration lets onResultEvent receive the ad outcome, and onDestroy removes it.
        EventBus.getInstance().register(this);
        loadingDialog = new LoadingDialog(this);
        date.set(String.format("%s%s", yiOrJi, name));
        adapter = new YiJiChaXunResultAdapter(this);
        viewModel.search(yiOrJi, name);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Holds the time of the last tapped item, 0 until an item is tapped; onResultEvent puts it
     * into the URI.
     */
    long time;

    private void onItemClick(View view, int position, long id) {
        DayItem dayItem = (DayItem) adapter.getItem(position);
        showRewardAd(dayItem.time);
    }

    private void showRewardAd(long time) {
        // The time is stored here because onResultEvent, not this method, builds the navigation
        // and needs it.
        this.time = time;
        // The event name set here is the same string as the Subscribe key on onResultEvent.
        EventBus.getInstance().postProcess("showAd", AdEvent.REWARD.setEventName("yiJiChaXunResult"));
    }

    @Subscribe(key = "yiJiChaXunResult", threadMode = ThreadMode.MAIN)
    public void onResultEvent(String event) {
        if ("error".equals(event) || "close".equals(event)) {
            Intent intent = new Intent();
            intent.setData(Uri.parse(String.format("activity://%s/huangLi?time=%s", getPackageName(), time)));
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unRegister(this);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        // Binds this activity under id 1 after the superclass's own bindings.
        bindModel(1, this);
    }
}
