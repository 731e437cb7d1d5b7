/*
 * Shows the tally entries for one period, identified by the "time" extra passed in by
 * createIntent. initOthers reads that time and formats a year and month title from it. Every
 * resume with a positive time runs loadDetails on the io pool, which queries DaoViewModel and
 * posts updateList to the UI thread to replace the list.
 */
package com.caldetra.image.processing.ui.activities;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.adapters.TallyBookDetailsAdapter;
import com.caldetra.image.processing.viewmodel.DaoViewModel;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;

import java.util.Calendar;
import java.util.List;

public class TallyBookDetailsActivity extends BaseActivity implements StatusBarColor {
    public TallyBookDetailsAdapter detailsAdapter;
    private DaoViewModel daoViewModel;
    /**
     * -1 means no time was given; onResume skips loading whenever time is not positive.
     */
    public long time = -1L;
    public ObservableField<String> timeText = new ObservableField<>();

    public static Intent createIntent(Context context, long time) {
        Intent intent = new Intent(context, TallyBookDetailsActivity.class);
        intent.putExtra("time", time);
        return intent;
    }

    private void updateList(List models) {
        detailsAdapter.clean();
        detailsAdapter.addItem(models);
    }

    private void loadDetails() {
        // Runs on the io pool, started from onResume; only the adapter update goes back to the UI
        // thread.
        List list = daoViewModel.loadBookModelsSince(time);
        PoolManager.runUiThread(() -> updateList(list));
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(
                1,
                this
        );
    }

    @Override
    protected void initAppViewModel(ViewModelProvider provider) {
        super.initAppViewModel(provider);
        daoViewModel = provider.get(DaoViewModel.class);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        if (ObjectUtil.isNotEmpty(intent)) {
            time = intent.getLongExtra("time", -1L);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            // Calendar.MONTH counts from 0, so 1 is added. Example: a time falling in March gives
            // MONTH 2, which is shown as 3 followed by the month character.
            timeText.set(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
        }
        detailsAdapter = new TallyBookDetailsAdapter(this);
    }

    @Override
    public int layout() {
        return R.layout.activity_tally_book_details;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (time <= 0L) {
            return;
        }
        // Reloads on every resume, so the list picks up changes made while another screen was on
        // top.
        PoolManager.io(this::loadDetails);
    }

    @Override
    public int statusBarColor() {
        return getColor(R.color.tallyTopTitle);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
