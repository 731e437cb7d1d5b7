/*
 * Repeats a subclass's otherInvoke by handing this object straight to PoolManager.scheduled, first
 * after delay and then after period following each run. cancel only sets the flag, so a run that
 * is already scheduled still starts but returns at once.
 */
package com.tortazo.click.invoke;

import com.tortazo.thread.PoolManager;

public abstract class ScheduledInvoke implements ClickThreadInvoke, Runnable{
    private long delay;
    private long period;
    private int times;
    private int time = 0;
    private volatile boolean isCancel = false;

    @Override
    public void cancel() {
        isCancel = true;
    }

    @Override
    public final void invoke() {
        PoolManager.scheduled(this, delay);
    }

    @Override
    public void run() {
        if (isCancel) return;
        if (!otherInvoke()) return;

        time ++;

        // Runs are counted up in time. A times of 0 or less repeats without end, while times=3
        // stops after the third run.
        if (times <= 0 || time < times)
            PoolManager.scheduled(this, period);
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
