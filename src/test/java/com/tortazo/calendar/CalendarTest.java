package com.tortazo.calendar;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class CalendarTest {
    @Test
    public void februaryGridCarriesSolarTermsAndLunarNewYear() {
        List<CalendarDay> days = new Calendar(2024, 2).getDays();
        // 2024-02-01 is a Thursday, so the grid opens with January 28 to 31.
        assertEquals(1, days.get(0).getMonth());
        assertEquals(28, days.get(0).getDay());
        assertEquals("", days.get(4).getJieqi());
        assertEquals("立春", days.get(4 + 3).getJieqi());
        assertEquals("雨水", days.get(4 + 18).getJieqi());
        // 2024-02-10 is 正月初一; the first of a lunar month shows the month.
        assertEquals("正月", days.get(4 + 9).toLunarDay().getDayName());
        assertEquals("初二", days.get(4 + 10).toLunarDay().getDayName());
    }
}
