/*
 * Context menu placed at screen coordinates from the XYContextMenu handler, converted to offsets
 * relative to the view.
 */
package com.tortazo.menu.menus;

import android.util.SparseIntArray;
import android.view.View;

public class XYContextMenu extends ContextMenu {
    private com.tortazo.menu.inter.XYContextMenu menu;

    public XYContextMenu(View view, SparseIntArray array, com.tortazo.menu.inter.XYContextMenu click) {
        super(view, array, click);
        this.menu = click;
    }

    @Override
    protected int getX(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Subtracting the view's screen position makes the point relative to the view: a view at
        // screen x 120 with a requested x of 300 gives 180.
        return 0 - location[0] + menu.getMenuX(view);
    }

    @Override
    protected int getY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return 0 - location[1] + menu.getMenuY(view);
    }
}
