/*
 * Executor that posts each command to a Handler, the main thread's by default, wrapped in
 * RunnableProxy so a thrown error is printed rather than escaping the looper.
 */
package com.tortazo.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
    private android.os.Handler handler;

    public HandlerExecutor(android.os.Handler handler) {
        this.handler = handler;
    }

    public HandlerExecutor() {
        this(new Handler(Looper.getMainLooper()));
    }

    @Override
    public void execute(Runnable command) {
        handler.post(new RunnableProxy(command));
    }
}
