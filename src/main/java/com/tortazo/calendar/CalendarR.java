/*
 * Has no members, and its private constructor blocks any instance from being created.
 */
package com.tortazo.calendar;

public final class CalendarR {
    private CalendarR() {
    }
}
