/*
 * Unpacks one entry of Constant.LUNAR_INFO for a year from 1900 to 2099 into a leap month number,
 * per-month day counts, and two bit fields kept as gregorianMonth and gregorianDay. Month lengths
 * sit in a SparseIntArray under zero-based slots, and a year with a leap month uses slots 0 to 12
 * in calendar order. getMonthDay, getYearDay and monthDay all read those slots.
 */
package com.tortazo.calendar;

import android.util.SparseIntArray;

public class LunarYearInfo {

    private SparseIntArray monthDay = new SparseIntArray();
    private int leapMonth;
    private int gregorianMonth;
    private int gregorianDay;
    private int lunarYear;

    public LunarYearInfo(int year) {
        if (year < 1900 || year > 2099) {
            // Out-of-range years leave every field at zero and the array empty, so each later
            // lookup returns 0.
            return;
        }
        int info = Constant.LUNAR_INFO[year - 1900];
        leapMonth = info >> 20 & 15;
        gregorianDay = (info) & 31;
        gregorianMonth = (info >> 5) & 3;
        lunarYear = year;

        // Bits from 7 upward hold month lengths, with a set bit meaning 30 days and a clear bit
        // 29. Bit 7 belongs to slot 12 and is read only when there is a leap month.
        int i1 = info >> 7;
        if (leapMonth > 0) {
            monthDay.put(12, (i1 & 1) == 1 ? 30 : 29);
        }
        for (int i = 11; i >= 0; i--) {
            // Shifting before reading gives slot 11 bit 8 and slot 0 bit 19.
            i1 = i1 >> 1;
            monthDay.put(i, (i1 & 1) == 1 ? 30 : 29);
        }
    }

    public int getDayInIndex(int i) {
        return monthDay.get(i);
    }

    public int getLeapMonth() {
        return leapMonth;
    }

    public int getMonthDay(int i, boolean isLeapMonth) {
        // With leapMonth 4, ordinary months 3 and 4 read slots 2 and 3, the leap 4 reads slot 4,
        // and month 5 reads slot 5.
        if (!hasLeapMonth() || i < leapMonth) {
            return monthDay.get(i - 1);
        } else if (i == leapMonth && !isLeapMonth) {
            return monthDay.get(i - 1);
        } else {
            return monthDay.get(i);
        }
    }

    public int getMonths() {
        return hasLeapMonth() ? 13 : 12;
    }

    public int getYearDay() {
        int sum = 0;
        for (int i = 0; i < 13; i++) {
            sum += monthDay.get(i);
        }
        return sum;
    }

    public boolean hasLeapMonth() {
        return leapMonth > 0;
    }

    public String monthDay() {
        StringBuilder sb = new StringBuilder();
        if (leapMonth <= 0) {
            for (int i = 0; i < 12; i++) {
                sb.append(i + 1);
                sb.append("月");
                sb.append(monthDay.get(i));
                sb.append("\n");
            }
        } else {
            for (int i = 0; i < 13; i++) {
                if (i + 1 <= leapMonth) {
                    sb.append(i + 1);
                    sb.append("月");
                    sb.append(monthDay.get(i));
                    sb.append("\n");
                } else if (i == leapMonth) {
                    sb.append("润");
                    sb.append(i);
                    sb.append("月");
                    sb.append(monthDay.get(i));
                    sb.append("\n");
                } else {
                    sb.append(i);
                    sb.append("月");
                    sb.append(monthDay.get(i));
                    sb.append("\n");
                }
            }
        }

        return sb.toString();
    }

    @Override
    public String toString() {
        return "LunarYearInfo{" +
                "leapMonth=" + leapMonth +
                ", monthDay=" + monthDay() +
                ", gregorianMonth=" + gregorianMonth +
                ", gregorianDay=" + gregorianDay +
                ", lunarYear=" + lunarYear +
                '}';
    }
}
