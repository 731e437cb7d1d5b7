/*
 * Runs queued commands on the main thread whenever its message queue goes idle, registering itself
 * at construction.
 */
package com.tortazo.thread;

import android.os.Looper;
import android.os.MessageQueue;

import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class IdleExecutor implements Executor, MessageQueue.IdleHandler {
    Queue<Runnable> queue;

    public IdleExecutor() {
        queue = new LinkedBlockingQueue<>();
        Looper.getMainLooper().getQueue().addIdleHandler(this);
    }

    @Override
    public void execute(Runnable command) {
        queue.add(command);
    }

    @Override
    public boolean queueIdle() {
        Runnable runnable = queue.poll();
        // Commands added while draining are picked up in the same pass, and each error is printed
        // so the rest still run.
        while (runnable != null) {
            try {
                runnable.run();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            runnable = queue.poll();
        }
        // Returning true keeps this handler registered for later idle periods.
        return true;
    }
}
