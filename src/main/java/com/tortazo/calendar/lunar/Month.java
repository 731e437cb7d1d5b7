package com.tortazo.calendar.lunar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.util.LunarUtil;

/**
 * 农历月 of a day; its 干支 follow the solar terms (节), as the lunar library counts them.
 */
public class Month {
    private final Lunar lunar;

    Month(Lunar lunar) {
        this.lunar = lunar;
    }

    /**
     * e.g. "正", "闰二", "冬", "腊".
     */
    public String getName() {
        return lunar.getMonthInChinese();
    }

    /**
     * The month's number in words, e.g. "一" for 正, "十一" for 冬, "闰二".
     */
    public String getOtherName() {
        int month = Math.abs(lunar.getMonth());
        String name = month <= 10 ? (month == 10 ? "十" : LunarUtil.NUMBER[month]) : "十" + LunarUtil.NUMBER[month - 10];
        return lunar.getMonth() < 0 ? "闰" + name : name;
    }

    public String getTianGan() {
        return lunar.getMonthGan();
    }

    public String getDiZhi() {
        return lunar.getMonthZhi();
    }

    public String getTianGanWuXing() {
        return LunarUtil.WU_XING_GAN.get(getTianGan());
    }

    public String getDiZhiWuXing() {
        return LunarUtil.WU_XING_ZHI.get(getDiZhi());
    }

    public String getAnimal() {
        return lunar.getMonthShengXiao();
    }

    public Year getYear() {
        return new Year(lunar);
    }
}
