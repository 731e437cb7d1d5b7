/*
 * Shows one month as a grid: seven weekday header cells, then one cell per day returned by the
 * calendar library for that month, with days spilling in from neighbouring months dimmed. The
 * year, month and this-month flag come from the fragment arguments and are saved and restored
 * through CalendarFragment$InstanceState_. When the shown month is the current one, today's cell
 * is highlighted and passed to the host CalendarActivity, which also receives any tapped day and
 * supplies the day huangLi opens.
 */
package com.caldetra.image.processing.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.models.CalendarItemModel;
import com.caldetra.image.processing.ui.activities.CalendarActivity;
import com.caldetra.image.processing.ui.adapters.CalendarAdapter;
import com.tortazo.calendar.Constant;
import com.tortazo.calendar.Day;
import com.tortazo.calendar.Month;
import com.tortazo.databinding.ui.BaseFragment;

import java.util.Calendar;
import java.util.List;

/**
 * 描述:日历 - 月
 */
public class CalendarFragment extends BaseFragment {

    public CalendarAdapter adapter;

    public int year;

    public int month;

    public boolean thisMonth;

    /**
     * The host must be a CalendarActivity; the tapped cell's day is handed to it for display.
     */
    private void onCalendarItemClick(View v, int pos, long id) {
        ((CalendarActivity) getActivity()).showDayInfo(
                ((CalendarItemModel) adapter.getItem(pos)).day);
    }

    /**
     * Opens the almanac (HuangLi) of the day whose details the calendar shows: the tapped day, or today.
     */
    public void huangLi() {
        // The link carries the shown day's millisecond value, so the almanac page opens on that
        // day.
        long time = ((CalendarActivity) getActivity()).shownDay.getMill();
        Intent intent = new Intent();
        intent.setData(Uri.parse(String.format("activity://%s/huangLi?time=%s", getContext().getPackageName(), time)));
        startActivity(intent);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(4, this);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        adapter = new CalendarAdapter(getContext());
        adapter.setOnItemClickListener((v, pos, id) -> onCalendarItemClick(v, pos, id));

        Bundle arguments = getArguments();
        year = arguments.getInt("year");
        month = arguments.getInt("month");
        thisMonth = arguments.getBoolean("this");
    }

    @Override
    public int layout() {
        return R.layout.fragment_calendar;
    }

    @Override
    protected void update(Bundle savedInstanceState) {
        super.update(savedInstanceState);

        // Cleared first so each update rebuilds the grid instead of appending to it.
        adapter.clean();

        // 获取week
        for (int i = 0; i < 7; i++) {
            CalendarItemModel item = new CalendarItemModel();
            item.title = Constant.CHINESE_WEEKS[i];
            item.des = "#000";
            adapter.addItem(item);
        }

        // 获取date
        List<Day> days = new Month(year, month + 1).getDays();
        for (Day day : days) {
            CalendarItemModel item = new CalendarItemModel();
            item.title = day.getSolarDay().getName();
            item.des = "#000";
            if (day.getSolarDay().getMonth().getMonth() != month+1) {
                item.des = "#80000000";
            } else {
                if (this.thisMonth) {
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(System.currentTimeMillis());
                    // Only the day of month is compared, which is enough because thisMonth marks
                    // the shown month as the current one; if today is the 15th, the cell for the
                    // 15th turns green and is selected.
                    if (day.getSolarDay().getDay() == c.get(Calendar.DAY_OF_MONTH)) {
                        item.des = "#0f0";
                        item.select = true;
                        // 显示当前选定日的信息
                        ((CalendarActivity) getActivity()).showDayInfo(day);
                    }
                }
            }
            item.day = day;
            adapter.addItem(item);
        }
    }
}
