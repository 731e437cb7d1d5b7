/*
 * Schedules one-shot and repeating commands on a Handler's looper, the main one by default. Each
 * schedule wraps the command in a PeriodRunnable that reposts itself. That PeriodRunnable is
 * recorded in a map keyed by the command's hashCode, so remove and shutdown can find and stop it.
 * A PeriodRunnable drops its own entry once its run count is reached or its command is gone. After
 * shutdown, every later call is ignored.
 */
package com.tortazo.thread;

import android.os.Looper;
import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class HandlerScheduledExecutor {
    private android.os.Handler handler;
    /**
     * Two commands with equal hashCodes share one entry, and the later one replaces the earlier.
     */
    private SparseArray<PeriodRunnable> runnablePeriodRunnableMap = new SparseArray<>();

    public HandlerScheduledExecutor(android.os.Handler handler) {
        this.handler = handler;
    }

    private boolean isShutdown = false;

    private synchronized void add(int hash, PeriodRunnable runnable) {
        runnablePeriodRunnableMap.put(hash, runnable);
    }

    private synchronized void remove(int hash) {
        runnablePeriodRunnableMap.remove(hash);
    }


    public HandlerScheduledExecutor() {
        this(new android.os.Handler(Looper.getMainLooper()));
    }

    public synchronized void execute(Runnable command) {
        if (isShutdown) {
            return;
        }
        handler.post(new RunnableProxy(command));
    }

    /**
     * Overloads without a TimeUnit take seconds; PoolManager always passes milliseconds
     * explicitly.
     */
    public void schedule(Runnable command, long delay) {
        schedule(command, delay, TimeUnit.SECONDS);
    }

    public void scheduleAtFixedRate(Runnable command, long initialDelay, long period) {
        scheduleAtFixedRate(command, initialDelay, period, TimeUnit.SECONDS);
    }

    public void scheduleWithFixedDelay(Runnable command, long initialDelay, long delay) {
        scheduleWithFixedDelay(command, initialDelay, delay, TimeUnit.SECONDS);
    }

    public synchronized void shutdown() {
        isShutdown = true;
        int size = runnablePeriodRunnableMap.size();
        for (int i = 0; i < size; i++) {
            PeriodRunnable periodRunnable = runnablePeriodRunnableMap.valueAt(i);
            periodRunnable.remove = true;
            handler.removeCallbacks(periodRunnable);
        }
        runnablePeriodRunnableMap.clear();
        // This clears every callback and message on the Handler, including the plain posts made by
        // execute and submit.
        handler.removeCallbacksAndMessages(null);
    }

    public synchronized void submit(Runnable command) {
        if (isShutdown) {
            return;
        }
        handler.post(new RunnableProxy(command));
    }

    public synchronized void schedule(Runnable command, long delay, TimeUnit unit) {
        if (isShutdown || command == null) {
            return;
        }
        // A run limit of 1 with this flag makes the PeriodRunnable drop its entry just before its
        // single run instead of reposting.
        PeriodRunnable periodRunnable = new PeriodRunnable(true, unit.toMillis(delay), command, 1);
        add(command.hashCode(), periodRunnable);
        handler.postDelayed(periodRunnable, unit.toMillis(delay));
    }

    public void scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        scheduleAtFixedRate(command, initialDelay, period, unit, -1);
    }

    public void scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        scheduleWithFixedDelay(command, initialDelay, delay, unit, -1);
    }

    public synchronized void remove(Runnable command) {
        if (command == null) {
            return;
        }
        // The entry is read before it is dropped so its pending post can still be cancelled;
        // setting remove also makes a run in progress skip any repost after the command returns.
        PeriodRunnable periodRunnable = runnablePeriodRunnableMap.get(command.hashCode());
        remove(command.hashCode());
        if (periodRunnable == null) {
            return;
        }
        periodRunnable.remove = true;
        handler.removeCallbacks(periodRunnable);
    }

    private class PeriodRunnable implements Runnable {
        private int times = 0;
        private boolean isFixedDelay;
        private Runnable runnable;
        private boolean remove = false;
        /**
         * Commands other than UiInvoke are held only weakly; once the caller drops one, its next
         * run finds null, removes the entry and stops.
         */
        private WeakReference<Runnable> weakReference;
        private long delay;
        private int key;
        /**
         * Negative means unlimited; otherwise it caps the run count, so 3 gives three runs, and 0
         * still gives one because the count is checked after it is raised.
         */
        private int maxTimes;

        @Override
        public void run() {
            if (remove) {
                return;
            }
            if (isShutdown) {
                return;
            }
            Runnable run = runnable;
            if (run == null) {
                run = weakReference.get();
            }
            if (run == null) {
                remove(key);
                return;
            }
            times += 1;
            // When isFixedDelay is true, the next post is made before the command runs, so the
            // period is measured from each start; otherwise it is posted after the command
            // returns, measuring from each end.
            if (isFixedDelay) {
                if (maxTimes >= 0 && times >= maxTimes) {
                    remove(key);
                } else {
                    handler.postDelayed(this, delay);
                }
            }
            try {
                run.run();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // If the command cancelled itself while running, remove is now set and no repost
            // follows.
            if (remove) {
                return;
            }
            if (!isFixedDelay) {
                if (maxTimes >= 0 && times >= maxTimes) {
                    remove(key);
                } else {
                    handler.postDelayed(this, delay);
                }
            }
        }

        private PeriodRunnable(boolean isFixedDelay, long delay, Runnable command, int maxTimes) {
            this.isFixedDelay = isFixedDelay;
            this.delay = delay;
            if (command instanceof UiInvoke) {
                runnable = command;
            } else {
                weakReference = new WeakReference<>(command);
            }
            this.maxTimes = maxTimes;
            key = command.hashCode();
        }
    }

    public void scheduleAtFixedRate(Runnable command, long initialDelay, long period, int times) {
        scheduleAtFixedRate(command, initialDelay, period, TimeUnit.SECONDS, times);
    }

    public void scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, int times) {
        scheduleWithFixedDelay(command, initialDelay, delay, TimeUnit.SECONDS, times);
    }

    public synchronized void scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit, int times) {
        if (isShutdown || command == null) {
            return;
        }
        // Dropping any earlier schedule of the same command first keeps it from running on two
        // timers.
        remove(command);
        PeriodRunnable periodRunnable = new PeriodRunnable(true, unit.toMillis(period), command, times);
        add(command.hashCode(), periodRunnable);
        handler.postDelayed(periodRunnable, unit.toMillis(initialDelay));
    }

    public synchronized void scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit, int times) {
        if (isShutdown || command == null) {
            return;
        }
        remove(command);
        PeriodRunnable periodRunnable = new PeriodRunnable(false, unit.toMillis(delay), command, times);
        add(command.hashCode(), periodRunnable);
        handler.postDelayed(periodRunnable, unit.toMillis(initialDelay));
    }
}
