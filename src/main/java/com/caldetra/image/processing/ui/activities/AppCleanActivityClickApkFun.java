/*
 * Click action that forwards to onApkFunClick on a weakly held AppCleanActivity, configured for
 * one run with zero delay and period; returns false once the activity is collected.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class AppCleanActivityClickApkFun extends UiInvoke {
  private WeakReference reference;

  public AppCleanActivityClickApkFun(AppCleanActivity activity) {
    this.reference = new WeakReference<>(activity);
    this.setDelay(0L);
    this.setPeriod(0L);
    this.setTimes(1);
  }

  public boolean otherInvoke() {
    AppCleanActivity activity = (AppCleanActivity)this.reference.get();
    if (activity == null) return false;
    activity.onApkFunClick();
    return true;
  }
}
