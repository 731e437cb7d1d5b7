package com.tortazo.screen.inter;

/**
 * An activity implementing this gets its status bar painted in the returned colour.
 */
public interface StatusBarColor {
    int statusBarColor();
}
