/*
 * Wraps a Runnable so that any Throwable from it is printed instead of thrown, and compares equal
 * to the Runnable it wraps.
 */
package com.tortazo.thread;

import androidx.annotation.Nullable;

import java.util.concurrent.Future;

public class RunnableProxy implements Runnable {
    private Runnable runnable;

    RunnableProxy(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
            // A FutureTask keeps its task's exception; get() rethrows it so the catch below prints
            // it.
            if (runnable instanceof Future) {
                ((Future) runnable).get();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (o instanceof RunnableProxy) {
            return super.equals(o);
        } else if (o instanceof Runnable) {
            return runnable.equals(o);
        }

        return false;
    }
}
