/*
 * Builds the day cells of one month for a calendar grid and exposes them as LiveData.
 * loadMonthInBackground runs loadMonth on the cpu pool. loadMonth turns each CalendarDay into a
 * CalendarDayModel with day text, lunar label, color and selection flags. It then moves to the UI
 * thread to publish the whole list through publishDays, so observers of getDays receive one
 * complete list per load.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.models.CalendarDayModel;
import com.tortazo.calendar.Calendar;
import com.tortazo.calendar.CalendarDay;
import com.tortazo.calendar.Constant;
import com.tortazo.calendar.Month;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class CalendarFragmentViewModel extends AndroidViewModel {

    private MutableLiveData<List<CalendarDayModel>> days;

    public CalendarFragmentViewModel(@NonNull Application application) {
        super(application);
        days = new MutableLiveData<>();
    }

    /**
     * 推送结果
     */
    private void publishDays(List models) {
        days.setValue(models);
    }

    /**
     * month is zero-based, as in java.util.Calendar: month 0 builds Calendar(year, 1), and cells
     * whose getMonth differs from month + 1 belong to a neighbouring month.
     */
    private void loadMonth(int year, int month, boolean highlightToday) {
        new Month(year, month + 1);
        Calendar calendar = new Calendar(year, month + 1);
        List calendarDayModels = new ArrayList();
        List<CalendarDay> allDays = calendar.getDays();
        java.util.Calendar toDay = java.util.Calendar.getInstance();
        toDay.setTimeInMillis(System.currentTimeMillis());
        // This is set once the first in-month cell has been selected, and it is only used when
        // highlightToday is false.
        boolean selected = false;
        for (CalendarDay day : allDays) {
            CalendarDayModel calendarDayModel = new CalendarDayModel();
            calendarDayModel.dayText = day.getDay() + "";
            calendarDayModel.lunarText = day.toLunarDay().getDayName();
            // On a day with a solar term, the term replaces the lunar label only when that label
            // is one of Constant.DAY_NAME_S.
            if (ObjectUtil.isNotEmpty(day.getJieqi())) {
                for (String dayName : Constant.DAY_NAME_S) {
                    if (dayName.equals(calendarDayModel.lunarText)) {
                        calendarDayModel.lunarText = day.getJieqi();
                        break;
                    }
                }
            }
            if (highlightToday) {
                if (day.getMonth() != month + 1) {
                    calendarDayModel.textColor = "#80000000";
                    calendarDayModel.currentMonth = false;
                } else if (day.getDay() == toDay.get(java.util.Calendar.DAY_OF_MONTH)) {
                    calendarDayModel.textColor = "#0f0";
                    calendarDayModel.selected = true;
                    calendarDayModel.today = true;
                } else {
                    calendarDayModel.textColor = "#000";
                }
            } else {
                if (day.getMonth() != month + 1) {
                    calendarDayModel.textColor = "#80000000";
                    calendarDayModel.currentMonth = false;
                } else {
                    calendarDayModel.textColor = "#000";
                    // select the first day of the month
                    if (!selected) {
                        calendarDayModel.selected = true;
                        selected = true;
                    }
                }
            }
            calendarDayModel.calendarDay = day;
            calendarDayModels.add(calendarDayModel);
        }
        // LiveData.setValue must run on the main thread, so the finished list is handed to the UI
        // thread instead of being set from the cpu pool.
        PoolManager.runUiThread(() -> publishDays(calendarDayModels));
    }

    /**
     * 获取日历天
     */
    public LiveData<List<CalendarDayModel>> getDays() {
        return days;
    }

    public void loadMonthInBackground(int year, int month, boolean highlightToday) {
        PoolManager.cpu(() -> loadMonth(year, month, highlightToday));
    }
}
