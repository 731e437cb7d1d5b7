package com.caldetra.image.processing;

import static com.caldetra.image.processing.TallyBookTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.caldetra.image.processing.models.CalendarItemModel;
import com.caldetra.image.processing.models.DayItem;
import com.caldetra.image.processing.ui.activities.BaiHuaJieDu;
import com.caldetra.image.processing.ui.activities.CalendarActivity;
import com.caldetra.image.processing.ui.activities.HuangLi;
import com.caldetra.image.processing.ui.activities.JiRiChaXun;
import com.caldetra.image.processing.ui.activities.YiJiChaXunResult;
import com.caldetra.image.processing.ui.activities.YiJing;
import com.caldetra.image.processing.ui.fragments.CalendarFragment;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.tortazo.calendar.Day;
import com.tortazo.event.bus.EventBus;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.tortazo.databinding.DataBindingApplication.class)
public class CalendarJobsTest {

    private static final String APP = "activity://com.caldetra.image.processing/";

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> target = (Class<T>) Class.forName(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(target, intent).setup().get();
    }

    private static androidx.recyclerview.widget.RecyclerView list(android.view.View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView found = list(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static Intent route(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(APP + path));
    }

    private static long midnight(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d);
        return c.getTimeInMillis();
    }

    @Test
    public void calendarPagesRunMonthByMonthAcrossYearEnds() throws Exception {
        CalendarActivity calendar = start(route("calendar"));
        Calendar now = Calendar.getInstance();
        int thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
        assertEquals(23, calendar.pagerAdapter.getCount());
        for (int i = 0; i < 23; i++) {
            CalendarFragment page = (CalendarFragment) calendar.pagerAdapter.getItem(i);
            int year = page.getArguments().getInt("year");
            int month = page.getArguments().getInt("month");
            assertEquals(thisMonth + i - calendar.todayIndex, year * 12 + month);
        }
        // The grid's first row names the weekdays, in the library's Chinese.
        CalendarFragment page = (CalendarFragment) calendar.pagerAdapter.getItem(calendar.todayIndex);
        assertEquals("日", page.adapter.getItem(0).title);
        assertEquals("六", page.adapter.getItem(6).title);
        assertEquals(String.format("%s年%s月", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), calendar.titleText.get());
        calendar.showDayInfo(new Day(midnight(2024, 2, 10)));
        assertTrue(calendar.lunarDateText.get(), calendar.lunarDateText.get().endsWith("农历正月(一月)初一"));
        assertTrue(calendar.ganZhiDateText.get(), calendar.ganZhiDateText.get().startsWith("甲辰年(龙) 丙寅月"));
    }

    /** Taps 黄历 on the calendar's page of this month; the almanac intent it sends. */
    private static Intent tapHuangLi(CalendarActivity calendar) {
        CalendarFragment page = (CalendarFragment) calendar.pagerAdapter.getItem(calendar.todayIndex);
        page.getView().findViewById(R.id.huangLiButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(calendar).getNextStartedActivity();
    }

    @Test
    public void tappedDayShowsItsMonthsAnimalAndItsAlmanacOpens() throws Exception {
        CalendarActivity calendar = start(route("calendar"));
        CalendarFragment page = (CalendarFragment) calendar.pagerAdapter.getItem(calendar.todayIndex);
        // A day of this month, not today, whose day branch differs from its month's.
        int tapped = 7;
        while (true) {
            CalendarItemModel item = page.adapter.getItem(tapped);
            Lunar lunar = Solar.fromDate(new java.util.Date(item.day.getMill())).getLunar();
            if (!item.select && "#000".equals(item.des) && !lunar.getDayZhi().equals(lunar.getMonthZhi())) break;
            tapped++;
        }
        Day day = page.adapter.getItem(tapped).day;
        Apps.tapRow(list(page.getView()), tapped);
        java.util.regex.Matcher month = java.util.regex.Pattern.compile("(.)月（(.)）")
                .matcher(((android.widget.TextView) calendar.findViewById(R.id.ganZhiDateText)).getText());
        // The month's bracket holds the animal of the month's branch.
        assertTrue(month.find());
        assertTrue(month.group(), "子鼠丑牛寅虎卯兔辰龙巳蛇午马未羊申猴酉鸡戌狗亥猪".contains(month.group(1) + month.group(2)));

        Intent almanac = tapHuangLi(calendar);
        assertEquals(APP + "huangLi?time=" + day.getMill(), almanac.getDataString());
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day.getMill());
        HuangLi huangLi = start(almanac);
        assertEquals(String.format("%s年%s月%s日", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)),
                huangLi.solarDate.get());
    }

    @Test
    public void almanacWithoutATimeShowsTodayFromItsStartAsTheUntouchedCalendarOpensIt() throws Exception {
        Intent fromCalendar = tapHuangLi(start(route("calendar")));
        Calendar now = Calendar.getInstance();
        assertEquals(APP + "huangLi?time=" + midnight(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)),
                fromCalendar.getDataString());
        HuangLi today = start(fromCalendar);
        // The tool list opens the almanac without a time: the same screen, its first slot the 子 hour.
        HuangLi tool = start(route("huangLi"));
        assertEquals(Apps.texts(today), Apps.texts(tool));
        assertTrue(tool.hour00Text.get().toString(), tool.hour00Text.get().toString().contains("子"));
    }

    @Test
    public void almanacShowsTheLibrarysDayAndItsPlainReading() throws Exception {
        long day = midnight(2024, 2, 10);
        HuangLi huangLi = start(route("huangLi?time=" + day));
        Lunar lunar = Solar.fromYmd(2024, 2, 10).getLunar();
        assertEquals("正月初一", huangLi.lunarDate.get());
        assertTrue(huangLi.lunarYear.get().startsWith("甲辰年[龙]"));
        assertEquals(String.join(" ", lunar.getDayYi()) + " ", huangLi.suitableText.get());
        assertEquals(String.join(" ", lunar.getDayJi()) + " ", huangLi.avoidText.get());
        // ▶ asks for an ad; when it closes, the next day is shown.
        huangLi.nextDay();
        EventBus.getInstance().postProcess("huangLi", "close");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正月初二", huangLi.lunarDate.get());
        huangLi.showRewardAdForJieDu();
        EventBus.getInstance().postProcess("huangLi", "error");
        shadowOf(Looper.getMainLooper()).idle();
        Intent jieDu = shadowOf(huangLi).getNextStartedActivity();
        assertEquals(APP + "baiHuaJieDu?time=" + (day + 86400000L), jieDu.getDataString());
        BaiHuaJieDu reading = start(jieDu);
        assertTrue(reading.jieDuText.get().startsWith("今日宜：" + String.join("、", Solar.fromYmd(2024, 2, 11).getLunar().getDayYi())));
    }

    @Test
    public void eachOpenAlmanacKeepsItsAdAnswersWhenAnotherOneCloses() throws Exception {
        // An almanac opens further ones through the lucky-day search; the newest answers the ads.
        Intent intent = route("huangLi?time=" + midnight(2024, 2, 10));
        org.robolectric.android.controller.ActivityController<HuangLi> first = Robolectric.buildActivity(HuangLi.class, intent).setup();
        org.robolectric.android.controller.ActivityController<HuangLi> second = Robolectric.buildActivity(HuangLi.class, intent).setup();
        org.robolectric.android.controller.ActivityController<HuangLi> third = Robolectric.buildActivity(HuangLi.class, intent).setup();
        second.destroy();
        third.get().nextDay();
        EventBus.getInstance().postProcess("huangLi", "close");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正月初二", third.get().lunarDate.get());
        third.destroy();
        first.get().nextDay();
        EventBus.getInstance().postProcess("huangLi", "close");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("正月初二", first.get().lunarDate.get());
    }

    @Test
    public void luckyDaySearchListsTheNext100DaysThatSuitAndOpensOne() throws Exception {
        HuangLi huangLi = start(route("huangLi?time=" + midnight(2024, 2, 10)));
        huangLi.openJiRiChaXun();
        JiRiChaXun search = Robolectric.buildActivity(JiRiChaXun.class, shadowOf(huangLi).getNextStartedActivity()).setup().get();
        waitFor(() -> search.adapter.getCount() > 0);
        assertEquals("嫁娶", search.adapter.getItem(0).tabs.get(0).name);
        search.onTabClick("嫁娶");
        Intent resultIntent = shadowOf(search).getNextStartedActivity();
        assertEquals("宜", resultIntent.getStringExtra("yiOrJi"));
        YiJiChaXunResult result = Robolectric.buildActivity(YiJiChaXunResult.class, resultIntent).setup().get();
        waitFor(() -> result.adapter.getCount() > 0);
        int expected = 0;
        Solar today = Solar.fromCalendar(java.util.Calendar.getInstance());
        for (int i = 1; i <= 100; i++) {
            if (today.next(i).getLunar().getDayYi().contains("嫁娶")) expected++;
        }
        assertEquals(expected, result.adapter.getCount());
        DayItem first = result.adapter.getItem(0);
        assertTrue(first.lunarDay.getYi().contains("嫁娶"));
        assertTrue(result.countText.get().toString().contains("共有" + expected + "天"));
        // A tap asks for an ad; once it ends, the chosen day's almanac opens.
        shadowOf(Looper.getMainLooper()).idle();
        list(result.findViewById(android.R.id.content)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getInstance().postProcess("yiJiChaXunResult", "close");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(APP + "huangLi?time=" + first.time, shadowOf(result).getNextStartedActivity().getDataString());
    }

    @Test
    public void yiJingGivesTheFourPillarsOfABirthTime() throws Exception {
        YiJing yiJing = start(route("yijing"));
        yiJing.year.set("1990");
        yiJing.month.set("5");
        yiJing.day.set("17");
        yiJing.hour.set("10");
        yiJing.calculate();
        assertEquals("庚午 辛巳 壬午 乙巳", yiJing.yearTianGan.get() + yiJing.yearDiZhi.get() + " "
                + yiJing.monthTianGan.get() + yiJing.monthDiZhi.get() + " "
                + yiJing.dayTianGan.get() + yiJing.dayDiZhi.get() + " "
                + yiJing.hourTianGan.get() + yiJing.hourDiZhi.get());
        assertEquals("马", yiJing.animal.get());
    }
}
