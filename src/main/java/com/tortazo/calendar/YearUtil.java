package com.tortazo.calendar;

public class YearUtil {
    /*
     * note   年份的计算类
     */

    /**
     * 是否是闰年
     *
     * @param year 要判断的年份 int 类型
     * @return true 是闰年， false不是闰年
     */
    public static boolean leapYear(int year) {
        // Century years are leap only when divisible by 400, so 1900 is not and 2000 is. Other
        // years need divisibility by 4.
        if (year % 100 == 0) {
            if (year % 400 == 0) {
                return true;
            }
        } else {
            return year % 4 == 0;
        }
        return false;
    }
}
