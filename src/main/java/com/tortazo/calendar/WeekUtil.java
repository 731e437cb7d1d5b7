/*
 * Turns epoch millis into a weekday index in the default time zone, Sunday 0 through Saturday 6.
 */
package com.tortazo.calendar;

import java.util.Calendar;

public class WeekUtil {
    /*
     * note   周 工具呢类
     */


    public static int week(long timeStart) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeStart);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }
}
