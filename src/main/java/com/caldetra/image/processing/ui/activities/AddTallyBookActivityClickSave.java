/*
 * Click action that triggers saveEntry on a weakly held AddTallyBookActivity, configured with zero
 * delay, zero period and a single run; returns false once the activity is gone.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class AddTallyBookActivityClickSave extends UiInvoke {
  private WeakReference reference;

  public AddTallyBookActivityClickSave(AddTallyBookActivity activity) {
    this.reference = new WeakReference<>(activity);
    this.setDelay(0L);
    this.setPeriod(0L);
    this.setTimes(1);
  }

  public boolean otherInvoke() {
    AddTallyBookActivity activity = (AddTallyBookActivity)this.reference.get();
    if (activity == null) return false;
    activity.saveEntry();
    return true;
  }
}
