/*
 * Supplies the view-to-menu mapping and the screen coordinates where each view's context menu
 * opens.
 */
package com.tortazo.menu.inter;

import android.util.SparseIntArray;
import android.view.View;

public interface XYContextMenu extends MenuItemClick {
    SparseIntArray xyMenus();
    int getMenuX(View view);
    int getMenuY(View view);
}
