package com.tortazo.calendar.solar;

/**
 * 阳历月, 1-based.
 */
public class Month {
    private final int year;
    private final int month;

    Month(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getMonth() {
        return month;
    }

    public String getName() {
        return String.valueOf(month);
    }

    public Year getYear() {
        return new Year(year);
    }
}
