/*
 * Builds one month's grid of CalendarDay entries. It adds the tail of the previous month so that
 * day 1 lands in the column WeekUtil.week gives it, then every day of the month, then the head of
 * the next month until the last row reaches week index 6. Each day's key is the local-midnight
 * time from toMillis, which is looked up in the solar-term map to attach a term name. toString
 * lays the list out as seven tab-separated entries per line and caches the result.
 */
package com.tortazo.calendar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

//日历是  多少年  多少月  以1为初始
public class Calendar {
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000;
    private int year;
    private int month;
    private String text;
    private List<CalendarDay> days = new ArrayList<>();

    public Calendar(int year, int month) {
        this(year, month, LunarCalendarUtil.jieQi(year));
    }

    public List<CalendarDay> getDays() {
        return days;
    }

    /**
     * 将本月第day天转换为毫秒时间
     */
    private long toMillis(int day) {
        // Month and day are zero-padded to fit the yyyy-MM-dd pattern; parsing in the default time
        // zone yields that day's midnight, and a parse failure falls back to the current time.
        StringBuilder builder = new StringBuilder();
        builder.append(year).append("-");
        if (month < 10) {
            builder.append("0");
        }
        builder.append(month).append("-");
        if (day < 10) {
            builder.append("0");
        }
        builder.append(day);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return format.parse(builder.toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date().getTime();
    }

    @Override
    public synchronized String toString() {
        // The text is built once, and later calls return the cached string.
        if (text == null) {
            StringBuilder builder = new StringBuilder();
            int count = 0;
            for (int i = 0; i < days.size(); i++) {
                count++;
                builder.append(days.get(i)).append("\t");
                if (count % 7 == 0) {
                    builder.append("\n");
                }
            }
            text = builder.toString();
        }
        return text;
    }

    Map<Long, JieQi> map;

    public Calendar(int year, int month, Map<Long, JieQi> map) {
        // A missing map is computed for this calendar's year.
        this.map = map == null ? LunarCalendarUtil.jieQi(year) : map;
        this.year = year;
        this.month = month;
        int day = TimeUtil.monthDay(month, year);
        long time = toMillis(1);
        // The week index of day 1 equals the number of leading days, so an index of 3 adds three
        // days of the previous month.
        int beforeCount = WeekUtil.week(time);
        if (beforeCount > 0) {
            int beforeMonth = month - 1;
            int beforeYear = year;
            // January steps back to December of the year before.
            if (beforeMonth < 1) {
                beforeMonth = 12;
                beforeYear--;
            }
            int beforeDay = TimeUtil.monthDay(beforeMonth, beforeYear);
            for (; beforeCount > 0; beforeCount--) {
                long beforeTime = Month.addDays(time, -beforeCount);
                // Counting down gives ascending day numbers: with a 30-day previous month and
                // three leading days, the entries are 28, 29 and 30.
                days.add(new CalendarDay(beforeYear, beforeMonth, beforeDay - beforeCount + 1, beforeTime, this.map.get(beforeTime)));
            }
        }
        for (int i = 1; i <= day; i++) {
            time = toMillis(i);
            CalendarDay calendarDay = new CalendarDay(year, month, i, time, this.map.get(time));
            days.add(calendarDay);
        }
        // Padding continues until the week index reaches 6, so a last day at 4 adds 2 days.
        int restDay = WeekUtil.week(toMillis(day));
        if (restDay < 6) {
            for (int i = 0; i < 6 - restDay; i++) {
                int nextMonth = month + 1;
                int nextYear = year;
                // December rolls over to January of the next year.
                if (nextMonth > 12) {
                    nextMonth = 1;
                    nextYear++;
                }
                // The lenient parser rolls a day past the month's end into the next month.
                time = toMillis(day + i + 1);
                days.add(new CalendarDay(nextYear, nextMonth, i + 1, time, this.map.get(time)));
            }
        }
    }
}
