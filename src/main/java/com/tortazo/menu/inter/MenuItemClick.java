/*
 * Receives a clicked item or view id; returning true marks it handled.
 */
package com.tortazo.menu.inter;

public interface MenuItemClick {
    boolean menuItemClick(int id);
}
