/*
 * Lists running apps for the user to pick, then stops the picked ones. The view model loads the
 * list and pushes it through LiveData into onDataLoaded, which fills the adapter, and row clicks
 * flip each model's select flag. startCooling shows any ad handed over by notifyChanged, then
 * killSelectedApps stops the chosen apps on an IO thread and removes each row on the UI thread. A
 * toast and the closing of the loading dialog come last.
 */
package com.caldetra.image.processing.ui.activities;

import android.view.View;
import android.widget.Toast;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import image.util.ImageListener;

/**
 * 描述：CPU 降温主页面
 */
public class CpuCoolerActivity extends BaseActivity implements StatusBarColor, ImageListener {
    public CpuCoolerAdapter adapter;
    private LoadingDialog loadingDialog;
    /**
     * Ad handed over by notifyChanged; startCooling shows it at most once and then clears it.
     */
    private AdItem adController;
    private CpuCoolerViewModel viewModel;

    @Override
    protected void bindModel () {
        super.bindModel ();
        bindModel (1, this);
    }

    @Override
    protected void initActivityViewModel (ViewModelProvider provider) {
        super.initActivityViewModel (provider);
        viewModel = provider.get (CpuCoolerViewModel.class);
        viewModel.getApps ().observe (this, this::onDataLoaded);
    }

    @Override
    protected void initOthers () {
        super.initOthers ();
        adapter = new CpuCoolerAdapter (this);
        adapter.setOnItemClickListener ((view, position, id) -> toggleSelect (view, position, id));

        loadingDialog = new LoadingDialog (this);
        loadingDialog.show ();
        // The adapter and loading dialog are created before startLoad so that onDataLoaded finds
        // both when results arrive.
        viewModel.startLoad ();
    }

    private void onDataLoaded(List models) {
        loadingDialog.dismiss ();
        // Clearing first makes each delivery replace the list instead of appending to it; a null
        // or empty result leaves the list empty.
        adapter.clean ();
        if (ObjectUtil.isEmpty (models)) {
            return;
        }
        adapter.addItem (models);
    }

    private void toggleSelect(View view, int position, long id) {
        CpuCoolerModel model = (CpuCoolerModel) adapter.getItem (position);
        model.select = !model.select;
        adapter.notifyDataSetChanged (position);
    }

    public void startCooling () {
        loadingDialog.show ();
        if (adController != null) {
            adController.show (null);
            // Dropping the reference keeps a second tap from showing the same ad again.
            adController = null;
        }

        killSelectedApps ();
    }

    private void killSelectedApps() {
        // Collects the selected apps on the UI thread, then on an IO thread kills them one at a
        // time, queues each removal on the UI thread and waits 500 ms after each.
        List<CpuCoolerModel> selected = new ArrayList<> ();
        //停用选中的进程，要求这里只中已选择的进程
        for (int i = 0; i < adapter.getCount (); i++) {
            CpuCoolerModel model = (CpuCoolerModel) adapter.getItem (i);
            if (model.select) {
                selected.add (model);
            }
        }
        // Copying the selected models into a list first keeps the IO thread from reading the
        // adapter while the UI thread removes rows.
        PoolManager.io (() -> {
            for (CpuCoolerModel model : selected) {
                RunningAppUtils.killRunningApp (getApplication (), model.info);
                PoolManager.runUiThread (() -> removeModel (model));
                //每结束一个进程后暂停
                try {
                    // An interrupted sleep is ignored and the loop goes on to the next app.
                    Thread.sleep (500);
                } catch (InterruptedException ignored) {
                }
            }

            // Posted after every removal, so the dialog closes once all rows are queued for
            // removal; with nothing selected it closes almost at once.
            PoolManager.runUiThread (this::showCooledToast);
        });
    }

    private void removeModel(CpuCoolerModel model) {
        adapter.remove (model);
    }

    private void showCooledToast() {
        loadingDialog.dismiss ();
        // The drop shown is random: nextInt(4) yields 0 to 3, so the toast reads 1 to 4 °C.
        Toast.makeText (this, "降温成功，降低温度" + (new Random ().nextInt (4) + 1) + "°C", Toast.LENGTH_SHORT).show ();
    }

    public void exit() {
        finish();
    }

    @Override
    public int layout () {
        return R.layout.activity_cpu_cooler;
    }

    @Override
    public void notifyChanged (AdItem controller) {
        adController = controller;
    }

    @Override
    public int statusBarColor () {
        return getColor(R.color.BG_color);
    }
}
