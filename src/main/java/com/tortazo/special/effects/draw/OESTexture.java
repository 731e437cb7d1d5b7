/*
 * Wraps one GL texture on the external OES target and lets a shader sample it. The constructor
 * generates the texture name and sets filtering and edge clamping. The chained setters each change
 * one sampler parameter. Its texture unit comes from the static pool kept in Texture, shared with
 * plain 2D textures, during field initialization. draw activates that unit, binds the texture and
 * points a sampler uniform at it.
 */
package com.tortazo.special.effects.draw;

import android.graphics.Bitmap;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

public class OESTexture implements IDraw {
    /**
     * GL texture name from glGenTextures, distinct from the unit held in texture.
     */
    private int textureId;
    /**
     * Unit constant such as GL_TEXTURE1, taken from the pool before the constructor body runs;
     * destroy sets it to -1, which draw checks.
     */
    private int texture = getTexture();

    /**
     * Needs a current GL context on the calling thread, as do all GL calls here; minification is
     * nearest, magnification linear, and both axes clamp to the edge.
     */
    public OESTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        this.textureId = textures[0];
        parameter(GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST)
                .parameter(GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR)
                .clampToEdgeX()
                .clampToEdgeY();
    }

    /**
     * Binds, sets one parameter, then binds 0 again so no external texture stays bound; returns
     * this so calls chain. The int value reaches glTexParameterf as a float.
     */
    private OESTexture parameter(int type, int parameter) {
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, type, parameter);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        return this;
    }

    /**
     * Swizzle setters read channel2source: red2blue makes the red component a shader reads come
     * from the blue channel, and zero or one give a constant. These GLES30 parameters need an
     * OpenGL ES 3.0 context.
     */
    public OESTexture red2red() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_R, GLES30.GL_RED);
    }

    public OESTexture red2blue() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_R, GLES30.GL_BLUE);
    }

    public OESTexture red2green() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_R, GLES30.GL_GREEN);
    }

    public OESTexture red2alpha() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_R, GLES30.GL_ALPHA);
    }

    public OESTexture red2zero() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_R, GLES30.GL_ZERO);
    }

    public OESTexture red2one() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_R, GLES30.GL_ONE);
    }

    public OESTexture green2red() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_G, GLES30.GL_RED);
    }

    public OESTexture green2blue() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_G, GLES30.GL_BLUE);
    }

    public OESTexture green2green() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_G, GLES30.GL_GREEN);
    }

    public OESTexture green2alpha() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_G, GLES30.GL_ALPHA);
    }

    public OESTexture green2zero() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_G, GLES30.GL_ZERO);
    }

    public OESTexture green2one() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_G, GLES30.GL_ONE);
    }

    public OESTexture blue2red() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_B, GLES30.GL_RED);
    }

    public OESTexture blue2green() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_B, GLES30.GL_GREEN);
    }

    public OESTexture blue2blue() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_B, GLES30.GL_BLUE);
    }

    public OESTexture blue2alpha() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_B, GLES30.GL_ALPHA);
    }

    public OESTexture blue2zero() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_B, GLES30.GL_ZERO);
    }

    public OESTexture blue2one() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_B, GLES30.GL_ONE);
    }

    public OESTexture alpha2red() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_A, GLES30.GL_RED);
    }

    public OESTexture alpha2blue() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_A, GLES30.GL_BLUE);
    }

    public OESTexture alpha2green() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_A, GLES30.GL_GREEN);
    }

    public OESTexture alpha2alpha() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_A, GLES30.GL_ALPHA);
    }

    public OESTexture alpha2zero() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_A, GLES30.GL_ZERO);
    }

    public OESTexture alpha2one() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_A, GLES30.GL_ONE);
    }

    /**
     * Wrap setters for S (X) and T (Y): clamp, repeat or mirrored repeat.
     */
    public OESTexture clampToEdgeX() {
        return parameter(GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
    }

    public OESTexture clampToEdgeY() {
        return parameter(GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    public OESTexture repeatX() {
        return parameter(GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT);
    }

    public OESTexture repeatY() {
        return parameter(GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT);
    }

    public OESTexture mirroredRepeatX() {
        return parameter(GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_MIRRORED_REPEAT);
    }

    public OESTexture mirroredRepeatY() {
        return parameter(GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_MIRRORED_REPEAT);
    }

    @Override
    public OESTexture setBitmap(Bitmap bmp) {
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        // GLUtils takes format and type from the bitmap; mip level 0, border 0.
        GLUtils.texImage2D(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0, bmp, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        return this;
    }

    /**
     * Deletes the GL texture and gives its unit back to the shared pool; any later draw call throws.
     */
    @Override
    public void destroy() {
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        destroy_(texture);
        texture = -1;
    }

    @Override
    public void draw(int location) {
        if(texture != -1) {
            // The unit must be active before the bind so the texture lands on this object's unit,
            // not whichever was active.
            GLES20.glActiveTexture(texture);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        } else {
            throw new RuntimeException("texture is destroy");
        }
        // The sampler uniform takes a unit index, not the enum: GL_TEXTURE3 minus GL_TEXTURE0
        // gives 3. The owning program must be in use.
        GLES20.glUniform1i(location, texture - GLES20.GL_TEXTURE0);
    }

    @Override
    public int getTextureId() {
        return textureId;
    }

    protected synchronized static int getTexture() {
        // Delegates to the pool in Texture, locked on the Texture class, so both classes share one
        // counter and free list.
        return Texture.getTexture_();
    }

    protected synchronized static void destroy_(int texture) {
        // Returns the unit to that same shared free list.
        Texture.destroy_(texture);
    }

}
