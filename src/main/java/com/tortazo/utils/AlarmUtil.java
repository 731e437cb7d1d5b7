/*
 * Sets alarms through Android: either asks the clock app to create one with an AlarmClock intent,
 * or registers a PendingIntent with AlarmManager that starts an activity, sends a broadcast or
 * starts a service. Overloads without an interval pass zero, meaning a single alarm, and all of
 * them reach addAlarmClock, which reports failure as false.
 */
package com.tortazo.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;

public class AlarmUtil
{
	/**
	 * Pick which PendingIntent factory addAlarmClock uses.
	 */
	private final static int ALARM_TYPE_BROADCAST = 0;
	private final static int ALARM_TYPE_SERVICES = 1;
	private final static int ALARM_TYPE_ACTIVITY = 2;

	/**
	 * 这个方法可能有权限问题
	 *
	 * @param context
	 * @param message 设置后的提示 例如：xxx事项
	 * @param hour    时
	 * @param minutes 分
	 */
	public static boolean setSystemAlarmClock(Context context, String message, int hour, int minutes)
	{
		Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
		intent.putExtra(AlarmClock.EXTRA_MESSAGE, message);
		intent.putExtra(AlarmClock.EXTRA_HOUR, hour);
		intent.putExtra(AlarmClock.EXTRA_MINUTES, minutes);
		// Asks the clock app to set the alarm without showing its screen.
		intent.putExtra(AlarmClock.EXTRA_SKIP_UI, true);
		intent.putExtra(AlarmClock.EXTRA_VIBRATE, true);
		try
		{
			context.startActivity(intent);
		} catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		return true;
	}

	public static boolean addAlarmClockActivity(Context context, long triggerAtMillis, Intent intent)
	{
		// Interval zero makes a one-shot alarm.
		return addAlarmClockActivity(context, triggerAtMillis, 0, intent);
	}

	public static boolean addAlarmClockBroadcast(Context context, long triggerAtMillis, Intent intent)
	{
		return addAlarmClockBroadcast(context, triggerAtMillis, 0, intent);
	}

	public static boolean addAlarmClockService(Context context, long triggerAtMillis, Intent intent)
	{
		return addAlarmClockService(context, triggerAtMillis, 0, intent);
	}

	public static boolean addAlarmClockActivity(Context context, long triggerAtMillis, long eachTimeMillis, Intent intent)
	{
		return addAlarmClock(context, triggerAtMillis, eachTimeMillis, intent, ALARM_TYPE_ACTIVITY);
	}

	public static boolean addAlarmClockBroadcast(Context context, long triggerAtMillis, long eachTimeMillis, Intent intent)
	{
		return addAlarmClock(context, triggerAtMillis, eachTimeMillis, intent, ALARM_TYPE_BROADCAST);
	}

	public static boolean addAlarmClockService(Context context, long triggerAtMillis, long eachTimeMillis, Intent intent)
	{
		return addAlarmClock(context, triggerAtMillis, eachTimeMillis, intent, ALARM_TYPE_SERVICES);
	}

	private static boolean addAlarmClock(Context context, long triggerAtMillis, long eachTimeMillis,
										 Intent intent,
										 int addAlarmClockType)
	{
		if (context == null)
		{
			return false;
		}
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (alarmManager == null)
		{
			return false;
		}
		PendingIntent pi = null;
		if (addAlarmClockType == ALARM_TYPE_BROADCAST)
		{
			// Every call uses request code 0, so an intent equal under Intent.filterEquals gets
			// back the existing PendingIntent with its original extras instead of a new one.
			pi = android.app.PendingIntent.getBroadcast(context, 0, intent, 0);
		} else if (addAlarmClockType == ALARM_TYPE_SERVICES)
		{
			pi = android.app.PendingIntent.getService(context, 0, intent, 0);
		} else if (addAlarmClockType == ALARM_TYPE_ACTIVITY)
		{
			pi = android.app.PendingIntent.getActivity(context, 0, intent, 0);
		}
		// Guards a type value that matches none of the three constants.
		if (pi == null)
		{
			return false;
		}
		// A trigger time already past, say ten seconds ago, is moved to now so the alarm fires as
		// soon as possible.
		if (triggerAtMillis < System.currentTimeMillis())
		{
			triggerAtMillis = System.currentTimeMillis();
		}
		// Zero or negative gives one exact alarm that may fire in idle mode; a positive interval,
		// e.g. 60000, repeats about every minute, with timing the system may batch.
		if (eachTimeMillis <= 0)
		{
			alarmManager.setExactAndAllowWhileIdle(0, triggerAtMillis, pi);
		} else
		{
			alarmManager.setInexactRepeating(0, triggerAtMillis, eachTimeMillis, pi);
		}
		return true;
	}

}
