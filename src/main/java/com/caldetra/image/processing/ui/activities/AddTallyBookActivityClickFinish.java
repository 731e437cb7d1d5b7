/*
 * Click action that finishes an AddTallyBookActivity held only weakly; otherInvoke returns false
 * when the activity has already been collected and true after finishing it.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class AddTallyBookActivityClickFinish extends UiInvoke {
  private WeakReference reference;

  public AddTallyBookActivityClickFinish(AddTallyBookActivity activity) {
    this.reference = new WeakReference<>(activity);
    this.setDelay(0L);
    this.setPeriod(0L);
    this.setTimes(1);
  }

  public boolean otherInvoke() {
    AddTallyBookActivity activity = (AddTallyBookActivity)this.reference.get();
    if (activity == null) return false;
    activity.finish();
    return true;
  }
}
