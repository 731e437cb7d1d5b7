/*
 * Supplies the SparseArray that Util's click adapters search, by view id or target, for the Invoke
 * to run.
 */
package com.tortazo.click;

import android.util.SparseArray;

public interface ClickListener {
    SparseArray<Invoke> getClickInvoke();
}
