/*
 * Click action that reaches CameraActivity through a WeakReference and calls onImageClick. It
 * returns false if the activity is already collected, and true otherwise.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class CameraActivityClickImage extends UiInvoke {
   private WeakReference t;
   public CameraActivityClickImage(CameraActivity t){
        this.t=new WeakReference<>(t);
        setDelay(0);
        setPeriod(0);
        setTimes(1);
   }
    @Override public boolean otherInvoke(){
      CameraActivity t=(CameraActivity) this.t.get();
      if (t==null) return false;
       t.onImageClick();
      return true;
   }
}
