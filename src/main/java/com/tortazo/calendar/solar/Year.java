package com.tortazo.calendar.solar;

/**
 * 阳历年.
 */
public class Year {
    private final int year;

    Year(int year) {
        this.year = year;
    }

    public int getYear() {
        return year;
    }

    public String getName() {
        return String.valueOf(year);
    }
}
