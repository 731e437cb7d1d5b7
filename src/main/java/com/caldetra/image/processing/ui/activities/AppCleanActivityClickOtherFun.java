/*
 * Click action that calls onOtherFunClick on a weakly held AppCleanActivity, set for a single run
 * with no delay or period; returns false once the activity is gone.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class AppCleanActivityClickOtherFun extends UiInvoke {
  private WeakReference reference;

  public AppCleanActivityClickOtherFun(AppCleanActivity activity) {
    this.reference = new WeakReference<>(activity);
    this.setDelay(0L);
    this.setPeriod(0L);
    this.setTimes(1);
  }

  public boolean otherInvoke() {
    AppCleanActivity activity = (AppCleanActivity)this.reference.get();
    if (activity == null) return false;
    activity.onOtherFunClick();
    return true;
  }
}
