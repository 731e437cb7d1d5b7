package com.tortazo.databinding.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tortazo.screen.inter.BackgroundDrawable;
import com.tortazo.screen.inter.FullScreen;
import com.tortazo.screen.inter.InvisibleNavigationBar;
import com.tortazo.screen.inter.InvisibleStatusBar;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;

/**
 * Applies the com.tortazo.screen.inter interfaces an activity implements to its window. Called
 * before the content view is set.
 */
final class Screens {

    static void apply(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (activity instanceof FullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (activity instanceof InvisibleStatusBar) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else if (activity instanceof StatusBarColor) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(((StatusBarColor) activity).statusBarColor());
        }
        if (activity instanceof StatusBarTextColorBlack) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (activity instanceof InvisibleNavigationBar) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decor.setSystemUiVisibility(flags);
        if (activity instanceof BackgroundDrawable) {
            window.setBackgroundDrawable(((BackgroundDrawable) activity).background());
        }
    }
}
