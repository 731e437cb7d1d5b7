/*
 * Holds one solar date with its midnight time and any solar-term name; the lunar form is built on
 * first request and then reused.
 */
package com.tortazo.calendar;

//阳历
public class CalendarDay {
    private long millis;
    private int year;
    private int month;
    private int day;
    private LunarDay lunarDay;
    private String jieqi;


    public CalendarDay(int year, int month, int day, long millis, JieQi value) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.millis = millis;
        // Without a term the name becomes an empty string, so toString prints just the day number
        // and a dash.
        if (value != null) {
            jieqi = value.jieQi;
        } else {
            jieqi = "";
        }
    }

    public synchronized LunarDay toLunarDay() {
        if (lunarDay == null) {
            lunarDay = new LunarDay(year, month, day, millis);
        }
        return lunarDay;
    }


    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getJieqi() {
        return jieqi;
    }

    @Override
    public String toString() {
        return day + "-" + jieqi + " ";
    }
}
