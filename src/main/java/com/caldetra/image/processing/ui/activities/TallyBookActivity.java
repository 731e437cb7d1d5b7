/*
 * Lists tally records in an adapter and refreshes the list every time the activity resumes. The
 * refresh runs the DaoViewModel query in loadTallies and then posts updateList to the UI thread,
 * which replaces the list contents. Tapping an entry opens TallyBookDetailsActivity with that
 * entry's time.
 */
package com.caldetra.image.processing.ui.activities;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.adapters.TallyBookAdapter;
import com.caldetra.image.processing.viewmodel.DaoViewModel;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.thread.PoolManager;

import java.util.List;

public class TallyBookActivity extends BaseActivity implements StatusBarColor {

    private DaoViewModel daoViewModel;
    public TallyBookAdapter tallyAdapter;

    public void openAddTally() {
        startActivity(new Intent(this, AddTallyBookActivity.class));
    }

    @Override
    public int layout() {
        return R.layout.activity_tally_book;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the task registered under "search" for this activity on each resume;
        // TallyBookActivityThreadSearch is what calls loadTallies.
        PoolManager.invoke("search", this)
                .invoke();
    }

    /**
     * Clears the adapter before adding, so each refresh replaces the list instead of appending to
     * it.
     */
    private void updateList(List models) {
        tallyAdapter.clean();
        tallyAdapter.addItem(models);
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
        tallyAdapter = new TallyBookAdapter(this);
        tallyAdapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(View view, int position, long id) {
        // Passes the tapped item's getTime value as the "time" extra that the details screen
        // reads.
        startActivity(TallyBookDetailsActivity.createIntent(this, tallyAdapter.getItem(position).getTime()));
    }

    @Override
    public int statusBarColor() {
        return getColor(R.color.tallyTopTitle);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The query runs on the calling thread, and only the adapter update is posted to the UI
     * thread.
     */
    public void loadTallies() {
        List list = daoViewModel.loadMonthlyTotals();
        PoolManager.runUiThread(() -> updateList(list));
    }
}
