package com.tortazo.special.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * OpenGLView for drawing boards: draws only on requestRender, and filterBitmap hands over the
 * read-back as GL gives it (bottom-up rows; the callers turn it upright).
 */
public class OpenGLView1 extends OpenGLView {

    public OpenGLView1(Context context) {
        super(context);
    }

    public OpenGLView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int renderMode() {
        return RENDERMODE_WHEN_DIRTY;
    }

    @Override
    protected Bitmap toBitmap(Bitmap frame) {
        return frame;
    }
}
