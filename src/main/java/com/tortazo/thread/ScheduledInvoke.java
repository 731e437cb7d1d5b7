/*
 * Runs the subclass's otherInvoke on the scheduled pool after delay, then reschedules itself after
 * period until its runs are used up, it returns false or it is cancelled.
 */
package com.tortazo.thread;

public abstract class ScheduledInvoke implements Invoke, Runnable {

    private int time = 0;
    private volatile boolean isCancel = false;
    private long delay;
    private long period;
    private int times;

    @Override
    public void cancel() {
        // Pending runs are not removed; each one still fires and returns at once.
        isCancel = true;
    }

    @Override
    public final void invoke() {
        PoolManager.scheduled(this, delay);
    }

    @Override
    public void run() {
        if (isCancel) {
            return;
        }
        if (!otherInvoke()) {
            return;
        }
        time += 1;
        // times of 0 or below repeats until cancelled; 3 gives runs with time 1, 2 and 3, stopping
        // after the third.
        if (times <= 0 || time < times) {
            PoolManager.scheduled(this, period);
        }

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
