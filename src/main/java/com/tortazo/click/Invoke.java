/*
 * A parameterless action run on click; DefaultInvoke is a fallback that only logs.
 */
package com.tortazo.click;

import android.util.Log;

public interface Invoke {

    void invoke();

    class DefaultInvoke implements Invoke{

        @Override
        public void invoke() {
            Log.e("DefaultInvoke","invoke");
        }
    }
}
