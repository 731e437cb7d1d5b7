package com.tortazo.screen.inter;

/**
 * Marker: the status bar is transparent and the content is laid out beneath it.
 */
public interface InvisibleStatusBar {
}
