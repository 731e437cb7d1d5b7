/*
 * Common cancel/invoke contract for the invoke classes; DefaultInvoke only logs each call at error
 * level.
 */
package com.tortazo.click.invoke;

import android.util.Log;

public interface ClickThreadInvoke {
    void cancel();
    void invoke();

    class DefaultInvoke implements ClickThreadInvoke{

        @Override
        public void cancel() {
            Log.e("DefaultInvoke", "cancel");
        }

        @Override
        public void invoke() {
            Log.e("DefaultInvoke", "invoke");
        }
    }
}
