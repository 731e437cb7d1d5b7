/*
 * Click action that forwards to onVideoFunClick on a weakly held AppCleanActivity; otherInvoke
 * returns false after the activity has been collected and true once it has forwarded.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class AppCleanActivityClickVideoFun extends UiInvoke {
  private WeakReference reference;

  public AppCleanActivityClickVideoFun(AppCleanActivity activity) {
    this.reference = new WeakReference<>(activity);
    this.setDelay(0L);
    this.setPeriod(0L);
    this.setTimes(1);
  }

  public boolean otherInvoke() {
    AppCleanActivity activity = (AppCleanActivity)this.reference.get();
    if (activity == null) return false;
    activity.onVideoFunClick();
    return true;
  }
}
