/*
 * Click action that opens the system app details page through openAppDetails on a weakly held
 * AppCleanActivity; returns false if the activity has been collected, true after the call.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class AppCleanActivityClickAppDetails extends UiInvoke {
  private WeakReference reference;

  public AppCleanActivityClickAppDetails(AppCleanActivity activity) {
    this.reference = new WeakReference<>(activity);
    this.setDelay(0L);
    this.setPeriod(0L);
    this.setTimes(1);
  }

  public boolean otherInvoke() {
    AppCleanActivity activity = (AppCleanActivity)this.reference.get();
    if (activity == null) return false;
    activity.openAppDetails();
    return true;
  }
}
