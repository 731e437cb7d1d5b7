package com.caldetra.image.processing.models;

import com.tortazo.calendar.CalendarDay;

/**
 * One cell of CalendarFragmentViewModel's month grid.
 */
public class CalendarDayModel {
    public CalendarDay calendarDay;
    public String dayText;
    public String lunarText;
    public String textColor;
    /**
     * Only the padding days from the neighbouring months are set false.
     */
    public boolean currentMonth = true;
    public boolean selected;
    public boolean today;
}
