/*
 * Opens a context menu when a mapped view is clicked, inflating the menu resource paired with that
 * view's id and sending item clicks to the handler. The constructor finds each view under the
 * given root and installs this object as its click and create-context-menu listener; destroy
 * removes both. Subclasses override getX and getY to move the menu relative to the view.
 */
package com.tortazo.menu.menus;

import android.os.Build;
import android.os.SystemClock;
import android.util.SparseIntArray;
import android.util.SparseLongArray;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.tortazo.menu.inter.MenuItemClick;

import java.util.ArrayList;
import java.util.List;

public class ContextMenu implements View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener, View.OnClickListener {
    private MenuInflater inflate;
    private SparseIntArray array;
    private MenuItemClick click;
    private List<View> views;
    private SparseLongArray clickArray;
    private static final int CLICK_TIME = 500;

    public ContextMenu(View view, SparseIntArray array, MenuItemClick click) {
        inflate = new MenuInflater(view.getContext());
        this.array = array;
        this.click = click;
        // With a null mapping no view is hooked and views stays null, which destroy checks.
        if (array == null) return;
        int size = array.size();
        clickArray = new SparseLongArray(size);
        views = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            int key = array.keyAt(i);
            View v = view.findViewById(key);
            views.add(v);
            v.setOnClickListener(this);
            clickArray.put(key, 0);
            v.setOnCreateContextMenuListener(this);
        }
    }

    public void destroy() {
        if (views == null) return;
        for (View v : views) {
            v.setOnCreateContextMenuListener(null);
            v.setOnClickListener(null);
        }
    }

    protected int getX(View view) {
        // The default anchor is the view's centre: a width of 301 gives 150.
        return view.getWidth() >> 1;
    }

    protected int getY(View view) {
        return view.getHeight() >> 1;
    }

    @Override
    public void onClick(View v) {
        long value = clickArray.get(v.getId(), 0);
        long time = SystemClock.uptimeMillis();
        // ignore repeated clicks within CLICK_TIME ms
        if (time - value < CLICK_TIME) return;
        clickArray.put(v.getId(), time);
        // The positioned showContextMenu(x, y) exists from API 24; earlier versions use the
        // default placement.
        if (Build.VERSION.SDK_INT >= 24) v.showContextMenu(getX(v), getY(v));
        else v.showContextMenu();
    }

    @Override
    public void onCreateContextMenu(android.view.ContextMenu menu, View v, android.view.ContextMenu.ContextMenuInfo menuInfo) {
        inflate.inflate(array.get(v.getId()), menu);
        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem menuItem = menu.getItem(i);
            menuItem.setOnMenuItemClickListener(this);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The handler's result is returned, so true marks the item click as consumed.
        return click.menuItemClick(item.getItemId());
    }
}
