/*
 * Turns a Date or epoch milliseconds into facts about its year: a four- or two-digit year string,
 * the numeric year, Gregorian leap status and a Chinese zodiac animal. The overloads first get a
 * Date or an int year and then delegate to the int or Date variant.
 */
package com.tortazo.utils.time;

import java.util.Calendar;
import java.util.Date;

public class YearUtil {
    public static String fullName(Date date) {

        if (date == null) {
            date = new Date();
        }

        return String.format("%tY", date);
    }

    /**
     * %ty keeps only the last two digits, zero-padded, so 2005 gives "05".
     */
    public static String referred(Date date) {

        if (date == null) {
            date = new Date();
        }

        return String.format("%ty", date);
    }

    public static int year(Date date) {

        Calendar ca = Calendar.getInstance();

        ca.setTime(date);

        return ca.get(Calendar.YEAR);
    }

    public static boolean leapYear(int year) {

        boolean is = false;

        // Century years are leap only if divisible by 400 (2000 yes, 1900 no); other years are
        // leap if divisible by 4.
        if (year % 100 == 0) {
            if (year % 400 == 0) {
                is = true;
            }
        } else {
            if (year % 4 == 0) {
                is = true;
            }
        }

        return is;
    }

    public static String chineseZodiac(int year) {

        String[] czd = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

        // Index 0 is 2008 and earlier years count backwards: 2007 gives offset 1 and czd[11],
        // while 1996 gives offset 0, which the ternary maps to 12 - 12 = 0.
        int offset = Math.abs(year - 2008) % 12;

        return year >= 2008 ? czd[offset] : czd[12 - (offset == 0 ? 12 : offset)];
    }

    public static String fullName(long millis) {
        return fullName(TimeUtil.mill2ate(millis));
    }

    public static String referred(long millis) {
        return referred(TimeUtil.mill2ate(millis));
    }

    public static int year(long millis) {

        Calendar ca = Calendar.getInstance();

        ca.setTimeInMillis(millis);

        return ca.get(Calendar.YEAR);
    }

    public static boolean leapYear(long millis) {
        return leapYear(year(millis));
    }

    public static boolean leapYear(Date date) {
        return leapYear(year(date));
    }

    public static String chineseZodiac(long millis) {
        return chineseZodiac(year(millis));
    }

    public static String chineseZodiac(Date date) {
        return chineseZodiac(year(date));
    }
}
