package com.tortazo.calendar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.util.HashMap;
import java.util.Map;

public class LunarCalendarUtil {

    /**
     * The solar terms of the solar year and the few around it (大雪 and 冬至 of the year before, up
     * to 惊蛰 of the year after), keyed by the local-midnight millis of the day each term falls on
     * (LunarCalendarDay.toMillis), so Calendar and Month can look a day up and any day of the year
     * has a term before and after it.
     */
    public static Map<Long, JieQi> jieQi(int year) {
        Map<Long, JieQi> map = new HashMap<>();
        // The lunar year holding June covers the terms from the previous 大雪 to the next 惊蛰.
        Map<String, Solar> table = Solar.fromYmd(year, 6, 1).getLunar().getJieQiTable();
        String[] names = LunarUtil.JIE_QI_IN_USE;
        for (int i = 0; i < names.length; i++) {
            Solar solar = table.get(names[i]);
            LunarCalendarDay day = new LunarCalendarDay();
            day.Y = solar.getYear();
            day.M = solar.getMonth();
            day.D = solar.getDay();
            day.h = solar.getHour();
            day.m = solar.getMinute();
            day.s = solar.getSecond();
            JieQi jieQi = new JieQi();
            jieQi.day = day;
            // The table names the terms at both ends in pinyin: JIE_QI holds the Chinese names
            // one place before, starting at 冬至.
            jieQi.jieQi = LunarUtil.JIE_QI[(i + LunarUtil.JIE_QI.length - 1) % LunarUtil.JIE_QI.length];
            map.put(day.toMillis(), jieQi);
        }
        return map;
    }

    /**
     * The lunar library's day and time for millis read in the default time zone.
     */
    public static Lunar toLunar(long mill) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(mill);
        return Solar.fromYmdHms(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH), c.get(java.util.Calendar.HOUR_OF_DAY),
                c.get(java.util.Calendar.MINUTE), c.get(java.util.Calendar.SECOND)).getLunar();
    }
}
