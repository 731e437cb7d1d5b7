/*
 * Repeats a subclass's otherInvoke through the IO pool. invoke posts a wrapper with
 * PoolManager.work after delay, the wrapper passes this object to PoolManager.io, and run re-posts
 * the wrapper after period. cancel sets the flag and removes any posted wrapper.
 */
package com.tortazo.click.invoke;

import com.tortazo.thread.PoolManager;

public abstract class IOInvoke implements ClickThreadInvoke, Runnable{
    private long delay;
    private long period;
    private int times;
    private volatile boolean isCancel = false;
    private Runnable runnable = () -> PoolManager.io(IOInvoke.this);

    @Override
    public void cancel() {
        isCancel = true;
        PoolManager.removeWork(runnable);
    }

    @Override
    public final void invoke() {
        PoolManager.work(runnable, delay);
    }

    @Override
    public void run() {
        if (isCancel) return;
        if (!otherInvoke()) return;

        // A negative times repeats until cancel is called or otherInvoke returns false. Otherwise
        // times=3 gives three runs, and 0 behaves like 1.
        if (times < 0) {
            PoolManager.work(runnable, period);
            return;
        }

        times--;
        if (times <= 0) return;
        PoolManager.work(runnable, period);
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    protected abstract boolean otherInvoke();
}
