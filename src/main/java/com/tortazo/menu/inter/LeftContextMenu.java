/*
 * Like ContextMenu, but each menu opens at its view's bottom-left corner.
 */
package com.tortazo.menu.inter;

import android.util.SparseIntArray;

public interface LeftContextMenu extends MenuItemClick {
    SparseIntArray leftMenus();
}
