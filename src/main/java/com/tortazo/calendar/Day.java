/*
 * Bundles the solar and lunar forms of the same instant with the instant itself; the one-argument
 * constructor passes an empty string as the solar format.
 */
package com.tortazo.calendar;

/**
 * 包含信息:农历日期/阳历日期/毫秒时间
 */
public class Day {
    public Day(long mill) {
        this(mill,"");
    }

    public com.tortazo.calendar.lunar.Day getLunarDay() {
        return lunarDay;
    }

    public long getMill() {
        return mill;
    }

    public com.tortazo.calendar.solar.Day getSolarDay() {
        return solarDay;
    }

    private com.tortazo.calendar.solar.Day solarDay;
    private com.tortazo.calendar.lunar.Day lunarDay;
    private long mill;

    public Day(long mill, String format) {
        this.solarDay = new com.tortazo.calendar.solar.Day(mill,format);
        this.lunarDay = new com.tortazo.calendar.lunar.Day(mill);
        this.mill = mill;
    }
}
