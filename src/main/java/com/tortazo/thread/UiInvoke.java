/*
 * Posts itself to the UI thread through PoolManager after delay, then reposts every period while
 * otherInvoke returns true and the count allows; cancel sets a flag checked at each run and
 * removes pending posts.
 */
package com.tortazo.thread;

public abstract class UiInvoke implements Invoke, Runnable
{
	@Override
	public void cancel()
	{
		this.isCancel = true;
		PoolManager.removeUi(this);
	}

	@Override
	public final void invoke()
	{
		PoolManager.runUiThread(this, delay);
	}

	@Override
	public void run()
	{
		if (isCancel)
		{
			return;
		}
		if (!otherInvoke())
		{
			return;
		}
		if (times < 0)
		{
			PoolManager.runUiThread(this, period);
		} else
		{
			// times 3 gives three runs; 0 or 1 gives one run.
			times--;
			if (times <= 0)
			{
				return;
			}
			PoolManager.runUiThread(this, period);
		}
	}

	public void setDelay(long delay)
	{
		this.delay = delay;
	}

	public void setPeriod(long period)
	{
		this.period = period;
	}

	public void setTimes(int times)
	{
		this.times = times;
	}

	protected abstract boolean otherInvoke();

	private long delay;
	private long period;
	private int times;
	private boolean isCancel = false;

}
