/*
 * Click action that forwards to onTextFunClick on a weakly held AppCleanActivity, run once with
 * zero delay and period; returns false when the activity no longer exists.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class AppCleanActivityClickTextFun extends UiInvoke {
  private WeakReference reference;

  public AppCleanActivityClickTextFun(AppCleanActivity activity) {
    this.reference = new WeakReference<>(activity);
    this.setDelay(0L);
    this.setPeriod(0L);
    this.setTimes(1);
  }

  public boolean otherInvoke() {
    AppCleanActivity activity = (AppCleanActivity)this.reference.get();
    if (activity == null) return false;
    activity.onTextFunClick();
    return true;
  }
}
