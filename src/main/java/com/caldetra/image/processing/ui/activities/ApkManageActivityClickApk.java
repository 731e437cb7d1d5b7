/*
 * Click action that calls showUninstallPage on a weakly held ApkManageActivity, so the pending
 * action never keeps the activity alive; returns false once it has been collected.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class ApkManageActivityClickApk extends UiInvoke {
  private WeakReference reference;

  public ApkManageActivityClickApk(ApkManageActivity activity) {
    this.reference = new WeakReference<>(activity);
    this.setDelay(0L);
    this.setPeriod(0L);
    this.setTimes(1);
  }

  public boolean otherInvoke() {
    ApkManageActivity activity = (ApkManageActivity)this.reference.get();
    if (activity == null) return false;
    activity.showUninstallPage();
    return true;
  }
}
