package com.tortazo.calendar.solar;

import com.tortazo.calendar.Constant;
import com.tortazo.calendar.TimeUtil;

import java.util.Calendar;

/**
 * 阳历日 holding the millis, in the default time zone.
 */
public class Day {
    private final int year;
    private final int month;
    private final int day;
    private final int week;
    /**
     * The solar term of the day, "" for none.
     */
    private final String jieQi;

    public Day(long mill) {
        this(mill, "");
    }

    public Day(long mill, String jieQi) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mill);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        this.week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        this.jieQi = jieQi;
    }

    public Month getMonth() {
        return new Month(year, month);
    }

    public int getDay() {
        return day;
    }

    public String getName() {
        return String.valueOf(day);
    }

    /**
     * e.g. "星期日".
     */
    public String getChineseWeek() {
        return "星期" + Constant.CHINESE_WEEKS[week];
    }

    /**
     * e.g. "水瓶座".
     */
    public String getConstellation() {
        return TimeUtil.time2constellation(month, day);
    }
}
