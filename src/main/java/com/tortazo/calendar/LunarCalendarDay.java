/*
 * Holds a moment as separate date and clock numbers and formats it as a padded date-time string.
 * It lazily turns the date part into local-midnight milliseconds with the same pattern Calendar
 * uses for its map keys.
 */
package com.tortazo.calendar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LunarCalendarDay {
    public double D;
    public double M;
    public double Y;
    public double h;
    public double m;
    public double s;

    /**
     * -1 marks a time that has not been computed yet.
     */
    public long millis = -1;

    public long toMillis() {
        if (millis == -1) {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // trim drops the leading padding of the year, and the split keeps only the date
                // before the space.
                millis = format.parse(toString().trim().split(" ")[0]).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                millis = new Date().getTime();
            }
        }
        return millis;
    }

    @Override
    public String toString() {
        String year = "     " + (int) this.Y;
        String month = "0" + (int) this.M;
        String day = "0" + (int) this.D;
        double hh = h;
        double mm = m;
        // Seconds round to whole numbers and carry over: 59.6 rounds to 60, which becomes 0 with
        // one more minute, and a minute count of 60 likewise adds an hour.
        double ss = Math.floor(0.5 + s);
        if (ss >= 60) {
            ss -= 60;
            mm++;
        }
        if (mm >= 60) {
            mm -= 60;
            hh++;
        }
        // Prefixing 0 and keeping the last two characters pads each field: 7 gives 07, while 12
        // stays 12.
        String hour = "0" + (int) hh;
        String minute = "0" + (int) mm;
        String second = "0" + (int) ss;
        return year.substring(year.length() - 5, year.length()) + "-" + month.substring(month.length() - 2, month.length()) + "-" +
                day.substring(day.length() - 2, day.length()) + " " + hour.substring(hour.length() - 2, hour.length()) + ":" +
                minute.substring(minute.length() - 2, minute.length()) + ":" + second.substring(second.length() - 2,
                second.length());
    }
}
