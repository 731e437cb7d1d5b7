package com.tortazo.guide;

/**
 * Called after a guide closes, or in place of showing one already seen.
 */
public interface GuideListener {
    void next();
}
