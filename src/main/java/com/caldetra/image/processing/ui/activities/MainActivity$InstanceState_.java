/*
 * Saves and restores MainActivity's pageIndex under the Bundle key "page", storing the
 * ObservableInt itself as a Parcelable.
 */
package com.caldetra.image.processing.ui.activities;

import android.os.Bundle;

import androidx.databinding.ObservableInt;

import com.tortazo.databinding.inter.InstanceState;

/**
 * 保存与恢复 MainActivity 的状态
 */
public final class MainActivity$InstanceState_ implements InstanceState {

    private MainActivity obj;

    public MainActivity$InstanceState_(MainActivity obj) {
        this.obj = obj;
    }

    @Override
    public void get(Bundle savedInstanceState) {
        // A null Bundle means no saved state; otherwise the pageIndex field is swapped for the
        // restored object rather than having its value set.
        if (savedInstanceState == null) return;
        // 获取 选择的页面
        obj.pageIndex = (ObservableInt) savedInstanceState.getParcelable("page");
    }

    @Override
    public void save(Bundle outState) {
        if (outState == null) return;
        // 保存 选择的页面
        outState.putParcelable("page", obj.pageIndex);
    }

}
