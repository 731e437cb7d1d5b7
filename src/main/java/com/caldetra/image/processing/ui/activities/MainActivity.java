/*
 * Hosts two pages, Home and My, in a ViewPagerAdapter, with the chosen page held in the observable
 * pageIndex that the click handlers and the saved-state helper read and write. It observes an
 * update model and shows an update dialog at most once per activity instance when the offered
 * versionCode is above the installed one. On start it consumes a one-shot "action" string from the
 * "config" preferences, formats it with the package name and launches it as an intent. Leaving
 * takes two back presses within three seconds; the second plays a transition animation and
 * finishes the activity 1.8 seconds later.
 */
package com.caldetra.image.processing.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.ad.AdItem;
import com.caldetra.image.processing.R;
import com.caldetra.image.processing.databinding.ActivityMainBinding;
import com.caldetra.image.processing.models.UpdateModel;
import com.caldetra.image.processing.ui.dialogs.UpdateDialog;
import com.caldetra.image.processing.ui.fragments.Home;
import com.caldetra.image.processing.ui.fragments.My;
import com.caldetra.image.processing.viewmodel.UpdateViewModel;
import com.caldetra.image.processing.widget.CleanerAnimationScreen;
import com.caldetra.image.processing.widget.GameView;
import com.tortazo.databinding.ui.BaseFragmentActivity;
import com.tortazo.databinding.ui.ViewPagerAdapter;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.shared.SharedManager;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.PackageUtil;

import java.util.IllegalFormatException;

import image.util.ImageAcceptor;
import image.util.ImageCallback;

public class MainActivity extends BaseFragmentActivity implements StatusBarColor, StatusBarTextColorBlack, ImageCallback {

    // 在线更新
    private UpdateViewModel updateViewModel;
    // 最后一次按返回键时间
    private long lastBackPressTime = 0;
    // 选择的页面
    public ObservableInt pageIndex = new ObservableInt(-1);
    public ViewPagerAdapter pagerAdapter;
    // 是否已显示更新对话框（防止重复弹窗）
    private boolean updateDialogShown = false;
    // 是否正在退出应用
    private boolean exiting = false;
    // 转场延迟退出任务
    private Runnable exitTask = () -> finishApp();

    private void showUpdateDialog(UpdateModel model) {
        // A missing model or an empty url shows nothing.
        if (ObjectUtil.isEmpty(model) || ObjectUtil.isEmpty(model.url)) {
            return;
        }
        // Only a strictly newer version passes, e.g. offered 5 with 5 installed returns here.
        if (model.versionCode <= PackageUtil.versionCode(this)) {
            return;
        }
        // 避免重复弹窗
        if (updateDialogShown) return;
        // Set before showing, so any later emission from the observer is ignored for this activity
        // instance.
        updateDialogShown = true;
        new UpdateDialog(this, model).show();
    }

    private void finishApp() {
        finish();
    }

    @Override
    public boolean isReady() {
        return ImageAcceptor.accepts(this);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    public void addListener(AdItem adItem) {
    }

    @Override
    protected void initAppViewModel(ViewModelProvider provider) {
        super.initAppViewModel(provider);
        updateViewModel = provider.get(UpdateViewModel.class);
        // Observes with this activity as lifecycle owner; each emitted model goes through the
        // checks in showUpdateDialog.
        updateViewModel.getUpdateModel().observe(this, this::showUpdateDialog);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        // 设置加载的fragment
        pagerAdapter = new ViewPagerAdapter(this);
        // Insertion order fixes the page indices: Home is 0 and My is 1, the values selectHomePage
        // and selectMyPage set.
        pagerAdapter.addItem(new Home());
        pagerAdapter.addItem(new My());
        pageIndex.set(0);

        getPackageManager().getInstalledApplications(0);
        String action = SharedManager.getSharedPreferences("config", this).getString("action", "");
        if (ObjectUtil.isNotEmpty(action)) {
            // Cleared and committed before launching, so the action runs at most once even if the
            // launch below fails.
            SharedManager.getSharedPreferences("config", this).edit().putString("action", "").commit();
            try {
                Intent intent = new Intent();
                // The stored action serves as a format string whose only argument is the package
                // name; a bad pattern throws IllegalFormatException and an intent nothing can
                // handle throws ActivityNotFoundException, both ignored.
                intent.setData(Uri.parse(String.format(action, this.getPackageName())));
                this.startActivity(intent);
            } catch (ActivityNotFoundException | IllegalFormatException e) {
                // 无法处理的动作，忽略
            }
        }
    }

    public void selectHomePage() {
        this.pageIndex.set(0);
    }

    public void selectMyPage() {
        this.pageIndex.set(1);
    }

    @Override
    public int layout() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        // Once exiting, further presses are ignored while the animation runs.
        if (exiting) return;
        // E.g. a press at 10000 ms stores that time; a press at 12000 ms (gap 2000) exits, one at
        // 14000 ms (gap 4000) shows the toast again and restarts the window.
        if ((SystemClock.uptimeMillis() - lastBackPressTime) > 3000) {
            Toast.makeText(this, "再次返回将退出应用", Toast.LENGTH_SHORT).show();
            lastBackPressTime = SystemClock.uptimeMillis();
            return;
        }
        exiting = true;
        // 显示转场动画
        ActivityMainBinding binding = (ActivityMainBinding) this.getDataBinding().getBinding();
        binding.frameLayout.setVisibility(View.VISIBLE);
        // The animation is added to the overlay, then exitTask is posted to the UI thread to
        // finish the activity after 1800 ms.
        binding.frameLayout.addView(new GameView(this, new CleanerAnimationScreen()).getView());
        // 1.8秒后执行延迟退出
        PoolManager.runUiThread(exitTask, 1800);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }
}
