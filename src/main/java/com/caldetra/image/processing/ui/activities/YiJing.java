/*
 * Derives lunar calendar readings from a year, month, day and hour typed into observable fields,
 * and publishes each result through other observable fields. calculate validates the four inputs,
 * turns them into milliseconds, wraps them in a Time, and walks from its lunar Day to the Month
 * and Year. Those three objects plus the Time supply the constellation, animal, five-element line,
 * the stem and branch of each pillar, and the ShiShen labels. When validation fails nothing is
 * written, so earlier results stay on screen.
 */
package com.caldetra.image.processing.ui.activities;

import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.caldetra.image.processing.R;
import com.tortazo.calendar.Time;
import com.tortazo.calendar.lunar.Day;
import com.tortazo.calendar.lunar.Month;
import com.tortazo.calendar.lunar.Year;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.time.TimeUtil;

import java.util.List;

import callback.ViewContract;

public class YiJing extends BaseActivity implements StatusBarColor, ViewContract {

    @Override
    public int statusBarColor() {
        return getColor(R.color.applicationColor);
    }

    @Override
    public int layout() {
        return R.layout.activity_yi_jing;
    }

    // 输入时间
    public ObservableField<String> month = new ObservableField<String>("");
    public ObservableField<String> day = new ObservableField<String>("");
    public ObservableField<String> year = new ObservableField<String>("");
    public ObservableField<String> hour = new ObservableField<String>("");
    // 星座
    public ObservableField<String> constellation = new ObservableField<String>("");
    public ObservableField<String> animal = new ObservableField<String>("");
    public ObservableField<String> wuXingText = new ObservableField<String>("");

    public ObservableField<String> yearTianGan = new ObservableField<String>("");
    public ObservableField<String> yearDiZhi = new ObservableField<String>("");
    public ObservableField<String> monthTianGan = new ObservableField<String>("");
    public ObservableField<String> monthDiZhi = new ObservableField<String>("");
    public ObservableField<String> dayTianGan = new ObservableField<String>("");
    public ObservableField<String> dayDiZhi = new ObservableField<String>("");
    public ObservableField<String> hourTianGan = new ObservableField<String>("");
    public ObservableField<String> hourDiZhi = new ObservableField<String>("");

    /**
     * Filled by calculate. The Zhi fields hold comma-joined lists and stay empty when the calendar
     * returns a null or empty list.
     */
    public ObservableField<String> yearShiShenGan = new ObservableField<String>("");
    public ObservableField<String> yearShiShenZhi = new ObservableField<String>("");
    public ObservableField<String> monthShiShenZhi = new ObservableField<String>("");
    public ObservableField<String> monthShiShenGan = new ObservableField<String>("");
    public ObservableField<String> selfLabel = new ObservableField<String>("");
    public ObservableField<String> dayShiShenZhi = new ObservableField<String>("");
    public ObservableField<String> hourShiShenZhi = new ObservableField<String>("");
    public ObservableField<String> hourShiShenGan = new ObservableField<String>("");

    @Override
    public void finish() {
        super.finish();
    }

    public void calculate() {
        String yearText = year.get();
        String monthText = month.get();
        String dayText = day.get();
        String hourText = hour.get();
        // All four inputs are required. An empty one shows a toast and leaves existing results
        // unchanged.
        boolean anyEmpty = ObjectUtil.isEmpty(yearText) || ObjectUtil.isEmpty(monthText) || ObjectUtil.isEmpty(dayText) || ObjectUtil.isEmpty(hourText);
        if (anyEmpty) {
            Toast.makeText(this, "请输入时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // The defaults ensure a failed parse cannot pass the range check below, because the
        // NumberFormatException is swallowed. y stays 0 and m, d and h stay -1, so a month of "ab"
        // leaves m at -1 and is rejected.
        int y = 0;
        int m = -1;
        int d = -1;
        int h = -1;
        try {
            y = Integer.parseInt(yearText);
            m = Integer.parseInt(monthText);
            d = Integer.parseInt(dayText);
            h = Integer.parseInt(hourText);
        } catch (NumberFormatException e) {
        }
        // Accepted ranges are year above 0, month 1 to 12, day 1 to 31, and hour 0 to 24
        // inclusive.
        if (y <= 0 || m <= 0 || m > 12 || d <= 0 || d > 31 || h < 0 || h > 24) {
            Toast.makeText(this, "输入时间格式有问题", Toast.LENGTH_SHORT).show();
            return;
        }
        // Limits the day to the length of that month in that year, as TimeUtil.monthDay reports
        // it. For example, if it returns 30, day 31 is rejected.
        int md = TimeUtil.monthDay(m, y);
        if (d > md) {
            Toast.makeText(this, "输入时间格式有问题", Toast.LENGTH_SHORT).show();
            return;
        }
        {
            // The constellation uses only the Gregorian month and day, before any lunar
            // conversion.
            String c = com.tortazo.calendar.TimeUtil.time2constellation(m, d);
            constellation.set(c);

            // Builds an unpadded string: year 1990, month 5, day 7 and hour 8 give "1990-5-7
            // 8:00:00", which time2mill1 turns into milliseconds.
            long timemill = TimeUtil.time2mill1(String.format("%s-%s-%s %s:00:00", y, m, d, h));

            Time time = new Time(timemill);

            // The lunar Day leads to its Month and the Month to its Year, so all three describe
            // the same moment.
            Day dayCalendar = time.getLunarDay();
            Month monthCalendar = dayCalendar.getMonth();
            Year yearCalendar = monthCalendar.getYear();

            // 属相
            String animalY = yearCalendar.getAnimal();
            animal.set(animalY);
            // 五行
            String wuXing = String.format("五行:%s %s %s %s %s %s %s %s",
                    yearCalendar.getTianGanWuXing(), yearCalendar.getDiZhiWuXing(),
                    monthCalendar.getTianGanWuXing(), monthCalendar.getDiZhiWuXing(),
                    dayCalendar.getTianGanWuXing(), dayCalendar.getDiZhiWuXing(),
                    time.getTianGanWuXing(), time.getDiZhiWuXing()
            );
            // Holds eight values in pillar order (year, month, day, hour), each with the stem
            // element before the branch element; the hour pair comes from Time.
            wuXingText.set(wuXing);

            // 干支
            yearTianGan.set(yearCalendar.getTianGan());
            yearDiZhi.set(yearCalendar.getDiZhi());
            monthTianGan.set(monthCalendar.getTianGan());
            monthDiZhi.set(monthCalendar.getDiZhi());
            dayTianGan.set(dayCalendar.getTianGan());
            dayDiZhi.set(dayCalendar.getDiZhi());
            // The hour pillar comes from Time itself, not from the lunar objects.
            hourTianGan.set(time.getTianGan());
            hourDiZhi.set(time.getDiZhi());

            // Each Gan label comes from a single call on the Day or Time, while each Zhi label is
            // a list joined below.
            yearShiShenGan.set(dayCalendar.getYearShiShenGan());
            StringBuilder builder = new StringBuilder();
            List<String> shiShenZhi = dayCalendar.getShiShenZhi(yearCalendar.getDiZhi());
            if (ObjectUtil.isNotEmpty(shiShenZhi)) {
                for (String ss : shiShenZhi) {
                    builder.append(ss);
                    builder.append(",");
                }
                // Drops the trailing comma only when something was appended. For example, [A, B]
                // builds "A,B," and becomes "A,B", while an empty list leaves the string empty.
                builder.setLength(builder.length() - 1);
            }
            yearShiShenZhi.set(builder.toString());
            monthShiShenGan.set(dayCalendar.getMonthShiShenGan());
            // The builder is reused, so it is cleared before each pillar's list.
            builder.setLength(0);
            shiShenZhi = dayCalendar.getShiShenZhi(monthCalendar.getDiZhi());
            if (ObjectUtil.isNotEmpty(shiShenZhi)) {
                for (String ss : shiShenZhi) {
                    builder.append(ss);
                    builder.append(",");
                }
                builder.setLength(builder.length() - 1);
            }
            monthShiShenZhi.set(builder.toString());

            // The day pillar's stem slot shows "我" instead of a computed ShiShen label. Only its
            // branch list is computed, from the day's own DiZhi.
            selfLabel.set("我");
            builder.setLength(0);
            shiShenZhi = dayCalendar.getShiShenZhi(dayCalendar.getDiZhi());
            if (ObjectUtil.isNotEmpty(shiShenZhi)) {
                for (String ss : shiShenZhi) {
                    builder.append(ss);
                    builder.append(",");
                }
                builder.setLength(builder.length() - 1);
            }
            dayShiShenZhi.set(builder.toString());
            hourShiShenGan.set(time.getShiShenGan());
            builder.setLength(0);
            // Time supplies its own branch list without a DiZhi argument.
            shiShenZhi = time.getShiShenZhi();
            if (ObjectUtil.isNotEmpty(shiShenZhi)) {
                for (String ss : shiShenZhi) {
                    builder.append(ss);
                    builder.append(",");
                }
                builder.setLength(builder.length() - 1);
            }
            hourShiShenZhi.set(builder.toString());
        }
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        // Binds this activity under id 1 after the superclass's own bindings.
        bindModel(1, this);
    }

} // YiJing
