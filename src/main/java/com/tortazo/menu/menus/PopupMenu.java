/*
 * Shows a popup window when one of the mapped views is clicked. The constructor builds one
 * PopupWindowMenu per configured view id up front, with the fragment's handler receiving popup
 * clicks, and registers this object as each view's click listener. onClick looks up the popup by
 * the clicked view's id and shows it with that view as parent. destroy removes the view listeners.
 */
package com.tortazo.menu.menus;

import android.util.SparseArray;
import android.util.SparseLongArray;
import android.view.View;

import com.tortazo.menu.PopupMenuConfig;
import com.tortazo.menu.PopupWindowMenu;

import java.util.ArrayList;
import java.util.List;

public class PopupMenu implements View.OnClickListener {
    private SparseArray<PopupWindowMenu> popupArray;
    private SparseLongArray clickTime;
    private List<View> views;
    private View view;

    public PopupMenu(View view, com.tortazo.menu.inter.PopupMenu menu) {
        SparseArray<PopupMenuConfig> configs = menu.popupMenus();
        // A null or empty configuration leaves all fields null, so no view is hooked and destroy
        // returns at once.
        if (configs != null && configs.size() > 0) {
            int size = configs.size();
            clickTime = new SparseLongArray(size);
            views = new ArrayList<>(size);
            popupArray = new SparseArray<>(size);
            for (int i = 0; i < size; i++) {
                int key = configs.keyAt(i);
                View v = view.findViewById(key);
                views.add(v);
                v.setOnClickListener(this);
                clickTime.put(key, 0);
                PopupWindowMenu popupWindowMenu = new PopupWindowMenu(view.getContext(), configs.get(key), menu);
                popupArray.put(key, popupWindowMenu);
            }
        }
    }

    public void destroy() {
        if (views == null) return;
        for (View v : views) {
            v.setOnCreateContextMenuListener(null);
            v.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        popupArray.get(v.getId()).show(v);
    }
}
