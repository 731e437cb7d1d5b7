/*
 * Pairs a reflected method with a thread type; invoke hands the call to the matching PoolManager
 * executor or runs it on the caller's thread.
 */
package com.tortazo.thread.invoke;

import com.tortazo.thread.PoolManager;

public class InvokeMethod
{

	public InvokeMethod(java.lang.reflect.Method m, MethodType type)
	{
		this.method = m;
		if (!this.method.isAccessible())
		{
			// Lets private annotated methods be called.
			this.method.setAccessible(true);
		}
		this.type = type;
	}

	private java.lang.reflect.Method method;
	private MethodType type;

	private void invokeMethod(Object obj, Object... objects)
	{
		try
		{
			// Passing a Class as target invokes the method statically with a null receiver.
			if (obj instanceof Class)
			{
				this.method.invoke(null, objects);
			} else
			{
				this.method.invoke(obj, objects);
			}
		} catch (Exception e)
		{
			// Exceptions, including those thrown inside the method, are printed and never reach
			// the caller.
			e.printStackTrace();
		}

	}

	public void invoke(Object obj, Object... objects)
	{
		switch (type)
		{
			case IO:
			{
				PoolManager.io(() -> invokeMethod(obj, objects));
			}
			break;
			case UI:
			{
				PoolManager.runUiThread(() -> invokeMethod(obj, objects));
			}
			break;
			case CPU:
			{
				PoolManager.cpu(() -> invokeMethod(obj, objects));
			}
			break;
			case SINGLE:
			{
				PoolManager.single(() -> invokeMethod(obj, objects));
			}
			break;
			// Reached for CURRENT, which runs synchronously.
			default:
				invokeMethod(obj, objects);
				break;
		}
	}
}
