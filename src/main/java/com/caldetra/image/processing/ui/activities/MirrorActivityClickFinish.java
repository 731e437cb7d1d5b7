/*
 * One-shot click action with no delay or repeat period that calls finish on a MirrorActivity held
 * through a weak reference, returning false once the activity is gone.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class MirrorActivityClickFinish extends UiInvoke {
  private WeakReference reference;

  public MirrorActivityClickFinish(MirrorActivity t) {
    this.reference = new WeakReference(t);
    setDelay(0);
    setPeriod(0);
    setTimes(1);
  }

  @Override
  public boolean otherInvoke() {
    MirrorActivity t = (MirrorActivity)this.reference.get();
    if (t == null) return false;
    t.finish();
    return true;
  }
}
