package com.tortazo.thread;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the pool's threads "name-1", "name-2", …
 */
public class ThreadFactory implements java.util.concurrent.ThreadFactory {
    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public ThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name + "-" + count.incrementAndGet());
    }
}
