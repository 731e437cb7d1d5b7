/*
 * Contract for tasks started with invoke and stopped with cancel; DefaultInvoke only logs and
 * serves as PoolManager's fallback.
 */
package com.tortazo.thread;

import android.util.Log;

public interface Invoke {
    /**
     * 调用
     */
    void invoke();

    class DefaultInvoke implements Invoke {

        @Override
        public void invoke() {
            Log.e("DefaultInvoke", "invoke");
        }

        @Override
        public void cancel() {

        }
    }

    void cancel();
}
