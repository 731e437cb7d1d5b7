/*
 * Supplies the menu resource id inflated into the activity's options panel.
 */
package com.tortazo.menu.inter;

/**
 * 选项菜单
 */
public interface OptionsMenu extends MenuItemClick {
    int menuId();
}
