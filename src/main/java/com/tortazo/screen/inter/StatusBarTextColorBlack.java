package com.tortazo.screen.inter;

/**
 * Marker: the activity's status bar shows dark text and icons (for light backgrounds).
 */
public interface StatusBarTextColorBlack {
}
