/*
 * Click action that closes an About screen through closeScreen, holding it only weakly so a
 * pending action does not keep the activity alive; returns false once it is gone.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class AboutClickBack extends UiInvoke {
  private WeakReference reference;

  public AboutClickBack(About about) {
    this.reference = new WeakReference<>(about);
    this.setDelay(0L);
    this.setPeriod(0L);
    this.setTimes(1);
  }

  public boolean otherInvoke() {
    About about = (About)this.reference.get();
    if (about == null) return false;
    about.closeScreen();
    return true;
  }
}
