/*
 * Records one tally entry: saveEntry reads the bound title, money and description fields, rejects
 * an empty title or a non-positive amount with a toast, then builds a TallyBookModel and a
 * TallyBookMonthModel carrying the same amount. saveRecord writes both through daoViewModel on a
 * PoolManager.io thread, then posts resetForm back with runUiThread to toast success and clear the
 * form. daoViewModel is taken from the provider in initAppViewModel, so that must happen before
 * any save.
 */
package com.caldetra.image.processing.ui.activities;

import android.widget.Toast;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.models.TallyBookModel;
import com.caldetra.image.processing.models.TallyBookMonthModel;
import com.caldetra.image.processing.viewmodel.DaoViewModel;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.log.Logger;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.time.TimeUtil;

import java.util.Calendar;

public class AddTallyBookActivity extends BaseActivity implements StatusBarColor {
    public ObservableField<String> money = new ObservableField<>();
    public ObservableField<String> description = new ObservableField<>();
    public ObservableField<String> title = new ObservableField<>();
    private DaoViewModel daoViewModel;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void resetForm() {
        Toast.makeText(this,
                "保存成功",
                Toast.LENGTH_SHORT).show();
        description.set("");
        title.set("");
        money.set("");
    }

    /**
     * Runs on the io thread: it stores the entry, then adds monthEntry to the month total; the
     * form is reset only after both calls return, so a throw in either leaves the user's input in
     * place.
     */
    private void saveRecord(TallyBookModel entry, TallyBookMonthModel monthEntry) {
        daoViewModel.saveBookModel(entry);
        daoViewModel.addToMonthTotal(monthEntry);
        PoolManager.runUiThread(this::resetForm);

    }

    /**
     * Reads the calendar fields of a timestamp in the default time zone and rebuilds them as a
     * midnight string; Calendar.MONTH is zero-based, hence the +1, and month and day are not
     * zero-padded, so the fifth day of the third month gives year-3-5 00:00:00.
     */
    private static long getDayStartMillis(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH)+1; //月份从0开始
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Logger.e("=====","{0},{1},{2}",year,month,day);
        return TimeUtil.time2mill1(year+"-"+month+"-"+day+" 00:00:00");
    }

    public void saveEntry() {
        String description = this.description.get();
        String title = this.title.get();
        double m = 0;
        // A null field or non-numeric text throws and leaves m at 0, so it fails the amount check
        // below with the same toast as a zero or negative amount.
        try {
            m = Double.valueOf(this.money.get());
        } catch (Exception ignore) {
        }
        if (ObjectUtil.isEmpty(title)) {
            Toast.makeText(this,
                    "请输入标题",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (m <= 0) {
            Toast.makeText(this,
                    "请输入正确的金额",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        TallyBookModel entry = new TallyBookModel();
        entry.setDes(description);
        entry.setTitle(title);
        entry.setMoney(m);
        TallyBookMonthModel monthEntry = new TallyBookMonthModel();
        monthEntry.setMoney(m);
        monthEntry.setTime(getDayStartMillis(entry.getTime()));
        PoolManager.io(() -> saveRecord(entry, monthEntry));

    }


    @Override
    protected void initAppViewModel(ViewModelProvider appViewModelProvider) {
        super.initAppViewModel(appViewModelProvider);
        daoViewModel = appViewModelProvider.get(DaoViewModel.class);
    }

    @Override
    public int layout() {
        return 2131492893;
    }

    @Override
    public int statusBarColor() {
        return getColor(2131100078);
    }
}
