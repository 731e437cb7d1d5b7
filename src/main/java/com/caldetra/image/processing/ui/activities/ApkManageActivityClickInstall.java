/*
 * Click action that switches a weakly held ApkManageActivity to its install page through
 * showInstallPage; returns false when the activity has been collected, true otherwise.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class ApkManageActivityClickInstall extends UiInvoke {
  private WeakReference reference;

  public ApkManageActivityClickInstall(ApkManageActivity activity) {
    this.reference = new WeakReference<>(activity);
    this.setDelay(0L);
    this.setPeriod(0L);
    this.setTimes(1);
  }

  public boolean otherInvoke() {
    ApkManageActivity activity = (ApkManageActivity)this.reference.get();
    if (activity == null) return false;
    activity.showInstallPage();
    return true;
  }
}
