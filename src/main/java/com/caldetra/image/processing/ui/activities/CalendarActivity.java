/*
 * Shows a calendar whose pages are months, plus a lunar almanac text for a chosen day. initOthers
 * fills a ViewPagerAdapter with 23 CalendarFragment pages, running from the eleventh month before
 * the current one to the eleventh month after it, and records todayIndex. onPageSelected then sets
 * titleText from the selected page's year and month. showDayInfo takes a Day, keeps it in shownDay
 * and writes three observable strings: a lunar date line, a stem-branch line for year, month and
 * day, and a multi-line details block with the surrounding solar terms and an hour table.
 */
package com.caldetra.image.processing.ui.activities;

import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caldetra.image.processing.ui.fragments.CalendarFragment;
import com.tortazo.calendar.Day;
import com.tortazo.calendar.JieQi;
import com.tortazo.calendar.LunarCalendarUtil;
import com.tortazo.calendar.Time;
import com.tortazo.databinding.ui.BaseFragmentActivity;
import com.tortazo.databinding.ui.ViewPagerAdapter;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.time.TimeUtil;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

public class CalendarActivity extends BaseFragmentActivity implements StatusBarColor,
        ViewPager.OnPageChangeListener{
    /**
     * Month title; onPageSelected writes it as year年month月, with the zero-based month shown
     * one-based.
     */
    public ObservableField<String> titleText;
    /**
     * Filled by showDayInfo with the TimeUtil.compareTimeDay text for the day against now, then
     * the lunar month name, its other name in parentheses, and the lunar day.
     */
    public ObservableField<String> lunarDateText;
    /**
     * Filled by showDayInfo with the stem and branch of the lunar year, month and day, each
     * followed by its animal, and then the solar weekday in Chinese.
     */
    public ObservableField<String> ganZhiDateText;
    /**
     * Details block built by showDayInfo; lines are split by \n and columns by \t.
     */
    public ObservableField<String> dayDetailsText;

    /**
     * Holds the 23 month pages in the order initOthers adds them; onPageSelected casts its items
     * back to CalendarFragment.
     */
    public ViewPagerAdapter pagerAdapter;
    /**
     * currentYear and the zero-based currentMonth (0 = January, from Calendar.MONTH) are read once
     * in initOthers; every page is placed relative to them.
     */
    private int currentYear;
    private int currentMonth;
    /**
     * initOthers always sets this to 11: there are 11 - currentMonth last-year pages, and
     * currentMonth pages of this year come before the current month.
     */
    public int todayIndex = 0;
    /**
     * The day showDayInfo last showed: the tapped day, or today; its 黄历 button opens it.
     */
    public Day shownDay;

    public CalendarActivity(){
        titleText = new ObservableField<>();
        lunarDateText = new ObservableField<>();
        ganZhiDateText=new ObservableField<>();
        dayDetailsText=new ObservableField<>();
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        // Registers this activity with the base binding under id 1.
        bindModel(1,this);
    }

    /**
     * 显示某天的详细信息
     *
     * @param day 天
     */
    public void showDayInfo(Day day){
        shownDay = day;
        // Example shape: <compareTimeDay text> 农历<month name>月(<other name>月)<day>.
        lunarDateText.set(new StringBuilder(TimeUtil.compareTimeDay(day.getMill(), System.currentTimeMillis())).append(" ").append("农历")
                .append(day.getLunarDay().getMonth().getName()).append("月(").append(day.getLunarDay().getMonth().getOtherName())
                .append("月)").append(day.getLunarDay().getDay()).toString());
        ganZhiDateText.set(
                day.getLunarDay().getMonth().getYear().getTianGan()+day.getLunarDay().getMonth().getYear().getDiZhi()+"年(" + day.getLunarDay().getMonth().getYear().getAnimal() + ") "
                        + day.getLunarDay().getMonth().getTianGan() + day.getLunarDay().getMonth().getDiZhi()+"月（" + day.getLunarDay().getMonth().getAnimal()+"）"
                        + day.getLunarDay().getTianGan() + day.getLunarDay().getDiZhi()+"日（" + day.getLunarDay().getAnimal() + "）"
                        + day.getSolarDay().getChineseWeek());
        // Separate lunar and solar Day objects are built from the same millis because the details
        // block needs their PengZu, animal, element, constellation and solar-term data.
        long mill=day.getMill();
        com.tortazo.calendar.lunar.Day lunarDay=new com.tortazo.calendar.lunar.Day(mill);
        com.tortazo.calendar.solar.Day solarDay=new com.tortazo.calendar.solar.Day(mill);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(lunarDay.getPengZuGan());
        stringBuilder.append("\n");
        stringBuilder.append(lunarDay.getPengZuZhi());
        stringBuilder.append("\n");
        stringBuilder.append("农历");
        // The lunar year number is written in Chinese numerals through ObjectUtil.toChineseNumber,
        // not in digits.
        stringBuilder.append(ObjectUtil.toChineseNumber(lunarDay.getMonth().getYear().getYear()));
        stringBuilder.append("年");
        stringBuilder.append(lunarDay.getMonth().getName());
        stringBuilder.append("月");
        stringBuilder.append(lunarDay.getDay());
        stringBuilder.append("日");
        stringBuilder.append("\t");
        // Solar terms of this solar year and the next one are merged into a TreeMap, so the keys
        // iterate in ascending order. Adding next year's terms lets a day after the year's last
        // term still find a following term.
        Map<Long, JieQi> map = new TreeMap<>(LunarCalendarUtil.jieQi(solarDay.getMonth().getYear().getYear()));
        map.putAll(LunarCalendarUtil.jieQi(solarDay.getMonth().getYear().getYear() + 1));
        long pre=0;
        long next=0;
        // The loop walks the sorted keys. pre ends as the last key not after mill and next as the
        // first key after it. For example, keys t1<t2<t3 with t2<=mill<t3 give pre=t2 and next=t3.
        for (Long key:map.keySet()){
            if(key>mill){
                next=key;
                break;
            }
            pre=key;
        }
        // The Calendar turns pre and next into year, month and day of month; Calendar.MONTH is
        // zero-based, hence the +1.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(pre);
        com.tortazo.calendar.solar.Day preDay = new com.tortazo.calendar.solar.Day(pre);
        com.tortazo.calendar.solar.Day nextDay = new com.tortazo.calendar.solar.Day(next);
        stringBuilder.append("\n上个节气:");
        stringBuilder.append(map.get(pre).jieQi);
        stringBuilder.append(" ");
        stringBuilder.append(calendar.get(Calendar.YEAR));
        stringBuilder.append("年");
        stringBuilder.append(calendar.get(Calendar.MONTH)+1);
        stringBuilder.append("月");
        stringBuilder.append(calendar.get(Calendar.DAY_OF_MONTH));
        stringBuilder.append("日");
        calendar.setTimeInMillis(next);
        stringBuilder.append("\n下个节气：");
        stringBuilder.append(map.get(next).jieQi);
        stringBuilder.append(" ");
        stringBuilder.append(calendar.get(Calendar.YEAR));
        stringBuilder.append("年");
        stringBuilder.append(calendar.get(Calendar.MONTH)+1);
        stringBuilder.append("月");
        stringBuilder.append(calendar.get(Calendar.DAY_OF_MONTH));
        stringBuilder.append("日");
        stringBuilder.append("\n");
        stringBuilder.append(lunarDay.getAnimal());
        stringBuilder.append("\t");
        stringBuilder.append(lunarDay.getTianGanWuXing());
        stringBuilder.append("\t");
        stringBuilder.append(solarDay.getConstellation());
        // The hour table has 13 rows, each read from a Time a whole number of hours after mill, so
        // the labels match clock hours when mill is the day's 00:00.
        long start = mill;
        Time time=new Time(start);
        stringBuilder.append("\n00:00-00:59\t");
        stringBuilder.append(time.getJiXiong());
        stringBuilder.append("\t");
        stringBuilder.append(time.getWatchGod());
        stringBuilder.append("\t");
        stringBuilder.append(time.getDiZhi());
        stringBuilder.append("时");
        stringBuilder.append("\t");
        stringBuilder.append(time.getTianGan());
        stringBuilder.append(time.getDiZhi());
        // i runs 1, 3, …, 21, giving eleven two-hour rows. For i = 1 the Time is taken at mill +
        // 3,600,000 ms and the label reads 01:00-02:59; for i = 21 the label reads 21:00-22:59.
        for (int i=1;i<23;i+=2){
            long mill1 = i * 60L * 60 * 1000 + start;
            time=new Time(mill1);
            // DecimalFormat("00") pads to two digits, so 1 becomes 01.
            stringBuilder.append(String.format("\n%s:00-%s:59\t",new DecimalFormat("00").format(i),
                    new DecimalFormat("00").format(i+1)));
            stringBuilder.append(time.getJiXiong());
            stringBuilder.append("\t");
            stringBuilder.append(time.getWatchGod());
            stringBuilder.append("\t");
            stringBuilder.append(time.getDiZhi());
            stringBuilder.append("时");
            stringBuilder.append("\t");
            stringBuilder.append(time.getTianGan());
            stringBuilder.append(time.getDiZhi());
        }
        // The closing row covers the single hour from 23:00 and is read at mill + 23 hours, after
        // the single-hour 00:00 row at the top.
        time=new Time(23L*60*60*1000+start);
        stringBuilder.append("\n23:00-00:00\t");
        stringBuilder.append(time.getJiXiong());
        stringBuilder.append("\t");
        stringBuilder.append(time.getWatchGod());
        stringBuilder.append("\t");
        stringBuilder.append(time.getDiZhi());
        stringBuilder.append("时");
        stringBuilder.append("\t");
        stringBuilder.append(time.getTianGan());
        stringBuilder.append(time.getDiZhi());
        stringBuilder.append("\n");
        stringBuilder.append(lunarDay.getYueXiang());
        stringBuilder.append("月");
        dayDetailsText.set(stringBuilder.toString());

    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The first loop adds last year's months after the current one, then all twelve months of this
     * year, then next year's months before the current one. For currentMonth = 3 that is 8 pages
     * (May to Dec of last year), Jan to Dec at 8..19, and Jan to Mar of next year at 20..22: 23 pages.
     */
    @Override
    protected void initOthers() {
        super.initOthers();
        pagerAdapter = new ViewPagerAdapter(this);
        Calendar calendar = Calendar.getInstance();
        // The months are fixed when the activity is created; the pages do not move if the date
        // changes while it stays open.
        calendar.setTimeInMillis(System.currentTimeMillis());
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        int last;
        int next;
        // index starts at -1 and counts last-year pages, so it ends at their count minus one. It
        // stays -1 when currentMonth is 11 (December), since no last-year page exists then.
        int index=-1;
        for(last=currentMonth+1;last<12;last++){
            index++;
            Bundle bundle = new Bundle();
            bundle.putInt("year",currentYear-1);
            bundle.putInt("month",last);
            bundle.putBoolean("this",false);
            Fragment fragment = new CalendarFragment();
            fragment.setArguments(bundle);
            pagerAdapter.addItem(fragment);
        }
        for(int i=0;i<12;i++){
            Bundle bundle = new Bundle();
            bundle.putInt("year",currentYear);
            bundle.putInt("month",i);
            // The "this" flag is true on exactly one page: the current month of the current year.
            bundle.putBoolean("this",i==currentMonth);
            Fragment fragment = new CalendarFragment();
            fragment.setArguments(bundle);
            pagerAdapter.addItem(fragment);
        }
        for (next=0;next<currentMonth;next++){
            Bundle bundle = new Bundle();
            bundle.putInt("year",currentYear+1);
            bundle.putInt("month",next);
            bundle.putBoolean("this",false);
            Fragment fragment = new CalendarFragment();
            fragment.setArguments(bundle);
            pagerAdapter.addItem(fragment);
        }
        // Adds the index + 1 last-year pages to the currentMonth pages before this month. With
        // currentMonth = 3 that is 7 + 1 + 3 = 11.
        todayIndex=index+currentMonth+1;
    }

    @Override
    public int layout() {
        return 2131492899;
    }

    @Override
    public int statusBarColor() {
        return getColor(2131100078);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any page other than todayIndex takes its title from the fragment's own year and month.
        // The today page uses currentYear and currentMonth. Both add 1 because the months are
        // zero-based.
        if(position!=todayIndex){
            CalendarFragment item = (CalendarFragment) pagerAdapter.getItem(position);
            titleText.set(String.format("%s年%s月",item.year, item.month + 1));
        }else{
            titleText.set(String.format("%s年%s月",currentYear, currentMonth + 1));
        }
    }
}
