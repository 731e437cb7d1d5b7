/*
 * Click action that reaches CleanImageActivity through a WeakReference and calls onBackClick. It
 * returns false if the activity is already collected, and true otherwise.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class CleanImageActivityClickBack extends UiInvoke {
   private WeakReference t;
   public CleanImageActivityClickBack(CleanImageActivity t){
        this.t=new WeakReference<>(t);
        setDelay(0);
        setPeriod(0);
        setTimes(1);
   }
    @Override public boolean otherInvoke(){
      CleanImageActivity t=(CleanImageActivity) this.t.get();
      if (t==null) return false;
       t.onBackClick();
      return true;
   }
}
