/*
 * Wraps a task so a ScheduledThreadPoolExecutor runs it once, or periodically a set or unlimited
 * number of times, holding it only weakly unless it is a ScheduledInvoke. The scheduling
 * constructor submits the wrapper itself and keeps the returned Future. Each run checks that
 * Future, runs the task, and for periodic work decrements the shared volatile count, cancelling at
 * zero or when the task has been collected. equals and hashCode go by the wrapped task, so a
 * wrapper can be matched against the plain Runnable.
 */
package com.tortazo.thread;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class TimesRunnable implements Runnable
{
	/**
	 * Schedules nothing and leaves future null, so this instance only carries the weak reference
	 * and can act as a lookup key through equals.
	 */
	TimesRunnable(Runnable runnable)
	{
		this.weakReference = new WeakReference<>(runnable);
	}

	public TimesRunnable(ScheduledThreadPoolExecutor postHandle, int times, Runnable run, long delayMillis,
						 long periodMillis, boolean isFixDelay)
	{
		// Only a ScheduledInvoke is also held strongly; any other task may be garbage collected,
		// and run then cancels the wrapper.
		if (run instanceof ScheduledInvoke)
		{
			runnable = run;
			this.weakReference = new WeakReference<>(run);
		} else
		{
			this.weakReference = new WeakReference<>(run);
		}
		// A period of zero or less means a single run, and times is then never consulted.
		period = periodMillis > 0;
		this.times = times;
		if (!period)
		{
			if (delayMillis <= 0)
			{
				// execute returns no Future, so future stays null here and run has nothing to
				// cancel.
				postHandle.execute(this);
			} else
			{
				this.future = postHandle.schedule(this, delayMillis, TimeUnit.MILLISECONDS);
			}
		} else
		{
			if (isFixDelay)
			{
				this.future = postHandle
						.scheduleWithFixedDelay(this, delayMillis, periodMillis, TimeUnit.MILLISECONDS);
			} else
			{
				this.future = postHandle.scheduleAtFixedRate(this, delayMillis, periodMillis, TimeUnit.MILLISECONDS);
			}
			if (this.times != times && this.times <= 0)
			{
				this.future.cancel(false);
			}
		}
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		if (!(obj instanceof Runnable))
		{
			return false;
		}
		// Once the wrapped task is cleared, the wrapper equals nothing but itself.
		Runnable origin = this.weakReference.get();
		if (origin == null)
		{
			return false;
		}
		if (obj instanceof TimesRunnable)
		{
			Runnable r = ((TimesRunnable) obj).weakReference.get();
			if (r == null)
			{
				return false;
			}
			return r.equals(origin);
		}
		return obj.equals(origin);
	}

	@Override
	public int hashCode()
	{
		Runnable r = this.weakReference.get();
		if (r == null)
		{
			return 0;
		}
		// With one argument this is 31 plus the task's hash, e.g. 5 gives 36; a cleared task gives
		// 0.
		return Objects.hash(r);
	}

	WeakReference<Runnable> weakReference;
	private Runnable runnable;
	volatile Future future;
	/**
	 * Negative repeats until cancelled; positive is the number of runs left.
	 */
	volatile int times;
	private boolean period;

	@Override
	public void run()
	{
		if (future != null && future.isCancelled())
		{
			return;
		}
		Runnable runnable = this.runnable == null ? weakReference.get() : this.runnable;
		if (runnable == null)
		{
			//如果转换为null了，那么取消他
			if (future != null)
			{
				future.cancel(false);
			}
			return;
		}
		try
		{
			// Exceptions are caught because an executor stops a periodic task whose run throws;
			// Errors still propagate.
			runnable.run();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		if (!period)
		{
			//不是周期的不需要管了
			return;
		}
		if (times < 0)
		{
			//只要不取消永远重复
			return;
		}
		// With times 3 the count goes 2, 1, 0, so the third run cancels; cancel(false) never
		// interrupts a running call.
		--times;
		if (times <= 0)
		{
			//取消！
			if (future != null)
			{
				future.cancel(false);
			}
		}
	}
}
