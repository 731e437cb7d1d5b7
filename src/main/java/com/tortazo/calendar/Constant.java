package com.tortazo.calendar;

import com.nlf.calendar.I18n;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;
import com.nlf.calendar.util.SolarUtil;

import java.util.Arrays;
import java.util.Map;

/**
 * 日历常量, taken from the lunar library's tables.
 */
public final class Constant {
    static {
        // the library puts its Chinese names into its tables on first use: before they are copied here
        I18n.init();
    }

    /**
     * 方位代码(如 "坎") 到方位描述(如 "正北").
     */
    public static final Map<String, String> POSITION_DESC = LunarUtil.POSITION_DESC;

    /**
     * 地支 到 煞 的方位(如 "子" 煞 "南").
     */
    public static final Map<String, String> SHA = LunarUtil.SHA;

    /**
     * 生肖, index 0 is 鼠 (子), 11 is 猪 (亥).
     */
    public static final String[] ANIMAL_NAMES = Arrays.copyOfRange(LunarUtil.SHENGXIAO, 1, 13);

    /**
     * 星期, index 0 is Sunday ("日"), as WeekUtil.week counts.
     */
    public static final String[] CHINESE_WEEKS = SolarUtil.WEEK.clone();

    /**
     * 农历日名 初一 to 三十.
     */
    public static final String[] DAY_NAME_S = Arrays.copyOfRange(LunarUtil.DAY, 1, 31);

    /**
     * One packed int per lunar year from 1900 to 2099, read by LunarYearInfo: bits 20–23 the leap
     * month (0 for none), bits 19 down to 7 the months in order (set = 30 days, else 29), bits 5–6
     * and 0–4 the solar month and day of 正月初一.
     */
    public static final int[] LUNAR_INFO = lunarInfo(1900, 2099);

    private Constant() {
    }

    private static int[] lunarInfo(int from, int to) {
        int[] info = new int[to - from + 1];
        for (int year = from; year <= to; year++) {
            LunarYear lunarYear = LunarYear.fromYear(year);
            int value = lunarYear.getLeapMonth() << 20;
            int bit = 19;
            for (LunarMonth month : lunarYear.getMonthsInYear()) {
                if (month.getDayCount() == 30) {
                    value |= 1 << bit;
                }
                bit--;
            }
            Solar newYear = Lunar.fromYmd(year, 1, 1).getSolar();
            info[year - from] = value | newYear.getMonth() << 5 | newYear.getDay();
        }
        return info;
    }
}
