/*
 * Empty final class declared on one line with no members.
 */
package com.tortazo.menu;

public final class MenuPlaceholder {}
