/*
 * Searches the coming 100 days for those whose lunar yi or ji list contains a given entry. search
 * marks loading on the caller's thread, and computeResults runs on the io pool. It collects
 * matching days as DayItem objects, posts the list, then posts false to the loading state.
 */
package com.caldetra.image.processing.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldetra.image.processing.models.DayItem;
import com.tortazo.calendar.Day;
import com.tortazo.log.Logger;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

public class YiJiChaXunResultViewModel extends AndroidViewModel {

    private MutableLiveData<List<DayItem>> resultList;
    private MutableLiveData<Boolean> loadingState;

    public YiJiChaXunResultViewModel(@NonNull Application application) {
        super(application);
        resultList = new MutableLiveData<>();
        loadingState = new MutableLiveData<>();
    }

    private void computeResults(String action, String result) {
        List<DayItem> dayItems = new ArrayList<>();
        long toDayInMillis = System.currentTimeMillis();
        // scan the next 100 days, starting tomorrow
        int nextDays = 0;
        while (nextDays < 100) {
            nextDays++;
            // Each pass adds whole days of milliseconds to now: nextDays 1 gives now + 86,400,000
            // ms (tomorrow), and the last pass, 100, gives 100 days ahead.
            Day day = new Day(nextDays * 86400000L + toDayInMillis);
            com.tortazo.calendar.lunar.Day lunarDay = day.getLunarDay();
            com.tortazo.calendar.solar.Day solarDay = day.getSolarDay();
            List<String> items;
            // Only the exact action "宜" reads the yi list; any other action, including null, reads
            // the ji list.
            if ("宜".equals(action)) {
                items = lunarDay.getYi();
            } else {
                items = lunarDay.getJi();
            }
            if (ObjectUtil.isEmpty(items)) {
                continue;
            }
            Logger.e("=======", "{0}:{1}", new Object[]{action, items});
            // A day is kept only when its list holds result exactly, compared with String equals.
            if (!items.contains(result)) {
                continue;
            }
            DayItem dayItem = new DayItem(solarDay, lunarDay);
            dayItems.add(dayItem);
        }
        resultList.postValue(dayItems);
        loadingState.postValue(false);
    }

    public LiveData<List<DayItem>> getResults() {
        return resultList;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public void search(String action, String result) {
        // setValue requires the main thread, so search must be called from it.
        loadingState.setValue(true);
        PoolManager.io(() -> computeResults(action, result));
    }
}
