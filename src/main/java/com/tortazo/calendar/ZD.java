package com.tortazo.calendar;

/**
 * A plain holder with public mutable fields, no checks and no behaviour.
 */
class ZD {
    // longitude and obliquity components
    public double Lon;
    public double Obl;
}
