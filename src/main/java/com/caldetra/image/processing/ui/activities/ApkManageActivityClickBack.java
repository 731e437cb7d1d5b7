/*
 * Click action that calls goBack on a weakly held ApkManageActivity, set up for a single run with
 * no delay or period; returns false if the activity is gone.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class ApkManageActivityClickBack extends UiInvoke {
  private WeakReference reference;

  public ApkManageActivityClickBack(ApkManageActivity activity) {
    this.reference = new WeakReference<>(activity);
    this.setDelay(0L);
    this.setPeriod(0L);
    this.setTimes(1);
  }

  public boolean otherInvoke() {
    ApkManageActivity activity = (ApkManageActivity)this.reference.get();
    if (activity == null) return false;
    activity.goBack();
    return true;
  }
}
