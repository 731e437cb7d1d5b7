package com.caldetra.image.processing.ui.activities;

import android.content.Intent;
import android.net.Uri;

import androidx.databinding.ObservableField;

import com.caldetra.image.processing.R;
import com.tortazo.calendar.Day;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

/**
 * Plain-language reading of one day's almanac, opened by HuangLi as baiHuaJieDu?time=&lt;millis&gt;.
 */
public class BaiHuaJieDu extends BaseActivity implements StatusBarColor {

    public ObservableField<String> dateText = new ObservableField<String>("");
    public ObservableField<String> jieDuText = new ObservableField<String>("");

    @Override
    public int layout() {
        return R.layout.activity_bai_hua_jie_du;
    }

    @Override
    public int statusBarColor() {
        return getResources().getColor(2131100113);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        Intent intent = getIntent();
        Uri uri = intent == null ? null : intent.getData();
        // Like HuangLi: without a data URI there is no day to read.
        if (ObjectUtil.isEmpty(uri)) {
            finish();
            return;
        }
        long time;
        try {
            time = Long.parseLong(uri.getQueryParameter("time"));
        } catch (NumberFormatException e) {
            time = System.currentTimeMillis();
        }
        Day day = new Day(time);
        com.tortazo.calendar.lunar.Day lunar = day.getLunarDay();
        com.tortazo.calendar.solar.Day solar = day.getSolarDay();
        dateText.set(String.format("%s年%s月%s日 农历%s月%s", solar.getMonth().getYear().getYear(),
                solar.getMonth().getMonth(), solar.getDay(), lunar.getMonth().getName(), lunar.getDay()));
        StringBuilder sb = new StringBuilder();
        sb.append("今日宜：").append(join(lunar.getYi())).append("\n");
        sb.append("今日忌：").append(join(lunar.getJi())).append("\n");
        sb.append(lunar.getZhiXing()).append("日，").append(lunar.getPengZuGan()).append("，")
                .append(lunar.getPengZuZhi()).append("。\n");
        sb.append("财神在").append(lunar.getPositionCaiDesc()).append("，喜神在")
                .append(lunar.getPositionXiDesc()).append("，福神在").append(lunar.getPositionFuDesc()).append("。");
        jieDuText.set(sb.toString());
    }

    private static String join(List<String> list) {
        return ObjectUtil.isEmpty(list) ? "无" : String.join("、", list);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(1, this);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
