/*
 * Declares what a drawable texture must offer: upload, bind for drawing, release.
 */
package com.tortazo.special.effects.draw;

import android.graphics.Bitmap;

public interface IDraw {
    IDraw setBitmap(Bitmap bitmap);
    void destroy();
    void draw(int location);
    int getTextureId();
}
