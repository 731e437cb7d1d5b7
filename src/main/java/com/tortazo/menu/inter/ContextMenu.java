/*
 * Supplies view ids mapped to menu resource ids, plus an item click handler.
 */
package com.tortazo.menu.inter;

import android.util.SparseIntArray;

/**
 * 上下文菜单
 */

public interface ContextMenu extends MenuItemClick {
    SparseIntArray menus();
}
