/*
 * Context menu anchored at the view's bottom-right corner: a view of 300 by 120 px opens it at
 * (300, 120), relative to the view.
 */
package com.tortazo.menu.menus;

import android.util.SparseIntArray;
import android.view.View;

import com.tortazo.menu.inter.MenuItemClick;

public class RightContextMenu extends ContextMenu {
    public RightContextMenu(View view, SparseIntArray array, MenuItemClick click) {
        super(view, array, click);
    }

    @Override
    protected int getX(View view) {
        return view.getWidth();
    }

    @Override
    protected int getY(View view) {
        return view.getHeight();
    }
}
