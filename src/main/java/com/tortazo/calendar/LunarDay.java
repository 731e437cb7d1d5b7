package com.tortazo.calendar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * 农历日, for a solar year, month (1-based) and day.
 */
public class LunarDay {
    private final Lunar lunar;

    public LunarDay(int year, int month, int day, long millis) {
        this.lunar = Solar.fromYmd(year, month, day).getLunar();
    }

    /**
     * 初一 shows the month instead (e.g. "正月", "闰二月"); other days their name, e.g. "十五".
     */
    public String getDayName() {
        if (lunar.getDay() == 1) {
            return lunar.getMonthInChinese() + "月";
        }
        return lunar.getDayInChinese();
    }
}
