package com.tortazo.calendar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.util.LunarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 时辰: the double hour holding the given millis, with its 干支, 吉凶, 值神, 冲煞, positions and 宜忌.
 */
public class Time {
    private final long time;
    private final Lunar lunar;

    public Time(long time) {
        this.time = time;
        this.lunar = LunarCalendarUtil.toLunar(time);
    }

    public long getTime() {
        return time;
    }

    /**
     * 0 for 子时 up to 11 for 亥时.
     */
    public int getTimeIndex() {
        return lunar.getTimeZhiIndex();
    }

    public String getTianGan() {
        return lunar.getTimeGan();
    }

    public String getDiZhi() {
        return lunar.getTimeZhi();
    }

    public String getTianGanWuXing() {
        return LunarUtil.WU_XING_GAN.get(getTianGan());
    }

    public String getDiZhiWuXing() {
        return LunarUtil.WU_XING_ZHI.get(getDiZhi());
    }

    /**
     * "吉" or "凶".
     */
    public String getJiXiong() {
        return lunar.getTimeTianShenLuck();
    }

    /**
     * 值神, e.g. "青龙".
     */
    public String getWatchGod() {
        return lunar.getTimeTianShen();
    }

    public String getChong() {
        return lunar.getTimeChong();
    }

    public String getChongGan() {
        return lunar.getTimeChongGan();
    }

    public String getPositionCaiDesc() {
        return lunar.getTimePositionCaiDesc();
    }

    public String getPositionXiDesc() {
        return lunar.getTimePositionXiDesc();
    }

    /**
     * 方位代码, described by Constant.POSITION_DESC.
     */
    public String getPositionFu() {
        return lunar.getTimePositionFu();
    }

    /**
     * 方位代码, described by Constant.POSITION_DESC.
     */
    public String getPositionYangGui() {
        return lunar.getTimePositionYangGui();
    }

    public List<String> getYi() {
        return lunar.getTimeYi();
    }

    public List<String> getJi() {
        return lunar.getTimeJi();
    }

    public com.tortazo.calendar.lunar.Day getLunarDay() {
        return new com.tortazo.calendar.lunar.Day(time);
    }

    /**
     * 时干 十神, against the day's stem.
     */
    public String getShiShenGan() {
        return LunarUtil.SHI_SHEN_GAN.get(lunar.getDayGan() + getTianGan());
    }

    /**
     * 时支 十神: one per stem hidden in the hour's branch, against the day's stem.
     */
    public List<String> getShiShenZhi() {
        List<String> list = new ArrayList<>();
        for (String gan : LunarUtil.ZHI_HIDE_GAN.get(getDiZhi())) {
            list.add(LunarUtil.SHI_SHEN_GAN.get(lunar.getDayGan() + gan));
        }
        return list;
    }
}
