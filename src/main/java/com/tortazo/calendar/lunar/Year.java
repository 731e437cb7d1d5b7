package com.tortazo.calendar.lunar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.util.LunarUtil;

/**
 * 农历年 of a day, changing at 正月初一.
 */
public class Year {
    private final Lunar lunar;

    Year(Lunar lunar) {
        this.lunar = lunar;
    }

    public int getYear() {
        return lunar.getYear();
    }

    /**
     * 干支 name, e.g. "甲辰".
     */
    public String getName() {
        return getTianGan() + getDiZhi();
    }

    public String getTianGan() {
        return lunar.getYearGan();
    }

    public String getDiZhi() {
        return lunar.getYearZhi();
    }

    public String getTianGanWuXing() {
        return LunarUtil.WU_XING_GAN.get(getTianGan());
    }

    public String getDiZhiWuXing() {
        return LunarUtil.WU_XING_ZHI.get(getDiZhi());
    }

    public String getAnimal() {
        return lunar.getYearShengXiao();
    }
}
