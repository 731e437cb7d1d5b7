/*
 * Pairs a calendar Day with a title, des text and a selection flag that starts false.
 */
package com.caldetra.image.processing.models;

import com.tortazo.calendar.Day;

public class CalendarItemModel {
    public Day day;
    public boolean select=false;
    public String title;
    public String des;


}
