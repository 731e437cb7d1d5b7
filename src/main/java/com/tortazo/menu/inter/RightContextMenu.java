/*
 * Like ContextMenu, but each menu opens at its view's bottom-right corner.
 */
package com.tortazo.menu.inter;

import android.util.SparseIntArray;

public interface RightContextMenu extends MenuItemClick {
    SparseIntArray rightMenus();
}
