/*
 * Builds a month view as a flat list of Day objects, running from the Sunday on or before the 1st
 * to the Saturday on or after the last day, so its size is a multiple of seven. Each day is keyed
 * by its local-midnight millis and tagged with a solar term name looked up in a map.
 * LunarCalendarUtil.jieQi computes that map when none is given.
 */
package com.tortazo.calendar;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Month {

    /*
     * description: 月历
     */

    private List<Day> days;

    public Month(int year, int month) {
        this(year, month, LunarCalendarUtil.jieQi(year));
    }

    public List<Day> getDays() {
        return days;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < days.size(); i++) {
            // Starts a new line before every seventh entry, giving one week per row.
            if (i % 7 == 0) {
                sb.append("\n");
            }
            Day day = days.get(i);
            com.tortazo.calendar.lunar.Day lunarDay = day.getLunarDay();
            com.tortazo.calendar.solar.Day solarDay = day.getSolarDay();

            sb.append(solarDay.getMonth().getYear().getName());
            sb.append("年");
            sb.append(solarDay.getMonth().getName());
            sb.append("月");
            sb.append(solarDay.getName());
            sb.append("日(");
            sb.append(lunarDay.getMonth().getYear().getName());
            sb.append("年");
            sb.append(lunarDay.getMonth().getName());
            sb.append("月");
            sb.append(lunarDay.getDay());
            sb.append("日)\t");

        }

        return sb.toString();
    }

    public Month(int year, int month, Map<Long, JieQi> jieQis) {

        // An empty map is treated like null and replaced with the year's terms.
        if (jieQis == null || jieQis.isEmpty()) {
            jieQis = LunarCalendarUtil.jieQi(year);
        }
        long startTime = TimeUtil.time2mill1(String.format("%s-%s-01 00:00:00", year, new DecimalFormat("00").format(month)));
        long endTime = TimeUtil.time2mill1(String.format("%s-%s-%s 00:00:00", year, new DecimalFormat("00").format(month), TimeUtil.monthDay(month, year)));

        //日历开始星期与采用周日(sunday)为开头，所以取值为 0 - 6
        int startWeek = WeekUtil.week(startTime);
        // Steps back to Sunday, so a month starting on Wednesday (3) gains three leading days from
        // the previous month.
        while (startWeek > 0) {
            startWeek--;
            startTime = addDays(startTime, -1);
        }

        int endWeek = WeekUtil.week(endTime);
        // Pads forward to Saturday, so a month ending on Thursday (4) gains two trailing days.
        while (endWeek < 6) {
            endWeek++;
            endTime = addDays(endTime, 1);
        }
        days = new ArrayList<>(31);
        while (startTime <= endTime) {
            // A term is found only when its key equals this day's midnight millis exactly;
            // otherwise the day gets an empty name.
            JieQi jieQi = jieQis.get(startTime);
            days.add(new Day(startTime, jieQi != null ? jieQi.jieQi : ""));
            startTime = addDays(startTime, 1);
        }

    }

    /**
     * Steps whole calendar days, so a day with a clock change still lands on local midnight.
     */
    static long addDays(long time, int days) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.add(java.util.Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }
}
