/*
 * Supplies popup configurations keyed by the id of the view that opens them.
 */
package com.tortazo.menu.inter;

import android.util.SparseArray;

import com.tortazo.menu.PopupMenuConfig;

public interface PopupMenu extends MenuItemClick {
    SparseArray<PopupMenuConfig> popupMenus();
}
