/*
 * Click action that forwards to onImageFunClick on a weakly held AppCleanActivity; the weak
 * reference lets the screen be collected, in which case otherInvoke returns false.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class AppCleanActivityClickImageFun extends UiInvoke {
  private WeakReference reference;

  public AppCleanActivityClickImageFun(AppCleanActivity activity) {
    this.reference = new WeakReference<>(activity);
    this.setDelay(0L);
    this.setPeriod(0L);
    this.setTimes(1);
  }

  public boolean otherInvoke() {
    AppCleanActivity activity = (AppCleanActivity)this.reference.get();
    if (activity == null) return false;
    activity.onImageFunClick();
    return true;
  }
}
