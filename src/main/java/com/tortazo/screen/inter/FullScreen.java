package com.tortazo.screen.inter;

/**
 * Marker: the activity's window is full screen, without the status bar.
 */
public interface FullScreen {
}
