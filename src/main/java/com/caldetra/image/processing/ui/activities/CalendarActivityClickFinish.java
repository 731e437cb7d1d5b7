/*
 * Click action that holds CalendarActivity only through a WeakReference and calls its finish().
 * otherInvoke returns false once the activity has been collected, and true after finishing it.
 */
package com.caldetra.image.processing.ui.activities;

import com.tortazo.click.invoke.UiInvoke;

import java.lang.ref.WeakReference;

public final class CalendarActivityClickFinish extends UiInvoke {
   private WeakReference t;
   public CalendarActivityClickFinish(CalendarActivity t){
        this.t=new WeakReference<>(t);
        setDelay(0);
        setPeriod(0);
        setTimes(1);
   }
    @Override public boolean otherInvoke(){
      CalendarActivity t=(CalendarActivity) this.t.get();
      if (t==null) return false;
       t.finish();
      return true;
   }
}
