/*
 * Static date helpers that give a month's length, the zodiac sign name for a month and day, and a
 * date-time string parsed to epoch millis.
 */
package com.tortazo.calendar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    /*
     * note   时间计算工具类
     */

    public static int monthDay(int month, int year) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                if (YearUtil.leapYear(year)) {
                    return 29;
                } else {
                    return 28;
                }
            // Any month outside 1 to 12 is treated as 31 days.
            default:
                return 31;
        }
    }

    public static String time2constellation(int month, int day) {
        // any date not matched below falls back to 双鱼座
        String sx = "双鱼座";
        // The ranges do not overlap, so at most one test matches; later tests would override
        // earlier ones if they did. For example, February 19 matches none and keeps the default.
        if (month == 3 && day >= 21 || month == 4 && day <= 19) {
            sx = "白羊座";
        }
        if (month == 4 && day >= 20 || month == 5 && day <= 20) {
            sx = "金牛座";
        }
        if (month == 5 && day >= 21 || month == 6 && day <= 21) {
            sx = "双子座";
        }
        if (month == 6 && day >= 22 || month == 7 && day <= 22) {
            sx = "巨蟹座";
        }
        if (month == 7 && day >= 23 || month == 8 && day <= 22) {
            sx = "狮子座";
        }
        if (month == 8 && day >= 23 || month == 9 && day <= 22) {
            sx = "处女座";
        }
        if (month == 9 && day >= 23 || month == 10 && day <= 23) {
            sx = "天秤座";
        }
        if (month == 10 && day >= 24 || month == 11 && day <= 22) {
            sx = "天蝎座";
        }
        if (month == 11 && day >= 23 || month == 12 && day <= 21) {
            sx = "射手座";
        }
        if (month == 12 && day >= 22 || month == 1 && day <= 19) {
            sx = "摩羯座";
        }
        if (month == 1 && day >= 20 || month == 2 && day <= 18) {
            sx = "水瓶座";
        }

        return sx;
    }


    public static long time2mill1(String s) {
        long to = 0L;
        try {
            // Parses in the default time zone and, being lenient by default, rolls overflow
            // forward, so 2023-02-30 becomes March 2.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = formatter.parse(s);
            to = date.getTime();
        } catch (Exception ignored) {

        }
        // A parse failure returns 0, the same value as the epoch itself, so callers cannot tell
        // the two apart.
        return to;
    }
}
