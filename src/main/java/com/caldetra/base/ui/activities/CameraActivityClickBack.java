/*
 * Forwards a UiInvoke click to CameraActivity.onBackClick, which finishes the activity, without
 * the invoker holding the activity strongly.
 */
package com.caldetra.base.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class CameraActivityClickBack extends UiInvoke {
    // 保存目标监听对象实例的弱引用
    private WeakReference reference;

    public CameraActivityClickBack(CameraActivity target) {
        // The reference is untyped, so otherInvoke casts it back to CameraActivity; only this
        // constructor assigns it.
        reference = new WeakReference(target);
        setDelay(0);
        setPeriod(0);
        setTimes(1);
    }

    @Override
    public boolean otherInvoke() {
        // 获取目标监听的对象实例
        CameraActivity target = (CameraActivity)reference.get();
        if (target == null) {
            // 目标监听器对象实例已回收则返回false
            return false;
        }
        //调用目标监听对象方法
        target.onBackClick();
        return true;
    }
}
