package com.tortazo.calendar.lunar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.util.LunarUtil;
import com.tortazo.calendar.LunarCalendarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 农历日: lunar date, 干支, 五行, 宜忌, 神煞, 彭祖百忌 and positions of the day holding the millis.
 */
public class Day {
    private final Lunar lunar;

    public Day(long mill) {
        this.lunar = LunarCalendarUtil.toLunar(mill);
    }

    public Month getMonth() {
        return new Month(lunar);
    }

    /**
     * e.g. "初一", "廿三".
     */
    public String getDay() {
        return lunar.getDayInChinese();
    }

    public String getTianGan() {
        return lunar.getDayGan();
    }

    public String getDiZhi() {
        return lunar.getDayZhi();
    }

    public String getTianGanWuXing() {
        return LunarUtil.WU_XING_GAN.get(getTianGan());
    }

    public String getDiZhiWuXing() {
        return LunarUtil.WU_XING_ZHI.get(getDiZhi());
    }

    /**
     * The animal of the day's branch.
     */
    public String getAnimal() {
        return lunar.getDayShengXiao();
    }

    public List<String> getYi() {
        return lunar.getDayYi();
    }

    public List<String> getJi() {
        return lunar.getDayJi();
    }

    public List<String> getJiShen() {
        return lunar.getDayJiShen();
    }

    public List<String> getXiongSha() {
        return lunar.getDayXiongSha();
    }

    public String getPengZuGan() {
        return lunar.getPengZuGan();
    }

    public String getPengZuZhi() {
        return lunar.getPengZuZhi();
    }

    public String getPositionCaiDesc() {
        return lunar.getDayPositionCaiDesc();
    }

    public String getPositionXiDesc() {
        return lunar.getDayPositionXiDesc();
    }

    public String getPositionFuDesc() {
        return lunar.getDayPositionFuDesc();
    }

    /**
     * 方位代码, described by Constant.POSITION_DESC.
     */
    public String getPositionYangGui() {
        return lunar.getDayPositionYangGui();
    }

    public String getPositionTai() {
        return lunar.getDayPositionTai();
    }

    /**
     * 建除十二值星, e.g. "满".
     */
    public String getZhiXing() {
        return lunar.getZhiXing();
    }

    /**
     * 月相, e.g. "朔".
     */
    public String getYueXiang() {
        return lunar.getYueXiang();
    }

    /**
     * 年干 十神, against the day's stem.
     */
    public String getYearShiShenGan() {
        return LunarUtil.SHI_SHEN_GAN.get(getTianGan() + lunar.getYearGan());
    }

    /**
     * 月干 十神, against the day's stem.
     */
    public String getMonthShiShenGan() {
        return LunarUtil.SHI_SHEN_GAN.get(getTianGan() + lunar.getMonthGan());
    }

    /**
     * 十神 of the stems hidden in the branch diZhi, against the day's stem.
     */
    public List<String> getShiShenZhi(String diZhi) {
        List<String> list = new ArrayList<>();
        for (String gan : LunarUtil.ZHI_HIDE_GAN.get(diZhi)) {
            list.add(LunarUtil.SHI_SHEN_GAN.get(getTianGan() + gan));
        }
        return list;
    }
}
