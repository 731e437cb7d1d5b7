/*
 * Shows a junk-cleaning screen that scans four storage categories and adds up their sizes. Once
 * usage access is granted, either in bindModel or on a later onResume, it shows a loading dialog
 * and asks the view model for four scans. Each LiveData result reaches one update method, which
 * sets that category's text and passes the size to updateTotal. updateTotal keeps a running sum,
 * refreshes the bound total fields and closes the dialog after the fourth result. cleanAll resets
 * the sum and count, may show a held ad, and asks the view model to clean.
 */
package com.caldetra.image.processing.ui.activities;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.ad.AdItem;
import com.caldetra.image.ad.AdShowCallback;
import com.caldetra.image.ad.AdShowHooks;
import com.caldetra.image.processing.R;
import com.caldetra.image.processing.appstorage.AppStorageInfo;
import com.caldetra.image.processing.databinding.ActivityBeAtEaseCleanBinding;
import com.caldetra.image.processing.ui.dialogs.LoadingDialog;
import com.caldetra.image.processing.utils.FormatUtil;
import com.caldetra.image.processing.viewmodel.BeAtEaseCleanViewModel;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.log.Logger;
import com.tortazo.result.Result;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.utils.IntentUtil;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.PackageUtil;
import com.tortazo.utils.PermissionUtil;

import java.util.List;

import image.util.ImageListener;

/**
 * 释然清理
 */
public class BeAtEaseCleanActivity extends BaseActivity implements StatusBarColor, StatusBarTextColorBlack, ImageListener {

    private BeAtEaseCleanViewModel viewModel;
    private ActivityBeAtEaseCleanBinding binding;
    private Result result;
    private LoadingDialog loadingDialog;
    /**
     * Ad delivered through notifyChanged; cleanAll shows it at most once and then drops it.
     */
    private AdItem adHolder;
    /**
     * Observable fields read by the layout binding; each category text shows "--" until its scan
     * reports.
     */
    public ObservableField<String> appsSize = new ObservableField<>("--");
    public ObservableField<String> memorySize = new ObservableField<>("--");
    public ObservableField<String> systemSize = new ObservableField<>("--");
    public ObservableField<String> cacheSize = new ObservableField<>("--");
    /**
     * totalValue and totalUnit hold the split form of totalBytes and totalText the joined form;
     * all three start at zero bytes.
     */
    public ObservableField<String> totalValue = new ObservableField<>("0");
    public ObservableField<String> totalUnit = new ObservableField<>("B");
    public ObservableField<String> totalText = new ObservableField<>("清理垃圾" + "0B");
    /**
     * Sum of every category size reported since the last reset; only the synchronized updateTotal
     * and cleanAll write it.
     */
    private volatile long totalBytes = 0;
    /**
     * Scan results still awaited before the loading dialog closes; 4 matches the four scan
     * requests.
     */
    private int remainingScans = 4;
    /**
     * 标记使用情况访问权限已授予且扫描已开始
     */
    boolean usageGranted = false;

    /**
     * Receives the media cache size observed in initAppViewModel, shows it and adds it to the
     * total. A value that ObjectUtil.isEmpty rejects is dropped and does not count as one of the
     * four results.
     */
    private void updateCache(Long aLong) {
        if (ObjectUtil.isEmpty(aLong)) {
            return;
        }
        cacheSize.set(FormatUtil.formatSize(aLong));
        updateTotal(aLong);
    }

    /**
     * Receives the cache group size, shows it as the memory figure and adds it to the total.
     */
    private void updateMemory(Long aLong) {
        if (ObjectUtil.isEmpty(aLong)) {
            return;
        }
        memorySize.set(FormatUtil.formatSize(aLong));
        updateTotal(aLong);
    }

    /**
     * Receives the app storage total, rebuilds the per-app footer list from the view model, then
     * shows the total and adds it in.
     */
    private void updateApps(Long aLong) {
        if (ObjectUtil.isEmpty(aLong)) {
            return;
        }
        List<AppStorageInfo> infos = viewModel.getAppStorageInfos();
        // Clearing first keeps a repeated emission from stacking duplicate rows.
        binding.footerLayout.removeAllViews();
        if (ObjectUtil.isNotEmpty(infos)) {
            for (AppStorageInfo info : infos) {
                // Each row shows the app icon, the name looked up from its package name, and
                // cacheBytes plus dataBytes. For example, 3000 and 500 are shown as one formatted
                // 3500.
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_web_js_history, null);
                ImageView imageView = view.findViewById(R.id.item_web_js_history_image);
                imageView.setImageDrawable(info.drawable);
                TextView textView = view.findViewById(R.id.item_web_js_history_title);
                textView.setText(PackageUtil.apkName(this, PackageUtil.packageName2PackageInfo(this, info.packageName)));
                TextView tv = view.findViewById(R.id.item_web_js_history_delete);
                tv.setText(FormatUtil.formatSize(info.cacheBytes + info.dataBytes));
                // Rows fill the width at the fixed dp_48 dimension height.
                binding.footerLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_48)));
            }
        }
        appsSize.set(FormatUtil.formatSize(aLong));
        updateTotal(aLong);
    }

    /**
     * Receives the cache file size, shows it as the system figure and adds it to the total.
     */
    private void updateSystem(Long aLong) {
        if (ObjectUtil.isEmpty(aLong)) {
            return;
        }
        systemSize.set(FormatUtil.formatSize(aLong));
        updateTotal(aLong);
    }

    /**
     * Keeps the latest ad item for cleanAll to show.
     */
    @Override
    public void notifyChanged(AdItem adItem) {
        adHolder = adItem;
    }

    /**
     * If usage access is missing, opens its settings screen when some activity can handle the
     * intent and leaves scanning to onResume. Otherwise it marks access as granted and starts all
     * four scans at once. It needs loadingDialog from initOthers to exist before it runs.
     */
    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
        result = new Result.Build(this).build();
        if (!PermissionUtil.isUsageAccessGranted(this)) {
            Intent appIntent = PermissionUtil.getUsageAccessSettings(getApplicationContext());
            if (ObjectUtil.isNotEmpty(appIntent) && IntentUtil.isSafeToHandleThisIntent(getApplicationContext(), appIntent)) {
                startActivity(appIntent);
            }
        } else {
            usageGranted = true;
            loadingDialog.show();
            viewModel.requestMediaCacheScan();
            viewModel.requestCacheGroupScan();
            viewModel.requestAppStorageScan();
            viewModel.requestCacheFileScan();
        }
    }

    public void closeActivity() {
        finish();
    }

    /**
     * Wires each of the four size streams to its update method, bound to this activity's
     * lifecycle.
     */
    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(BeAtEaseCleanViewModel.class);
        viewModel.getMediaCacheSize().observe(this, this::updateCache);
        viewModel.getCacheGroupSize().observe(this, this::updateMemory);
        viewModel.getAppStorageSize().observe(this, this::updateApps);
        viewModel.getCacheFileSize().observe(this, this::updateSystem);
    }

    /**
     * Creates the dialog and the binding that the scan and toggle code rely on; the icon view
     * toggles the per-app list.
     */
    @Override
    protected void initOthers() {
        super.initOthers();
        loadingDialog = new LoadingDialog(this);
        binding = (ActivityBeAtEaseCleanBinding) getDataBinding().getBinding();
        binding.iconView.setOnClickListener(this::onToggleExpand);
    }

    /**
     * Switches the icon between 90 and -90 degrees and shows the footer only at a positive
     * rotation. Starting from 0, one click gives 90 and shows the list; the next gives -90 and
     * hides it.
     */
    private void onToggleExpand(View view) {
        binding.iconView.setRotation(binding.iconView.getRotation() > 0 ? -90 : 90);
        binding.footerLayout.setVisibility(binding.iconView.getRotation() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 任意一项扫描完成时调用
     */
    private synchronized void updateTotal(long size) {
        // Each call counts one finished scan, and synchronized keeps the counter and sum together.
        // Example: results of 100, 200, 300 and 400 bytes take remainingScans to 3, 2, 1 and 0 and
        // totalBytes to 1000. Only the last call dismisses the dialog.
        Logger.e("updateTotal", "{0}", --remainingScans);
        totalBytes += size;

        // formatSizeParts splits the total into a number and a unit for the two bound fields.
        String[] parts = FormatUtil.formatSizeParts(totalBytes);
        totalValue.set(parts[0]);
        totalUnit.set(parts[1]);
        totalText.set(String.format("清理垃圾 %s", FormatUtil.formatSize(totalBytes)));

        // The <= test also closes the dialog for any result after the fourth.
        if (remainingScans <= 0) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Resets the sum and the count before cleaning, so the dialog shown below closes only after
     * four more updateTotal calls. A held ad is shown once, and every callback except onAdShowed
     * is empty.
     */
    public void cleanAll() {
        totalBytes = 0;
        remainingScans = 4;
        if (adHolder != null) {
            adHolder.show(new AdShowCallback() {
                @Override
                public void onError() {
                }

                @Override
                public void onClick() {
                }

                @Override
                public void onClose() {
                }

                @Override
                public void onSuccess() {
                }

                @Override
                public void onAdDismissed() {
                }

                @Override
                public void onAdShowed() {
                    // Hands this callback to AdShowHooks once the ad has appeared.
                    AdShowHooks.attach(this);
                }
            });
            // Dropping the reference means later cleans show no ad until notifyChanged supplies a
            // new one.
            adHolder = null;
        }
        loadingDialog.show();
        viewModel.cleanAll();
    }

    @Override
    public int layout() {
        return R.layout.activity_be_at_ease_clean;
    }

    @Override
    public int statusBarColor() {
        return getColor(R.color.colorWhiteFF);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up usage access granted in the settings screen that bindModel opened. The flag
        // keeps the four scans from being requested again on later resumes.
        if (!usageGranted && PermissionUtil.isUsageAccessGranted(this)) {
            usageGranted = true;
            loadingDialog.show();
            viewModel.requestMediaCacheScan();
            viewModel.requestCacheGroupScan();
            viewModel.requestAppStorageScan();
            viewModel.requestCacheFileScan();
        }
    }
}
