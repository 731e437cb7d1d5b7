package com.tortazo.calendar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilTest {
    @Test
    public void monthDaysFollowLeapYears() {
        assertEquals(29, TimeUtil.monthDay(2, 2024));
        assertEquals(28, TimeUtil.monthDay(2, 1900));
        assertEquals(29, TimeUtil.monthDay(2, 2000));
        assertEquals(30, TimeUtil.monthDay(4, 2023));
        assertEquals(31, TimeUtil.monthDay(12, 2023));
    }

    @Test
    public void constellationBoundaries() {
        assertEquals("摩羯座", TimeUtil.time2constellation(1, 19));
        assertEquals("水瓶座", TimeUtil.time2constellation(1, 20));
        assertEquals("双鱼座", TimeUtil.time2constellation(3, 20));
        assertEquals("白羊座", TimeUtil.time2constellation(3, 21));
    }
}
