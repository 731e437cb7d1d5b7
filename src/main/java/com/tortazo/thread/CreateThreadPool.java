/*
 * Builds a ThreadPoolExecutor from settings chained through setters. The pool that create()
 * returns wraps each submitted task in RunnableProxy, and its remove can find a queued task by the
 * Runnable the caller passed. Matching works as a chain: newTaskFor wraps the proxy in a
 * FutureTask whose equals asks the proxy, and the proxy's equals asks the caller's task.
 */
package com.tortazo.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 描述：生成线程池
 */
public class CreateThreadPool {

    private int corePoolSize = 1;
    private int maxPoolSize = Integer.MAX_VALUE;
    private int keepAliveSeconds = 60;
    private int queueCapacity = Integer.MAX_VALUE;
    private boolean allowCoreThreadTimeOut = false;
    /**
     * Must be set before create(), because the ThreadPoolExecutor constructor throws
     * NullPointerException for a null factory.
     */
    private java.util.concurrent.ThreadFactory factory;
    /**
     * By default a task is dropped silently once the queue is full and maxPoolSize threads are
     * busy.
     */
    private RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardPolicy();

    public ThreadPoolExecutor create() {
        BlockingQueue workQueue;
        // A positive capacity gives a bounded queue, so threads beyond corePoolSize start only
        // once it is full; zero or less hands each task straight to a thread or rejects it.
        if (this.queueCapacity > 0) {
            workQueue = new LinkedBlockingQueue<>(this.queueCapacity);
        } else {
            workQueue = new SynchronousQueue<Runnable>();
        }
        // Throws IllegalArgumentException if maxPoolSize is below corePoolSize or keepAliveSeconds
        // is negative.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize, this.keepAliveSeconds, TimeUnit.SECONDS, workQueue, factory, handler) {
            @Override
            public Future<?> submit(Runnable task) {
                // Only submit wraps; tasks given to execute are queued as they are and match in
                // remove by their own equals.
                return super.submit(new RunnableProxy(task));
            }

            @Override
            protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
                // The queued task equals what it wraps, so remove() below finds a submitted task.
                return new FutureTask<T>(runnable, value) {
                    @Override
                    public boolean equals(Object o) {
                        return this == o || runnable.equals(o);
                    }
                };
            }

            @Override
            public boolean remove(Runnable task) {
                // The queue's own remove asks task.equals(entry), which a wrapper never answers.
                boolean removed = false;
                for (Runnable queued : getQueue()) {
                    if (queued.equals(task)) removed |= getQueue().remove(queued);
                }
                // super.remove is evaluated on every call, before removed is read, so entries
                // equal under the task's own equals are also taken out.
                return super.remove(task) || removed;
            }
        };
        // Passing true while keepAliveSeconds is zero makes this call throw
        // IllegalArgumentException.
        threadPoolExecutor.allowCoreThreadTimeOut(allowCoreThreadTimeOut);
        return threadPoolExecutor;
    }

    public CreateThreadPool setAllowCoreThreadTimeOut(boolean allowCoreThreadTimeOut) {
        this.allowCoreThreadTimeOut = allowCoreThreadTimeOut;
        return this;
    }


    public CreateThreadPool setCorePoolSize(int corePoolSize) {
        this.corePoolSize = corePoolSize;
        return this;
    }

    public CreateThreadPool setFactory(java.util.concurrent.ThreadFactory factory) {
        this.factory = factory;
        return this;
    }

    public CreateThreadPool setHandler(RejectedExecutionHandler handler) {
        this.handler = handler;
        return this;
    }

    public CreateThreadPool setKeepAliveSeconds(int keepAliveSeconds) {
        this.keepAliveSeconds = keepAliveSeconds;
        return this;
    }

    public CreateThreadPool setMaxPoolSize(int maxPoolSize) {
        this.maxPoolSize = maxPoolSize;
        return this;
    }

    public CreateThreadPool setQueueCapacity(int queueCapacity) {
        this.queueCapacity = queueCapacity;
        return this;
    }

}
