/*
 * Draws a texture uploaded from a bitmap as a mirrored tile pattern on a unit quad, using one of
 * twenty layouts chosen by an integer mode. onCreate builds the shader program, the texture and a
 * vertex array over two buffers. render then sends each frame to one layout method, which draws
 * the same quad several times, each with its own transform on the inherited matrixState. setBitmap
 * sends the upload through the view's queueEvent once the texture exists, and setMode only stores
 * the number and requests a frame. onDestroy frees the program, texture, vertex array and buffers
 * that onCreate made.
 */
package com.caldetra.image.processing.mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES30;
import android.opengl.GLSurfaceView;

import com.tortazo.special.effects.camera.MediaRecord;
import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.draw.Texture;
import com.tortazo.special.effects.renders.AbsRender;
import com.tortazo.special.effects.utils.Util;

/**
 * The layout traces in this class read the matrixState calls as a post-multiplied stack, where the
 * call written last acts on the vertices first. They work in the quad's own 0..1 units. For
 * example, scaleX(0.5f) followed by translateX(1f) maps x 0..1 to (x+1)/2 = 0.5..1. A
 * translate(.5)-rotate(180)-translate(-.5) sandwich turns the tile about the square's centre (0.5,
 * 0.5): rotateY(180f) maps x to 1-x, and rotateX(180f) maps y to 1-y, with z staying 0.
 */
public class MirrorRender extends AbsRender {
    /**
     * Created in onCreate on the GL thread and passed to every layout method as its IDraw. It
     * stays null until then, and setBitmap tests for that null to decide whether an upload can be
     * queued.
     */
    private Texture texture;
    /**
     * Holds the latest bitmap given to setBitmap, so onCreate can upload it when setBitmap ran
     * before the GL objects existed.
     */
    private Bitmap bitmap;
    /**
     * Linked from the two shader strings in onCreate; each layout method makes it current before
     * its first draw.
     */
    private int programId;
    /**
     * The view whose render thread owns the GL context. setMode and any setBitmap after onCreate
     * dereference it, so it must be set before they run.
     */
    private GLSurfaceView surfaceView;
    /**
     * Looked up once in onCreate from the linked program. textureLocation is the sampler uniform,
     * handed to IDraw.draw before each strip.
     */
    private int mvpMatrixLocation, positionLocation, texColorLocation, textureLocation;
    /**
     * Two buffer names from glGenBuffers: index 0 holds the quad positions and index 1 the texture
     * coordinates. Both are zero until onCreate.
     */
    private int[] vertexBuffers = {0, 0};
    /**
     * A single vertex array that records both attribute sources, so each draw only binds it
     * instead of describing the buffers again.
     */
    private int[] vertexArrays = {0};

    /**
     * Stores the bitmap and, once the texture exists, schedules its upload. Before onCreate the
     * null test skips the queue, and onCreate later uploads the stored reference; after onCreate,
     * surfaceView must not be null.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (texture != null) {
            // The upload makes GL calls, which need the context that is current only on the view's
            // render thread, so it is queued there instead of running on the caller's thread. The
            // lambda captures the parameter, so each call queues the bitmap it was given.
            surfaceView.queueEvent(() -> uploadBitmap(bitmap));
        }
    }

    /**
     * Runs on the GL thread: it replaces the texture image, then asks the view for a frame so the
     * new image appears without waiting for another redraw trigger.
     */
    private void uploadBitmap(Bitmap bitmap) {
        texture.setBitmap(bitmap);
        surfaceView.requestRender();
    }

    /**
     * Call this before setMode, and before any setBitmap that follows onCreate, because both of
     * those reach the view through this field.
     */
    public void setSurfaceView(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    /**
     * Passes straight through to AbsRender.
     */
    @Override
    public int backgroundColor() {
        return super.backgroundColor();
    }


    /**
     * Builds all GL state for this renderer: program, locations, texture, buffers and vertex
     * array. It must run on the GL thread before render, since every layout method uses programId
     * and vertexArrays[0].
     */
    @Override
    public void onCreate(Context context) {
        // Lets the base class finish its own setup before this class creates its objects.
        super.onCreate(context);
        // Vertex stage: it multiplies each position by uMVPMatrix and passes the texture
        // coordinate through, so a tile's placement and mirroring come only from the uploaded
        // matrix.
        String vertexShader = "#version 300 es\n" +
                "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
                "in vec3 aPosition;//顶点位置\n" +
                "in vec2 aTexColor;//顶点纹理坐标\n" +
                "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
                "void main(){\n" +
                "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
                "    vTextureCoord = aTexColor;\n" +
                "}";

        // Fragment stage: it samples sTexture at the interpolated coordinate and does no other
        // colour work, so no texture coordinate is flipped here.
        String fragment = "#version 300 es\n" +
                "precision mediump float;\n" +
                "in vec2 vTextureCoord;\n" +
                "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
                "out vec4 fragColor;\n" +
                "// 边界值处理\n" +
                "void main() {\n" +
                "    fragColor=texture(sTexture, vTextureCoord);\n" +
                "}\n";

        // Locations are queried after linking because they belong to the linked program. Each name
        // passed below must match an identifier in the shader strings exactly.
        programId = Util.createProgram(vertexShader, fragment);
        mvpMatrixLocation = Util.getUniformLocation(programId, "uMVPMatrix");
        textureLocation = Util.getUniformLocation(programId, "sTexture");
        positionLocation = Util.getAttribLocation(programId, "aPosition");
        texColorLocation = Util.getAttribLocation(programId, "aTexColor");
        // A bitmap stored by an earlier setBitmap is uploaded directly here, because this method
        // already runs where the GL context is current.
        texture = new Texture();
        if (bitmap != null) {
            texture.setBitmap(bitmap);
        }
        // Creates both buffer names in one call; the array length sets the count.
        GLES30.glGenBuffers(vertexBuffers.length, vertexBuffers, 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vertexBuffers[0]);
        // Takes 4 vertices x 3 floats x 4 bytes = 48 bytes. The order LT, LB, RT, RB draws as a
        // triangle strip of (LT, LB, RT) and (LB, RT, RB), which covers the square (0,0)..(1,1) at
        // z = 0.
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, 4 * 3 * 4,
                Util.createBuffer(new float[]{
                        //left top, left bottom, right top, right bottom
                        0f, 1f, 0f,
                        0f, 0f, 0f,
                        1f, 1f, 0f,
                        1f, 0f, 0f,
                }), GLES30.GL_STATIC_DRAW);

        // Takes 4 vertices x 2 floats x 4 bytes = 32 bytes. Each vertex's texture coordinate
        // equals its x, y position, so texture space 0..1 maps onto the whole quad.
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vertexBuffers[1]);
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, 4 * 2 * 4,
                Util.createBuffer(new float[]{
                        //left top, left bottom, right top, right bottom
                        0f, 1f,
                        0f, 0f,
                        1f, 1f,
                        1f, 0f,
                }), GLES30.GL_STATIC_DRAW);
        // Unbinds so the vertex-array setup below starts with no buffer bound. The GL_ARRAY_BUFFER
        // binding itself is not part of vertex array state.
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);

        // For each attribute, the vertex array records the buffer bound when glVertexAttribPointer
        // runs, plus its enable flag. Each pointer call below must therefore directly follow the
        // bind of its own buffer.
        GLES30.glGenVertexArrays(1, vertexArrays, 0);
        GLES30.glBindVertexArray(vertexArrays[0]);
        Util.enableVertexAttribArray(positionLocation);
        Util.enableVertexAttribArray(texColorLocation);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vertexBuffers[0]);
        // A stride of 12 is 3 floats x 4 bytes at offset 0: tightly packed positions from buffer
        // 0.
        GLES30.glVertexAttribPointer(positionLocation, 3, GLES30.GL_FLOAT, false, 12, 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, vertexBuffers[1]);
        // A stride of 8 is 2 floats x 4 bytes: packed texture coordinates from buffer 1.
        GLES30.glVertexAttribPointer(texColorLocation, 2, GLES30.GL_FLOAT, false, 8, 0);
        // Unbinding after the pointer calls leaves the recorded sources as they are, because each
        // attribute already holds its buffer.
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);

        // Unbinds the vertex array so later buffer or attribute calls cannot change what it
        // recorded.
        GLES30.glBindVertexArray(0);

    }

    /**
     * Frees what onCreate created, and must run while the same context is current. If onCreate
     * never ran, the names passed are zero, which GL ignores, and the null test skips the texture.
     */
    @Override
    public void onDestroy() {
        GLES30.glDeleteProgram(programId);
        if (texture != null) {
            texture.destroy();
        }
        GLES30.glDeleteVertexArrays(1, vertexArrays, 0);
        GLES30.glDeleteBuffers(vertexBuffers.length, vertexBuffers, 0);
    }

    /**
     * Passes straight through to AbsRender.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Passes straight through to AbsRender.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Chooses the layout in render. The values 1..20 are handled; the default 1 selects
     * drawMirrorTwoX, and any other value matches no branch. setMode writes it.
     */
    private int mode = 1;

    /**
     * Left half upright, right half mirrored left to right; the halves meet at x = 0.5, where both
     * show the image's right edge. Every tile in every layout takes the same steps: push,
     * transform, upload getFinalMatrix, pop, draw. Popping straight after the upload restores
     * matrixState for the next tile and the next frame, because the uniform already holds the
     * value.
     */
    protected void drawMirrorTwoX(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        matrixState.pushMatrix();
        // Halving x places this tile at 0..0.5.
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        // The pop comes before the draw but does not change this tile, because the shader reads
        // the uniform that was just set.
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        // Hands the sampler location to the IDraw passed from render before each strip is issued.
        draw.draw(textureLocation);
        // Draws the four vertices of the bound vertex array as the two triangles of the unit quad.
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        // Trace: x becomes 0.5x, then 0.5x-0.5, then 0.5-0.5x, then 1-0.5x. So x = 0 lands at 1
        // and x = 1 at 0.5: the right half, reversed.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Right half upright, left half mirrored; the halves meet at x = 0.5, where both show the
     * image's left edge.
     */
    protected void drawMirrorTwoOffset(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        matrixState.pushMatrix();
        matrixState.scaleX(0.5f);
        // translateX(1f) acts before the halving: x becomes (x+1)/2, so 0..1 becomes 0.5..1.
        matrixState.translateX(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        // This sequence has no translateX(-.5f). x becomes 0.5x, then -0.5x, then 0.5-0.5x, so x =
        // 0 lands at 0.5 and x = 1 at 0. The two y shifts cancel because rotateY leaves y alone.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateY(180f);
        matrixState.translateY(-.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Two upright copies side by side at x 0..0.5 and 0.5..1, with no mirroring. At the seam the
     * image's right edge touches its own left edge.
     */
    protected void drawMirrorTwoScaled(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        matrixState.pushMatrix();
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        matrixState.pushMatrix();
        matrixState.scaleX(0.5f);
        // Reaches x (x+1)/2 = 0.5..1 the same way as the first tile of drawMirrorTwoOffset.
        matrixState.translateX(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Right half turned upside down, left half mirrored left to right.
     */
    protected void drawMirrorTwoYRotate(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        matrixState.pushMatrix();
        // Trace: x becomes (x+1)/2 and stays in 0.5..1, because the two x shifts cancel and
        // rotateX leaves x alone; y becomes 1-y. The right half therefore shows the image flipped
        // vertically.
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateX(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        // Same sequence as the second tile of drawMirrorTwoOffset: x becomes 0.5-0.5x, the left
        // half reversed.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateY(180f);
        matrixState.translateY(-.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * The y-axis counterpart of drawMirrorTwoOffset: y 0.5..1 upright and y 0..0.5 flipped. The
     * tiles meet at y = 0.5, where both show the image's y = 0 edge.
     */
    protected void drawMirrorTwoYMix(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        // Shifting before halving gives y = (y+1)/2, so the tile spans 0.5..1.
        matrixState.translateY(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        // Trace: y becomes y+1, then 0.5y+0.5, then 0.5y, then -0.5y, then 0.5-0.5y. So y = 0
        // lands at 0.5 and y = 1 at 0.
        matrixState.pushMatrix();
        matrixState.translateY(.5f);
        matrixState.rotateX(180f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * y 0..0.5 upright and y 0.5..1 flipped; at y = 0.5 both tiles show the image's y = 1 edge.
     */
    protected void drawMirrorTwoYFlip(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        // Trace: y becomes 0.5y, then 0.5y-0.5, then 0.5-0.5y, then 1-0.5y. So y = 0 lands at 1
        // and y = 1 at 0.5.
        matrixState.pushMatrix();
        matrixState.translateY(.5f);
        matrixState.rotateX(180f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * y 0..0.5 upright; y 0.5..1 turned half round in the plane.
     */
    protected void drawMirrorTwoYCorner(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        // With both rotations about the centre, x becomes 1-x and y becomes 1-0.5y after the
        // halving. The two z negations cancel, so the tile stays at z = 0.
        matrixState.pushMatrix();
        matrixState.translateY(.5f);
        matrixState.translateX(.5f);
        matrixState.rotateX(180f);
        matrixState.rotateY(180f);
        matrixState.translateY(-.5f);
        matrixState.translateX(-.5f);
        matrixState.scaleY(0.5f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Two upright copies stacked at y 0..0.5 and 0.5..1, with no mirroring.
     */
    protected void drawMirrorTwoYStack(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Three upright copies across x. With 0.3333f the tiles span 0..0.3333, 0.3333..0.6666 and
     * 0.6666..0.9999; for x = 1 the last one gives (1+2) x 0.3333 = 0.9999.
     */
    protected void drawMirrorThreeSimple(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        matrixState.translateX(2f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Outer thirds upright, middle third mirrored in place.
     */
    protected void drawMirrorThreeRowX(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        // Trace: x becomes (x+1) x 0.3333, about 0.333..0.667; then it is shifted by -0.5, negated
        // and shifted back, giving about (2-x)/3. So x = 0 lands near 0.667 and x = 1 near 0.333.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-.5f);
        matrixState.scaleX(0.3333f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        matrixState.translateX(2f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Two upright thirds on the left, right third mirrored.
     */
    protected void drawMirrorThreeMixed(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        // x becomes 1-0.3333x, so x = 0 lands at 1 and x = 1 at 0.6667: the right third, reversed.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-.5f);
        matrixState.scaleX(0.3333f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Middle third upside down, outer thirds upright.
     */
    protected void drawMirrorThreeY(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        // y becomes 1-y over the full height, while x becomes (x+1) x 0.3333, placing the tile in
        // the middle third.
        matrixState.pushMatrix();
        matrixState.translateY(.5f);
        matrixState.rotateX(180f);
        matrixState.translateY(-.5f);
        matrixState.scaleX(0.3333f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        matrixState.translateX(2f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Outer thirds upside down, middle third upright: the reverse of drawMirrorThreeY.
     */
    protected void drawMirrorThreeYFlip(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        // y becomes 1-y and x becomes 0.3333x, giving the left third flipped vertically.
        matrixState.pushMatrix();
        matrixState.translateY(.5f);
        matrixState.rotateX(180f);
        matrixState.translateY(-.5f);
        matrixState.scaleX(0.3333f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        // Same vertical flip, but translateX(2f) gives x = (x+2) x 0.3333, the right third.
        matrixState.pushMatrix();
        matrixState.translateY(.5f);
        matrixState.rotateX(180f);
        matrixState.translateY(-.5f);
        matrixState.scaleX(0.3333f);
        matrixState.translateX(2f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Four quarters mirrored around (0.5, 0.5), where every tile shows the image's (1, 1) corner.
     * The upright tile sits at x, y 0..0.5, and each other tile reverses the axis it lies across
     * from it.
     */
    protected void drawMirrorFourQuad(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        // x becomes 1-0.5x (0.5..1, reversed) and y becomes 0.5y: the quarter next to the upright
        // one, mirrored left to right.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        // 顺时针旋转180
        matrixState.pushMatrix();
        // x becomes 1-0.5x and y becomes 1-0.5y, filling the diagonal quarter x, y 0.5..1.
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateY(180f);
        matrixState.rotateX(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        // x becomes 0.5x and y becomes 1-0.5y: the quarter at x 0..0.5, y 0.5..1, flipped
        // vertically.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateX(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * The same four-way mirror, but translateX(1f) before the halving moves the upright tile to x
     * 0.5..1, y 0..0.5. The tiles meet at (0.5, 0.5) on the image's (0, 1) corner.
     */
    protected void drawMirrorFourQuadFlip(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        // x becomes (1-x)/2, covering 0..0.5 reversed, and y becomes 0.5y.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);


        // x becomes (1-x)/2 and y becomes 1-0.5y: the diagonal quarter, turned half round.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateY(180f);
        matrixState.rotateX(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        // x becomes (x+1)/2 and y becomes 1-0.5y: the quarter at x, y 0.5..1, flipped vertically.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateX(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Draws four quarter tiles. The upright tile sits at x, y 0.5..1, since both axes become
     * (v+1)/2, and the tiles meet at (0.5, 0.5) on the image's (0, 0) corner.
     */
    protected void drawMirrorNineTiles(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);


        // x becomes (1-x)/2 and y becomes (y+1)/2: the quarter at x 0..0.5, y 0.5..1, mirrored
        // left to right.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);


        // x becomes (1-x)/2 and y becomes (1-y)/2: the quarter at 0..0.5 on both axes, turned half
        // round.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateY(180f);
        matrixState.rotateX(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);


        // x becomes (x+1)/2 and y becomes (1-y)/2: the quarter at x 0.5..1, y 0..0.5, flipped
        // vertically.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateX(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

    }


    /**
     * Four quarters, with the upright tile at x 0..0.5, y 0.5..1; the tiles meet at (0.5, 0.5) on
     * the image's (1, 0) corner.
     */
    protected void drawMirrorSixYTiles(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);


        // x becomes 1-0.5x and y becomes (y+1)/2: the quarter at x, y 0.5..1, mirrored left to
        // right.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);


        // x becomes 1-0.5x and y becomes (1-y)/2: the quarter at x 0.5..1, y 0..0.5, turned half
        // round.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateY(180f);
        matrixState.rotateX(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);


        // x becomes 0.5x and y becomes (1-y)/2: the quarter at 0..0.5 on both axes, flipped
        // vertically.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateX(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Two identical rows, each with its left quarter mirrored and its right quarter upright,
     * meeting at x = 0.5 on the image's x = 0 edge. No row is flipped, so at y = 0.5 the image's y
     * = 1 edge touches its y = 0 edge.
     */
    protected void drawMirrorSixMixed(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);


        // x becomes (1-x)/2 and y becomes 0.5y: the left quarter of the y 0..0.5 row.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);


        // Both axes become (v+1)/2: the upright quarter at x, y 0.5..1.
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);


        // x becomes (1-x)/2 and y becomes (y+1)/2: the mirrored left quarter of the y 0.5..1 row.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * The rows differ. Row y 0.5..1 is mirrored on the left and upright on the right, with its
     * seam on the image's x = 0 edge. Row y 0..0.5 is upright on the left and mirrored on the
     * right, with its seam on the x = 1 edge.
     */
    protected void drawMirrorSixYMixed(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        // No shift: x becomes 0.5x and y becomes 0.5y, an upright quarter at 0..0.5 on both axes.
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        // Without shifts after the halving, x becomes 1-0.5x and y becomes 0.5y: the quarter at x
        // 0.5..1, y 0..0.5, mirrored.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * The row pattern of drawMirrorSixYMixed with its rows swapped. Row y 0..0.5 is mirrored on
     * the left and upright on the right; row y 0.5..1 is upright on the left and mirrored on the
     * right.
     */
    protected void drawMirrorFourTiles(float time, IDraw draw) {
        GLES30.glUseProgram(programId);
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        // x becomes (1-x)/2 and y becomes 0.5y: the mirrored left quarter of the y 0..0.5 row.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);


        // x becomes 0.5x and y becomes (y+1)/2: the upright left quarter of the y 0.5..1 row.
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);

        // x becomes 1-0.5x and y becomes (y+1)/2: the mirrored right quarter of the y 0.5..1 row.
        matrixState.pushMatrix();
        matrixState.translateX(.5f);
        matrixState.translateY(.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-.5f);
        matrixState.translateY(-.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(mvpMatrixLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vertexArrays[0]);
        draw.draw(textureLocation);
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4);
    }


    // Each mode draws the texture in a different mirrored tile layout
    @Override
    public void render(float time) {
        // The base pass runs first, so this frame's tiles are drawn after whatever it produces.
        super.render(time);
        // mode is compared with one value per branch. A value outside 1..20 matches nothing, so
        // only the base pass runs. Each branch passes the same texture as its IDraw, so onCreate
        // must have run before the first frame.
        if (mode == 1) {
            drawMirrorTwoX(time, texture);
        } else if (mode == 2) {
            drawMirrorTwoOffset(time, texture);
        } else if (mode == 3) {
            drawMirrorTwoScaled(time, texture);
        } else if (mode == 4) {
            drawMirrorTwoYRotate(time, texture);
        } else if (mode == 5) {
            drawMirrorTwoYMix(time, texture);
        } else if (mode == 6) {
            drawMirrorTwoYFlip(time, texture);
        } else if (mode == 7) {
            drawMirrorTwoYCorner(time, texture);
        } else if (mode == 8) {
            drawMirrorTwoYStack(time, texture);
        } else if (mode == 9) {
            drawMirrorThreeSimple(time, texture);
        } else if (mode == 10) {
            drawMirrorThreeRowX(time, texture);
        } else if (mode == 11) {
            drawMirrorThreeMixed(time, texture);
        } else if (mode == 12) {
            drawMirrorThreeY(time, texture);
        } else if (mode == 13) {
            drawMirrorThreeYFlip(time, texture);
        } else if (mode == 14) {
            drawMirrorFourQuad(time, texture);
        } else if (mode == 15) {
            drawMirrorFourQuadFlip(time, texture);
        } else if (mode == 16) {
            drawMirrorNineTiles(time, texture);
        } else if (mode == 17) {
            drawMirrorSixYTiles(time, texture);
        } else if (mode == 18) {
            drawMirrorSixMixed(time, texture);
        } else if (mode == 19) {
            drawMirrorFourTiles(time, texture);
        } else if (mode == 20) {
            drawMirrorSixYMixed(time, texture);
        }
    }


    /**
     * Passes straight through to AbsRender with the same path and listener.
     */
    @Override
    public void startRecord(String path, MediaRecord.OnRecordFinishListener onRecordFinishListener) {
        super.startRecord(path, onRecordFinishListener);
    }

    /**
     * Passes straight through to AbsRender.
     */
    @Override
    public void stopRecord() {
        super.stopRecord();
    }

    /**
     * Only stores the number and requests a frame; the new layout appears on the next render call.
     * surfaceView must be set before the first call.
     */
    public void setMode(int mode) {
        this.mode = mode;
        surfaceView.requestRender();
    }
}
