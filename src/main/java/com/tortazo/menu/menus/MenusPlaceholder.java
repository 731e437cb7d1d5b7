/*
 * Empty final class in the menus package with no members.
 */
package com.tortazo.menu.menus;

public final class MenusPlaceholder {

}
