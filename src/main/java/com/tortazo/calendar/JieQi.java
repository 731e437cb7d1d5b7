/*
 * Pairs a solar-term name with its computed moment; toString prints the name.
 */
package com.tortazo.calendar;

public class JieQi {
    public LunarCalendarDay day;
    public String jieQi;

    @Override
    public String toString() {
        return jieQi;
    }
}
