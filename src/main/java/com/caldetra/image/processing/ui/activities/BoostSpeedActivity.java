/*
 * Lists CpuCoolerModel items from the view model, lets the user toggle which are selected, and
 * kills the selected ones. initOthers starts the load, and the observed list fills the adapter and
 * totalSize. boostSpeed, called from the IOInvoke click handler, blocks between steps. Each pass
 * posts a UI task that removes and kills the first selected item, then waits for it on a latch.
 * The loop stops once a pass finds nothing selected, and the loading dialog stays up throughout.
 */
package com.caldetra.image.processing.ui.activities;

import android.view.View;

import androidx.databinding.ObservableLong;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.ad.AdItem;
import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.CpuCoolerModel;
import com.caldetra.image.processing.ui.adapters.CpuCoolerAdapter;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.viewmodel.CpuCoolerViewModel;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.RunningAppUtils;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import image.util.ImageListener;

public class BoostSpeedActivity extends BaseActivity implements StatusBarColor, ImageListener {

    private LoadingDialog loadingDialog;
    private AdItem adHolder;
    private CpuCoolerViewModel viewModel;
    public CpuCoolerAdapter adapter;
    /**
     * Bound total of item sizes, set from the loaded list and lowered as each item is killed.
     */
    public ObservableLong totalSize = new ObservableLong(0);

    /**
     * Shows the dialog and, if an ad is held, shows it once with no callback and drops it.
     */
    private void showLoading() {
        loadingDialog.show();
        if (adHolder != null) {
            adHolder.show(null);
            adHolder = null;
        }
    }

    /**
     * Called from the UI task in boostSpeed. It takes the item's size off the total, so 500 minus
     * a 120 item leaves 380.
     */
    private void killModel(CpuCoolerModel model) {
        adapter.remove(model);
        totalSize.set(totalSize.get() - model.size);
        RunningAppUtils.killRunningApp(getApplication(), model.info);
    }

    private void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Clears the adapter first so each emission replaces the list, then sums the sizes: items of
     * 100, 250 and 50 give 400.
     */
    private void onModelsLoaded(List models) {
        loadingDialog.dismiss();
        adapter.clean();
        if (ObjectUtil.isEmpty(models)) return;
        adapter.addItem(models);
        long sum = 0L;
        for (CpuCoolerModel model : (List<CpuCoolerModel>) models) {
            sum += model.size;
        }
        totalSize.set(sum);
    }

    @Override
    public void notifyChanged(AdItem adItem) {
        adHolder = adItem;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    public void closeActivity() {
        finish();
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider activityViewModelProvider) {
        super.initActivityViewModel(activityViewModelProvider);
        viewModel = activityViewModelProvider.get(CpuCoolerViewModel.class);
        viewModel.getApps().observe(this, this::onModelsLoaded);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        loadingDialog = new LoadingDialog(this);
        this.adapter = new CpuCoolerAdapter(this);
        // A click flips that item's select flag and refreshes only its row.
        this.adapter.setOnItemClickListener((View view, int position, long id) -> {
            CpuCoolerModel model = adapter.getItem(position);
            model.select ^= true;
            adapter.notifyDataSetChanged(position);
        });
        // The dialog is shown before the first result so that onModelsLoaded can dismiss it.
        loadingDialog.show();
        viewModel.startLoad();
    }

    public void boostSpeed() {
        PoolManager.runUiThread(this::showLoading);
        // killModel removes each killed item from the adapter, so the next pass reaches the next
        // selected one. With three selected items, three passes kill and the fourth finds none and
        // ends the loop.
        while (true) {
            // One-element array lets the UI task return the killed item; null means nothing
            // selected was left.
            final CpuCoolerModel[] killed = new CpuCoolerModel[1];
            final CountDownLatch scanned = new CountDownLatch(1);
            PoolManager.runUiThread(() -> {
                for (int i = 0, count = adapter.getCount(); i < count; i++) {
                    final CpuCoolerModel model = adapter.getItem(i);
                    if (!model.select) continue;
                    killModel(model);
                    killed[0] = model;
                    break;
                }
                scanned.countDown();
            });
            // Waiting keeps the next pass from scanning before the previous removal has happened.
            awaitIgnoringInterrupts(scanned);
            if (killed[0] == null) break;
            try {
                // Paces the removals. An interrupt is ignored.
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }
        }
        PoolManager.runUiThread(this::hideLoading);
    }

    /**
     * Blocks until the latch reaches zero, retrying after each interrupt instead of returning
     * early.
     */
    private static void awaitIgnoringInterrupts(CountDownLatch latch) {
        while (true) {
            try {
                latch.await();
                return;
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Override
    public int layout() {
        return R.layout.activity_boost_speed;
    }

    @Override
    public int statusBarColor() {
        return getColor(R.color.colorWhiteFF);
    }
}
