/*
 * Declares a render that exposes a texture id and draws an OES texture.
 */
package com.tortazo.special.effects.renders;

import com.tortazo.special.effects.draw.OESTexture;

public interface CameraFrameRender extends Render {
    public int getTextureId();

    public void render(OESTexture texture);
}
