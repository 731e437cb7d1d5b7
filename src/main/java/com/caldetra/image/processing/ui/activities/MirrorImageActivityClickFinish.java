/*
 * One-shot click action with no delay or repeat period that calls finish on a MirrorImageActivity
 * held through a weak reference, returning false once the activity is gone.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class MirrorImageActivityClickFinish extends UiInvoke {
  private WeakReference reference;

  public MirrorImageActivityClickFinish(MirrorImageActivity t) {
    this.reference = new WeakReference(t);
    setDelay(0);
    setPeriod(0);
    setTimes(1);
  }

  @Override
  public boolean otherInvoke() {
    MirrorImageActivity t = (MirrorImageActivity)this.reference.get();
    if (t == null) return false;
    t.finish();
    return true;
  }
}
