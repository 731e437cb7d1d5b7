/*
 * Row holder for JiRiChaXunModel items, where each of the three click methods sends the name of
 * one tab of the current item to the hosting JiRiChaXun activity.
 */
package com.caldetra.image.processing.ui.vh;

import android.content.Context;

import com.caldetra.image.processing.models.JiRiChaXunModel;
import com.caldetra.image.processing.ui.activities.JiRiChaXun;
import com.tortazo.databinding.ui.ViewHolder;

public class JiRiChaXunAdapterVh extends ViewHolder<JiRiChaXunModel> {

    /**
     * Must be a JiRiChaXun activity, because each click method casts it and would throw
     * ClassCastException otherwise.
     */
    private Context context;

    public JiRiChaXunAdapterVh(Context context) {
        this.context = context;
    }

    @Override
    public void setContext(JiRiChaXunModel context) {
        super.setContext(context);
        setContext(this, 7);
    }

    public void click1() {
        JiRiChaXun activity = (JiRiChaXun) context;
        // click1, click2 and click3 read tabs 0, 1 and 2, so the item needs at least as many tabs
        // as the clicked index plus one, or get throws.
        activity.onTabClick(adapter.getItem(position).tabs.get(0).name);
    }

    public void click2() {
        JiRiChaXun activity = (JiRiChaXun) context;
        activity.onTabClick(adapter.getItem(position).tabs.get(1).name);
    }

    public void click3() {
        JiRiChaXun activity = (JiRiChaXun) context;
        activity.onTabClick(adapter.getItem(position).tabs.get(2).name);
    }
}
