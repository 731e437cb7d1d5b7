/*
 * Repeats a subclass's otherInvoke through PoolManager.runUiThread, first after delay and then
 * after period following each run. cancel sets the flag and asks PoolManager.removeUi to drop this
 * pending task.
 */
package com.tortazo.click.invoke;

import com.tortazo.thread.PoolManager;

public abstract class UiInvoke implements ClickThreadInvoke, Runnable{
    private long delay;
    private long period;
    private int times;
    private boolean isCancel = false;

    @Override
    public void cancel() {
        isCancel = true;
        PoolManager.removeUi(UiInvoke.this);
    }

    @Override
    public final void invoke() {
        PoolManager.runUiThread(this, delay);
    }

    @Override
    public void run() {
        if (isCancel) return;
        if (!otherInvoke()) return;

        // A negative times repeats without end. times=2 gives two runs, because the count drops
        // after each run and repeating stops at zero.
        if (times < 0) {
            PoolManager.runUiThread(this, period);
            return;
        }

        times--;
        if (times <= 0) return;
        PoolManager.runUiThread(this, period);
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
