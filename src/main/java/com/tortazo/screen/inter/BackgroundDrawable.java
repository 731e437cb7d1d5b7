/*
 * Declares one method through which an implementing type supplies its background Drawable.
 */
package com.tortazo.screen.inter;

import android.graphics.drawable.Drawable;

public interface BackgroundDrawable {
    Drawable background();
}
