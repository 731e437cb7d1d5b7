package com.caldetra.image.processing.models;

import com.tortazo.calendar.TimeUtil;

/**
 * One day found by the 宜/忌 search, shown by YiJiChaXunResultAdapter.
 */
public class DayItem {
    public com.tortazo.calendar.solar.Day solarDay;
    public com.tortazo.calendar.lunar.Day lunarDay;
    /**
     * Local midnight of the day, the start HuangLi counts its double hours from.
     */
    public long time;

    public DayItem(com.tortazo.calendar.solar.Day solarDay, com.tortazo.calendar.lunar.Day lunarDay) {
        this.solarDay = solarDay;
        this.lunarDay = lunarDay;
        this.time = TimeUtil.time2mill1(String.format("%s-%s-%s 00:00:00",
                solarDay.getMonth().getYear().getYear(), solarDay.getMonth().getMonth(), solarDay.getDay()));
    }
}
