/*
 * Click action that reruns the size scan through onRefreshClick on a weakly held AppCleanActivity;
 * returns false if the activity was collected, true after starting the refresh.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class AppCleanActivityClickRefresh extends UiInvoke {
  private WeakReference reference;

  public AppCleanActivityClickRefresh(AppCleanActivity activity) {
    this.reference = new WeakReference<>(activity);
    this.setDelay(0L);
    this.setPeriod(0L);
    this.setTimes(1);
  }

  public boolean otherInvoke() {
    AppCleanActivity activity = (AppCleanActivity)this.reference.get();
    if (activity == null) return false;
    activity.onRefreshClick();
    return true;
  }
}
