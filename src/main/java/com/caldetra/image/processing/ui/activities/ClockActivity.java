/*
 * Full-screen clock. initOthers fills three date strings once, from a Day built from the current
 * time. The first joins the solar year, month, day and getChineseWeek with 年/月/日 markers. The
 * second converts the lunar year with toChineseNumber before adding month and day. The third joins
 * getAnimal with the TianGan and DiZhi pairs of year, month and day. timeText is the only
 * observable field, refreshed through updateTime; the date strings are plain fields.
 */
package com.caldetra.image.processing.ui.activities;

import androidx.databinding.ObservableField;

import com.tortazo.calendar.Day;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.FullScreen;
import com.tortazo.screen.inter.InvisibleStatusBar;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.time.TimeUtil;

import java.util.Date;

public class ClockActivity extends BaseActivity implements FullScreen, InvisibleStatusBar {

    public ObservableField<String> timeText = new ObservableField<>();
    /**
     * Set once in initOthers and never refreshed, so these keep the date from when the screen
     * opened.
     */
    public String dateText;
    public String lunarDateText;
    public String ganzhiText;

    @Override
    protected void bindModel() {
        super.bindModel();

        bindModel(1, this);

    }

    public void updateTime() {
        Date now = new Date();
        // Builds hour:minute:second from TimeUtil parts on each call; ClockActivityThreadClock
        // calls it on a 1000 period.
        timeText.set(TimeUtil.hourH(now) + ":" + TimeUtil.minute(now) + ":" + TimeUtil.second(now));
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void initOthers() {
        super.initOthers();

        Day day = new Day(System.currentTimeMillis());
        dateText = day.getSolarDay().getMonth().getYear().getName()
                + "年"
                + day.getSolarDay().getMonth().getName()
                + "月"
                + day.getSolarDay().getName()
                + "日"
                + " "
                + day.getSolarDay().getChineseWeek()
                ;
        lunarDateText = ObjectUtil.toChineseNumber(day.getLunarDay().getMonth().getYear().getYear())
                + "年"
                + day.getLunarDay().getMonth().getName()
                + "月"
                + day.getLunarDay().getDay()
                + "日";

        ganzhiText = day.getLunarDay().getMonth().getYear().getAnimal()
                + "年"
                + " "
                + day.getLunarDay().getMonth().getYear().getTianGan()
                + day.getLunarDay().getMonth().getYear().getDiZhi()
                + "年"
                + day.getLunarDay().getMonth().getTianGan()
                + day.getLunarDay().getMonth().getDiZhi()
                + "月"
                + day.getLunarDay().getTianGan()
                + day.getLunarDay().getDiZhi()
                + "日"
        ;

        // Hands this activity to PoolManager under the name "clock" and invokes the result.
        // ClockActivityThreadClock is the shown class that calls updateTime.
        PoolManager.invoke("clock", this).invoke();
    }

    @Override
    public int layout() {
        return 2131492906;
    }
}
