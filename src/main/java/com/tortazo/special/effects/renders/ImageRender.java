/*
 * Renders each frame purely through the inherited RenderImpl render logic.
 */
package com.tortazo.special.effects.renders;

public class ImageRender extends RenderImpl {

    @Override
    public void render(float currentTime) {
        super.render(currentTime);
    }
}
