package com.tortazo.special.effects.draw;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextureTest {

    @Test
    public void aDestroyedTexturesUnitIsTheOneHandedOutNext() {
        int first = Texture.getTexture_();
        int second = Texture.getTexture_();
        OESTexture.destroy_(first);
        assertEquals(first, Texture.getTexture_());
    }
}
