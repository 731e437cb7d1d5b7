/*
 * Context menu anchored at the view's bottom-left corner: x is 0 and y is the full height, so a
 * 200 px tall view opens the menu at (0, 200).
 */
package com.tortazo.menu.menus;

import android.util.SparseIntArray;
import android.view.View;

import com.tortazo.menu.inter.MenuItemClick;

public class LeftContextMenu extends ContextMenu {

    public LeftContextMenu(View view, SparseIntArray array, MenuItemClick click) {
        super(view, array, click);
    }

    @Override
    protected int getX(View view) {
        return 0;
    }

    @Override
    protected int getY(View view) {
        return view.getHeight();
    }
}
