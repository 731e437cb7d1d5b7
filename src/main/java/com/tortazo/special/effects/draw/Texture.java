/*
 * Wraps one 2D GL texture and owns the static pool of texture units that both this class and
 * OESTexture draw from. Each object takes a unit when constructed: a freed one if any, otherwise
 * the next of units 1 to 31 from a counter. The constructor and chained setters configure sampling
 * on the GL_TEXTURE_2D target, and setBitmap uploads pixels through a byte buffer. draw activates
 * the unit, binds the texture and sets a sampler uniform to the unit's index, and destroy deletes
 * the texture and pushes the unit on the free list.
 */
package com.tortazo.special.effects.draw;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.util.SparseIntArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

import javax.microedition.khronos.opengles.GL10;

public class Texture implements IDraw {
    /**
     * GL texture name; getTexture returns the unit instead.
     */
    private int textureId;
    /**
     * Taken from the pool during field initialization, before the constructor body; -1 after
     * destroy.
     */
    private int texture = getTexture_();
    /**
     * Slot index to unit constant, filled once by the static block.
     */
    private static final SparseIntArray textures = new SparseIntArray();
    /**
     * Holds the last uploaded pixels; replaced on each setBitmap.
     */
    private ByteBuffer buffer;
    /**
     * Next slot to hand out. It starts at 1, so the counter never gives out slot 0 (GL_TEXTURE0),
     * leaving 31 units.
     */
    private static volatile int id = 1;
    /**
     * Units given back by destroyed textures, handed out again before the counter moves on.
     */
    private static final ArrayDeque<Integer> freed = new ArrayDeque<>();

    // Maps slot index 0..31 to texture unit GL_TEXTURE0..GL_TEXTURE31
    static {
        for (int i = 0; i < 32; i++) {
            textures.put(i, GLES20.GL_TEXTURE0 + i);
        }
    }

    /**
     * Returns a freed unit if there is one, else the unit for the current slot and advances the
     * counter. Past slot 31 the lookup yields -1 and this throws.
     */
    protected synchronized static int getTexture_() {
        // Freed units come back last in, first out, since push and pop both work at the head of
        // the deque.
        if (!freed.isEmpty()) return freed.pop();
        // Example: on the first call id is 1, giving GL_TEXTURE1, and id becomes 2. Once id
        // reaches 32 the map has no entry, the -1 default comes back and the call throws, unless a
        // unit has been freed meanwhile.
        int textureId = textures.get(id, -1);
        if(textureId == -1) {
            throw new NullPointerException("you create texture more than 31");
        }
        id++;
        return textureId;
    }

    /**
     * Gives the unit back, so the next getTexture_ call hands it out again.
     */
    protected synchronized static void destroy_(int texture) {
        freed.push(texture);
    }
    /**
     * Needs a current GL context; sets nearest minification, linear magnification and clamping on
     * both axes.
     */
    public Texture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        this.textureId = textures[0];
        parameter(GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST)
                .parameter(GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR)
                .clampToEdgeX()
                .clampToEdgeY();
    }

    /**
     * Binds, sets one parameter on the 2D target and binds 0 again, so no 2D texture stays bound;
     * returns this for chaining.
     */
    private Texture parameter(int type, int parameter) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, type, parameter);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return this;
    }

    /**
     * Swizzle setters named channel2source, as in OESTexture: red2green makes sampled red read the
     * green channel. They need an OpenGL ES 3.0 context.
     */
    public Texture red2red() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_R, GLES30.GL_RED);
    }

    public Texture red2blue() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_R, GLES30.GL_BLUE);
    }

    public Texture red2green() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_R, GLES30.GL_GREEN);
    }

    public Texture red2alpha() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_R, GLES30.GL_ALPHA);
    }

    public Texture red2zero() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_R, GLES30.GL_ZERO);
    }

    public Texture red2one() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_R, GLES30.GL_ONE);
    }

    public Texture green2red() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_G, GLES30.GL_RED);
    }

    public Texture green2blue() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_G, GLES30.GL_BLUE);
    }

    public Texture green2green() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_G, GLES30.GL_GREEN);
    }

    public Texture green2alpha() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_G, GLES30.GL_ALPHA);
    }

    public Texture green2zero() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_G, GLES30.GL_ZERO);
    }

    public Texture green2one() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_G, GLES30.GL_ONE);
    }

    public Texture blue2red() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_B, GLES30.GL_RED);
    }

    public Texture blue2green() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_B, GLES30.GL_GREEN);
    }

    public Texture blue2blue() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_B, GLES30.GL_BLUE);
    }

    public Texture blue2alpha() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_B, GLES30.GL_ALPHA);
    }

    public Texture blue2zero() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_B, GLES30.GL_ZERO);
    }

    public Texture blue2one() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_B, GLES30.GL_ONE);
    }

    public Texture alpha2red() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_A, GLES30.GL_RED);
    }

    public Texture alpha2blue() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_A, GLES30.GL_BLUE);
    }

    public Texture alpha2green() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_A, GLES30.GL_GREEN);
    }

    public Texture alpha2alpha() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_A, GLES30.GL_ALPHA);
    }

    public Texture alpha2zero() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_A, GLES30.GL_ZERO);
    }

    public Texture alpha2one() {
        return parameter(GLES30.GL_TEXTURE_SWIZZLE_A, GLES30.GL_ONE);
    }

    /**
     * Wrap modes for S (X) and T (Y).
     */
    public Texture clampToEdgeX() {
        return parameter(GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
    }

    public Texture clampToEdgeY() {
        return parameter(GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);
    }

    public Texture repeatX() {
        return parameter(GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_REPEAT);
    }

    public Texture repeatY() {
        return parameter(GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_REPEAT);
    }

    public Texture mirroredRepeatX() {
        return parameter(GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_MIRRORED_REPEAT);
    }

    public Texture mirroredRepeatY() {
        return parameter(GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_MIRRORED_REPEAT);
    }

    public Texture setBitmap(Bitmap bmp) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Sized for 4 bytes per pixel to match the RGBA unsigned-byte upload: a 100 by 50 bitmap
        // needs 20000 bytes.
        buffer = ByteBuffer.allocate(bmp.getWidth() * bmp.getHeight() * 4);
        // copyPixelsToBuffer leaves the position at the end of the data, so the next line rewinds
        // it to 0; without that GL would read from the end.
        bmp.copyPixelsToBuffer(buffer);
        ((Buffer) buffer).position(0);
        // Mip level 0, no border; width and height come from the bitmap.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, bmp.getWidth(), bmp.getHeight(), 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        // Unbinding leaves no 2D texture bound, as parameter does.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return this;
    }

    /**
     * Gives its unit back and marks the texture unusable; any later draw call throws.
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
            // Activating the unit before binding puts the texture on this object's unit.
            GLES20.glActiveTexture(texture);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        } else {
            throw new RuntimeException("texture is destroy");
        }
        // The uniform gets the unit index: GL_TEXTURE5 minus GL_TEXTURE0 is 5.
        GLES20.glUniform1i(location, texture - GLES20.GL_TEXTURE0);
    }

    /**
     * Returns the unit constant, for example GL_TEXTURE1, or -1 after destroy; not the GL texture
     * name.
     */
    public int getTexture() {
        return texture;
    }

    @Override
    public int getTextureId() {
        return textureId;
    }
}
