/*
 * Shows an almanac page for one day and redraws it through a reward-ad round trip. initOthers
 * reads a "time" query value from the launching URI, falling back to today, and refreshDisplay
 * turns it into solar and lunar text and thirteen hour-slot cells stored in ObservableFields that
 * the layout binds. previousDay and nextDay only move timeMillis and request an ad. onAdEvent then
 * either redraws or opens the reading page when the ad closes or fails, chosen by refreshAfterAd.
 * The activity registers with EventBus in initOthers and unregisters in onDestroy.
 */
package com.caldetra.image.processing.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import androidx.databinding.ObservableField;

import com.caldetra.base.models.AdEvent;
import com.tortazo.calendar.Constant;
import com.tortazo.calendar.Day;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.event.bus.EventBus;
import com.tortazo.event.bus.Subscribe;
import com.tortazo.event.bus.ThreadMode;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.utils.ObjectUtil;
import com.tortazo.utils.SpanUtil;
import com.tortazo.utils.time.TimeUtil;

import java.util.List;

import callback.ViewContract;

public class HuangLi extends BaseActivity implements StatusBarColor, ViewContract {

    /**
     * The layout binds every field below. refreshDisplay writes them with set, which notifies the
     * bound views, and the empty initial values show nothing until the first refresh.
     */
    public ObservableField<String> solarDate = new ObservableField<String>("");
    public ObservableField<String> lunarDate = new ObservableField<String>("");
    public ObservableField<String> lunarYear = new ObservableField<String>("");
    public ObservableField<String> suitableText = new ObservableField<String>("");
    public ObservableField<String> avoidText = new ObservableField<String>("");
    public ObservableField<String> wealthPosition = new ObservableField<String>("");
    public ObservableField<String> joyPosition = new ObservableField<String>("");
    public ObservableField<String> luckPosition = new ObservableField<String>("");
    public ObservableField<String> yangGuiPosition = new ObservableField<String>("");
    public ObservableField<String> luckyGods = new ObservableField<String>("");
    public ObservableField<String> unluckyStars = new ObservableField<String>("");
    public ObservableField<String> taiPosition = new ObservableField<String>("");
    public ObservableField<String> dayOfficer = new ObservableField<String>("");
    /**
     * One cell text per hour slot, named by the slot's start hour. Each holds stem, branch and
     * luck text, with a coloured span showing whether the slot contains the current time.
     */
    public ObservableField<CharSequence> hour00Text = new ObservableField<CharSequence>("");
    public ObservableField<CharSequence> hour01Text = new ObservableField<CharSequence>("");
    public ObservableField<CharSequence> hour03Text = new ObservableField<CharSequence>("");
    public ObservableField<CharSequence> hour05Text = new ObservableField<CharSequence>("");
    public ObservableField<CharSequence> hour07Text = new ObservableField<CharSequence>("");
    public ObservableField<CharSequence> hour09Text = new ObservableField<CharSequence>("");
    public ObservableField<CharSequence> hour11Text = new ObservableField<CharSequence>("");
    public ObservableField<CharSequence> hour13Text = new ObservableField<CharSequence>("");
    public ObservableField<CharSequence> hour15Text = new ObservableField<CharSequence>("");
    public ObservableField<CharSequence> hour17Text = new ObservableField<CharSequence>("");
    public ObservableField<CharSequence> hour19Text = new ObservableField<CharSequence>("");
    public ObservableField<CharSequence> hour21Text = new ObservableField<CharSequence>("");

    public ObservableField<CharSequence> hour23Text = new ObservableField<CharSequence>("");
    /**
     * These four describe a single slot and only setHourSlot writes them. They show the displayed
     * day's first slot, replaced by the slot containing now when that slot falls inside the day.
     */
    public ObservableField<String> clashText = new ObservableField<String>("");
    public ObservableField<String> hourDirectionsText = new ObservableField<String>("");
    public ObservableField<String> hourYi = new ObservableField<String>("");
    public ObservableField<String> hourJi = new ObservableField<String>("");

    /**
     * Highlight colour for the current slot's cell. As an int field it stays 0, a fully
     * transparent colour, until initOthers loads it.
     */
    private int accentColor;

    /**
     * Start of the displayed day in epoch milliseconds. It is set from the launch URI and moved by
     * 86400000 (24 h) in previousDay and nextDay.
     */
    private long timeMillis;

    /**
     * Chooses what onAdEvent does when a reward ad closes or fails: true redraws this page, false
     * opens the reading page for timeMillis.
     */
    private boolean refreshAfterAd = true;


    /**
     * Returns true only when the wall-clock time lies in [timeMs, timeMs + duration). It then
     * overwrites clashText, hourDirectionsText, hourYi and hourJi, and it also fills them for the
     * first slot of the displayed day, so a day that does not contain now shows its first slot.
     */
    private boolean setHourSlot(long timeMs, long duration, String hourLabel) {
        com.tortazo.calendar.Time now = new com.tortazo.calendar.Time(System.currentTimeMillis());
        com.tortazo.calendar.Time slot = new com.tortazo.calendar.Time(timeMs);
        com.tortazo.calendar.Time slotEnd = new com.tortazo.calendar.Time(timeMs + duration);
        // Half-open range: a time exactly at slotEnd belongs to the next slot, so two adjacent
        // slots never both count as current.
        boolean current = now.getTime() >= slot.getTime() && now.getTime() < slotEnd.getTime();
        if (!current && timeMs != timeMillis) {
            return false;
        } else {
            // The clash animal is the entry six places ahead on the twelve-name ring. For example,
            // time index 9 gives (9 + 6) % 12 = 3. The sha text is looked up by the slot's branch.
            clashText.set(String.format("%s%s时%s冲%s(%s%s)煞%s",
                    slot.getTianGan(),
                    slot.getDiZhi(),
                    hourLabel,
                    Constant.ANIMAL_NAMES[(slot.getTimeIndex() + 6) % 12],
                    slot.getChongGan(),
                    slot.getChong(),
                    Constant.SHA.get(slot.getDiZhi())));
            hourDirectionsText.set(String.format("财神-%s 喜神-%s 福神-%s 阳贵-%s",
                    slot.getPositionCaiDesc(),
                    slot.getPositionXiDesc(),
                    Constant.POSITION_DESC.get(slot.getPositionFu()),
                    Constant.POSITION_DESC.get(slot.getPositionYangGui())));
            // Each item is followed by one space, so ["a", "b"] becomes "a b ". A list that
            // ObjectUtil reports as empty gives "".
            List<String> yiList = slot.getYi();
            StringBuilder sbYi = new StringBuilder();
            if (ObjectUtil.isNotEmpty(yiList)) {
                for (String str: yiList) {
                    sbYi.append(str);
                    sbYi.append(" ");
                }
            }
            hourYi.set(sbYi.toString());
            List<String> jiList = slot.getJi();
            // The builder is reused and must be cleared here, or the avoid text would begin with
            // the suitable items.
            sbYi.setLength(0);
            if (ObjectUtil.isNotEmpty(jiList)) {
                for (String str: jiList) {
                    sbYi.append(str);
                    sbYi.append(" ");
                }
            }
            hourJi.set(sbYi.toString());
            // Returns current rather than true, so the first slot fills the details but its cell
            // is highlighted only when now lies inside it.
            return current;
        }
    }

    public void openJiRiChaXun() {
        startActivity(new Intent(this, JiRiChaXun.class));
    }

    public void showRewardAdForJieDu() {
        // The flag is set before the ad is requested, so the ad's close or error opens the reading
        // page instead of redrawing.
        refreshAfterAd = false;
        EventBus.getInstance().postProcess("showAd", AdEvent.REWARD.setEventName("huangLi"));
    }

    public void previousDay() {
        // Steps back 24 h. The page is redrawn only later, when the ad reports close or error to
        // onAdEvent.
        timeMillis -= 86400000;
        showRewardAd();
    }

    private void showRewardAd() {
        // Marks the coming ad event as a plain redraw of the new timeMillis.
        refreshAfterAd = true;
        EventBus.getInstance().postProcess("showAd", AdEvent.REWARD.setEventName("huangLi"));
    }

    private void refreshDisplay() {
        // All day-level text below comes from this Day through its lunar and solar views.
        Day date = new Day(timeMillis);
        com.tortazo.calendar.lunar.Day lunar = date.getLunarDay();
        com.tortazo.calendar.solar.Day solar = date.getSolarDay();

        solarDate.set(String.format("%s年%s月%s日",
                solar.getMonth().getYear().getYear(), solar.getMonth().getMonth(), solar.getDay()));
        lunarDate.set(String.format("%s月%s", lunar.getMonth().getName(), lunar.getDay()));
        // Order: year stem and branch, zodiac animal in brackets, month stem and branch, day stem
        // and branch, then the weekday name.
        lunarYear.set(String.format(
                "%s%s年[%s] %s%s月 %s%s日 %s",
                lunar.getMonth().getYear().getTianGan(),
                lunar.getMonth().getYear().getDiZhi(),
                lunar.getMonth().getYear().getAnimal(),
                lunar.getMonth().getTianGan(),
                lunar.getMonth().getDiZhi(),
                lunar.getTianGan(),
                lunar.getDiZhi(),
                solar.getChineseWeek()
        ));

        // The builder is cleared between lists, so each field gets only its own items, each
        // followed by a space.
        List<String> yiList = lunar.getYi();
        StringBuilder sb = new StringBuilder();
        if (ObjectUtil.isNotEmpty(yiList)) {
            for (String str: yiList) {
                sb.append(str);
                sb.append(" ");
            }
        }
        suitableText.set(sb.toString());
        sb.setLength(0);

        List<String> jiList = lunar.getJi();
        if (ObjectUtil.isNotEmpty(jiList)) {
            for (String str: jiList) {
                sb.append(str);
                sb.append(" ");
            }
        }
        avoidText.set(sb.toString());

        wealthPosition.set(lunar.getPositionCaiDesc());
        joyPosition.set(lunar.getPositionXiDesc());
        luckPosition.set(lunar.getPositionFuDesc());
        // Yang-gui comes as a key looked up in POSITION_DESC, while the three positions above come
        // as ready descriptions.
        yangGuiPosition.set(Constant.POSITION_DESC.get(lunar.getPositionYangGui()));
        List<String> jiShenList = lunar.getJiShen();
        sb.setLength(0);
        if (ObjectUtil.isNotEmpty(jiShenList)) {
            for (String str: jiShenList) {
                sb.append(str);
                sb.append(" ");
            }
        }
        luckyGods.set(sb.toString());
        List<String> xiongShaList = lunar.getXiongSha();
        sb.setLength(0);
        if (ObjectUtil.isNotEmpty(xiongShaList)) {
            for (String str: xiongShaList) {
                sb.append(str);
                sb.append(" ");
            }
        }
        unluckyStars.set(sb.toString());

        taiPosition.set(lunar.getPositionTai());

        dayOfficer.set(lunar.getZhiXing() + "日");

        // each traditional double-hour slot spans two hours, except the first and last halves of 23:00-00:59
        long twoHourDuration = 2 * 60 * 60 * 1000;
        // Steps from timeMillis through thirteen slot starts: +1 h to 01:00, then +2 h eleven
        // times up to 23:00. The labels are fixed text, so they match the real boundaries only
        // when timeMillis is the start of a day.
        long timeMs = timeMillis;

        com.tortazo.calendar.Time slot = new com.tortazo.calendar.Time(timeMs);
        // Each cell colours characters 0 to 7 of its text with accentColor if setHourSlot reports
        // the slot as current, otherwise black. This first call always fills the shared slot
        // fields, so it must come before the others, which may overwrite them.
        hour00Text.set(SpanUtil.build(
                String.format("%s\n%s\n \n%s", slot.getTianGan(), slot.getDiZhi(), slot.getJiXiong())
                ).setTextColor(0, 7,
                        setHourSlot(timeMs, 60*60*1000, "00:00-00:59")?accentColor:Color.BLACK
                ).toCharSequence());

        timeMs += 60 * 60 * 1000;
        slot = new com.tortazo.calendar.Time(timeMs);
        hour01Text.set(SpanUtil.build(
                String.format("%s\n%s\n \n%s", slot.getTianGan(), slot.getDiZhi(), slot.getJiXiong())
        ).setTextColor(0, 7,
                        setHourSlot(timeMs, twoHourDuration, "01:00-02:59")?accentColor:Color.BLACK
                ).toCharSequence());

        timeMs += twoHourDuration;
        slot = new com.tortazo.calendar.Time(timeMs);
        hour03Text.set(SpanUtil.build(
                String.format("%s\n%s\n \n%s", slot.getTianGan(), slot.getDiZhi(), slot.getJiXiong())
        ).setTextColor(0, 7,
                        setHourSlot(timeMs, twoHourDuration, "03:00-04:59")?accentColor:Color.BLACK
                ).toCharSequence());

        timeMs += twoHourDuration;
        slot = new com.tortazo.calendar.Time(timeMs);
        hour05Text.set(SpanUtil.build(
                String.format("%s\n%s\n \n%s", slot.getTianGan(), slot.getDiZhi(), slot.getJiXiong())
        ).setTextColor(0, 7,
                        setHourSlot(timeMs, twoHourDuration, "05:00-06:59")?accentColor:Color.BLACK
                ).toCharSequence());

        timeMs += twoHourDuration;
        slot = new com.tortazo.calendar.Time(timeMs);
        hour07Text.set(SpanUtil.build(
                String.format("%s\n%s\n \n%s", slot.getTianGan(), slot.getDiZhi(), slot.getJiXiong())
        ).setTextColor(0, 7,
                        setHourSlot(timeMs, twoHourDuration, "07:00-08:59")?accentColor:Color.BLACK
                ).toCharSequence());

        timeMs += twoHourDuration;
        slot = new com.tortazo.calendar.Time(timeMs);
        hour09Text.set(SpanUtil.build(
                String.format("%s\n%s\n \n%s", slot.getTianGan(), slot.getDiZhi(), slot.getJiXiong())
        ).setTextColor(0,7,
                        setHourSlot(timeMs, twoHourDuration, "09:00-10:59")?accentColor:Color.BLACK
                ).toCharSequence());

        timeMs += twoHourDuration;
        slot = new com.tortazo.calendar.Time(timeMs);
        hour11Text.set(SpanUtil.build(
                String.format("%s\n%s\n \n%s", slot.getTianGan(), slot.getDiZhi(), slot.getJiXiong())
        ).setTextColor(0,7,
                        setHourSlot(timeMs, twoHourDuration, "11:00-12:59")?accentColor:Color.BLACK
                ).toCharSequence());

        // This slot starts at 1 h + 6 × 2 h = 13:00. If now is 14:30 on the displayed day, this
        // cell is highlighted and its details replace the first slot's.
        timeMs += twoHourDuration;
        slot = new com.tortazo.calendar.Time(timeMs);
        hour13Text.set(SpanUtil.build(
                String.format("%s\n%s\n \n%s", slot.getTianGan(), slot.getDiZhi(), slot.getJiXiong())
        ).setTextColor(0,7,
                        setHourSlot(timeMs, twoHourDuration, "13:00-14:59")?accentColor:Color.BLACK
                ).toCharSequence());

        timeMs += twoHourDuration;
        slot = new com.tortazo.calendar.Time(timeMs);
        hour15Text.set(SpanUtil.build(
                String.format("%s\n%s\n \n%s", slot.getTianGan(), slot.getDiZhi(), slot.getJiXiong())
        ).setTextColor(0,7,
                        setHourSlot(timeMs, twoHourDuration, "15:00-16:59")?accentColor:Color.BLACK
                ).toCharSequence());

        timeMs += twoHourDuration;
        slot = new com.tortazo.calendar.Time(timeMs);
        hour17Text.set(SpanUtil.build(
                String.format("%s\n%s\n \n%s", slot.getTianGan(), slot.getDiZhi(), slot.getJiXiong())
        ).setTextColor(0,7,
                        setHourSlot(timeMs, twoHourDuration, "17:00-18:59")?accentColor:Color.BLACK
                ).toCharSequence());

        timeMs += twoHourDuration;
        slot = new com.tortazo.calendar.Time(timeMs);
        hour19Text.set(SpanUtil.build(
                String.format("%s\n%s\n \n%s", slot.getTianGan(), slot.getDiZhi(), slot.getJiXiong())
        ).setTextColor(0,7,
                        setHourSlot(timeMs, twoHourDuration, "19:00-20:59")?accentColor:Color.BLACK
                ).toCharSequence());

        timeMs += twoHourDuration;
        slot = new com.tortazo.calendar.Time(timeMs);
        hour21Text.set(SpanUtil.build(
                String.format("%s\n%s\n \n%s", slot.getTianGan(), slot.getDiZhi(), slot.getJiXiong())
        ).setTextColor(0,7,
                        setHourSlot(timeMs, twoHourDuration, "21:00-22:59")?accentColor:Color.BLACK
                ).toCharSequence());

        timeMs += twoHourDuration;
        slot = new com.tortazo.calendar.Time(timeMs);
        // With a one-hour duration this range ends at timeMillis + 24 h, so the ranges (1 h + 11 ×
        // 2 h + 1 h) cover exactly one day.
        hour23Text.set(SpanUtil.build(
                String.format("%s\n%s\n \n%s", slot.getTianGan(), slot.getDiZhi(), slot.getJiXiong())
        ).setTextColor(0,7,
                        setHourSlot(timeMs, 60*60*1000, "23:00-23:59")?accentColor:Color.BLACK
                ).toCharSequence());
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        // Exposes this activity to the layout binding, so the views read the ObservableFields
        // above.
        bindModel(1, this);
    }

    @Override
    public int layout() {
        return com.caldetra.image.processing.R.layout.activity_huang_li;
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        // Without an intent or a data URI there is no day to show, so the activity closes before
        // registering with EventBus or drawing.
        if(ObjectUtil.isEmpty(intent)){
            finish();
            return;
        }
        Uri uri = intent.getData();
        if(ObjectUtil.isEmpty(uri)){
            finish();
            return;
        }
        // Registers before any ad can be requested, so close and error events for the "huangLi"
        // key reach onAdEvent.
        EventBus.getInstance().register(this);
        try {
            // Long.parseLong throws NumberFormatException for a missing (null) or non-numeric
            // "time", so either case falls back to the start of today.
            timeMillis = Long.parseLong(uri.getQueryParameter("time"));
        } catch (NumberFormatException e) {
            timeMillis = TimeUtil.time2mill1(TimeUtil.time(System.currentTimeMillis(), "yyyy-MM-dd 00:00:00"));
        }
        // Must be loaded before refreshDisplay, which uses it to colour the current slot's cell.
        accentColor = getResources().getColor(2131100113);
        refreshDisplay();
    }

    @Subscribe(key = "huangLi", threadMode = ThreadMode.MAIN)
    public void onAdEvent(String event) {
        // Only close and error end the ad flow, and other strings are ignored. ThreadMode.MAIN
        // delivers on the main thread, where the bound fields are written.
        if ("error".equals(event) || "close".equals(event)) {
            if (refreshAfterAd) {
                refreshDisplay();
            } else {
                // Opens the reading page by URI, passing the displayed timeMillis in the same
                // "time" query parameter that initOthers parses.
                Intent intent = new Intent();
                intent.setData(Uri.parse(String.format("activity://%s/baiHuaJieDu?time=%s",
                        getPackageName(), timeMillis)));
                startActivity(intent);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void nextDay() {
        // Advances 24 h; as with previousDay, the redraw waits for the ad's close or error.
        timeMillis += 86400000;
        showRewardAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering ad events to a destroyed activity.
        EventBus.getInstance().unRegister(this);
    }

    @Override
    public int statusBarColor() {
        // Same colour resource as accentColor, so the status bar matches the highlighted slot.
        return getResources().getColor(2131100113);
    }
}
