package com.tortazo.special.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OpenGLViewTest {

    /**
     * glReadPixels gives rows bottom-up; the frame handed to the save callback is upright.
     */
    @Test
    public void filterBitmapHandsOverTheFrameUpright() {
        Bitmap readBack = Bitmap.createBitmap(1, 2, Bitmap.Config.ARGB_8888);
        readBack.setPixel(0, 0, Color.BLUE);  // bottom row of the screen
        readBack.setPixel(0, 1, Color.RED);   // top row of the screen
        OpenGLView view = new OpenGLView(RuntimeEnvironment.getApplication()) {
            @Override
            protected Bitmap readFrame(int width, int height) {
                return readBack;
            }
        };
        Bitmap[] saved = new Bitmap[1];
        view.setFilterBitmapCallback(bitmap -> saved[0] = bitmap);
        view.onSurfaceChanged(null, 1, 2);
        view.filterBitmap(1, 2);
        view.onDrawFrame(null);

        assertNotNull(saved[0]);
        assertEquals(Color.RED, saved[0].getPixel(0, 0));
        assertEquals(Color.BLUE, saved[0].getPixel(0, 1));
    }
}
