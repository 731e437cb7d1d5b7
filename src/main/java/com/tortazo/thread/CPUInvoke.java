/*
 * Runs the subclass's otherInvoke on the cpu pool, first after delay milliseconds and then every
 * period milliseconds, each round passing through the shared work thread before reaching the pool;
 * a false return or cancel ends the chain.
 */
package com.tortazo.thread;

public abstract class CPUInvoke implements Invoke, Runnable {

    private volatile boolean isCancel = false;
    private Runnable runnable;
    private long delay;
    private long period;
    private int times;


    public CPUInvoke() {
        // One lambda instance is reused for every post, so removeWork in cancel can match the
        // pending post by identity.
        runnable = () -> PoolManager.cpu(CPUInvoke.this);
    }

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
        if (isCancel) {
            return;
        }
        if (!otherInvoke()) {
            return;
        }
        // Negative times repeats until cancelled; otherwise times counts runs, so 3 gives three
        // runs and the default 0, like 1, gives one.
        if (times < 0) {
            PoolManager.work(runnable, period);
            return;
        }
        times--;
        if (times <= 0) {
            return;
        }
        PoolManager.work(runnable, period);
    }

    protected abstract boolean otherInvoke();

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
