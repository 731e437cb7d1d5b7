package com.tortazo.utils.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 某年某月的天数
     */
    public static int monthDay(int month, int year) {
        return com.tortazo.calendar.TimeUtil.monthDay(month, year);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 格式的时间转毫秒
     */
    public static long time2mill1(String time) {
        return com.tortazo.calendar.TimeUtil.time2mill1(time);
    }

    public static Date mill2ate(long millis) {
        return new Date(millis);
    }

    /**
     * 按 pattern 格式化时间，pattern 为 null 时用 "yyyy-MM-dd HH:mm:ss"
     */
    public static String time(Long millis, String pattern) {
        return new SimpleDateFormat(pattern == null ? PATTERN : pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 两位的 24 小时制小时
     */
    public static String hourH(Date date) {
        return new SimpleDateFormat("HH", Locale.CHINA).format(date);
    }

    public static String minute(Date date) {
        return new SimpleDateFormat("mm", Locale.CHINA).format(date);
    }

    public static String second(Date date) {
        return new SimpleDateFormat("ss", Locale.CHINA).format(date);
    }

    /**
     * time 相对 now 的日数说明：今天、明天、昨天、N天后、N天前
     */
    public static String compareTimeDay(long time, long now) {
        long days = (startOfDay(time) - startOfDay(now)) / (24L * 60 * 60 * 1000);
        if (days == 0) return "今天";
        if (days == 1) return "明天";
        if (days == -1) return "昨天";
        return days > 0 ? days + "天后" : -days + "天前";
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
