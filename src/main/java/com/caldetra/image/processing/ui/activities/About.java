/*
 * Shows a screen with a white status bar whose bound versionName is filled from this app's
 * installed version in initOthers; closeScreen finishes it and is what AboutClickBack calls on a
 * back click.
 */
package com.caldetra.image.processing.ui.activities;

import android.graphics.Color;

import androidx.databinding.ObservableField;

import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.screen.inter.StatusBarTextColorBlack;
import com.tortazo.utils.PackageUtil;

public class About extends BaseActivity implements StatusBarColor, StatusBarTextColorBlack {
    public ObservableField<String> versionName = new ObservableField<>();

    @Override
    protected void bindModel() {
        super.bindModel();
        // Binds this activity itself under id 1, as the other activities here also do.
        bindModel(1, this);
    }

    public void closeScreen() {
        finish();
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        versionName.set(PackageUtil.versionName(this));
    }

    @Override
    public int layout() {
        return 2131492892;
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }
}
