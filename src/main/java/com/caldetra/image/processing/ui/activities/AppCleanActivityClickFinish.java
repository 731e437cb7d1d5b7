/*
 * Click action that finishes a weakly held AppCleanActivity, so a queued click never keeps the
 * screen alive; returns false when the reference has already been cleared.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class AppCleanActivityClickFinish extends UiInvoke {
  private WeakReference reference;

  public AppCleanActivityClickFinish(AppCleanActivity activity) {
    this.reference = new WeakReference<>(activity);
    this.setDelay(0L);
    this.setPeriod(0L);
    this.setTimes(1);
  }

  public boolean otherInvoke() {
    AppCleanActivity activity = (AppCleanActivity)this.reference.get();
    if (activity == null) return false;
    activity.finish();
    return true;
  }
}
