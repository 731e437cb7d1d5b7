/*
 * Renders one bitmap texture as two, three or four copies of a unit quad, placed side by side,
 * stacked or in a 2x2 grid, with some copies mirrored or flipped, and the layout picked by the
 * integer type (1 to 20). onCreate, on the GL thread, compiles a pass-through shader pair, uploads
 * the quad's positions and texture coordinates into two buffers and records their attribute layout
 * in one vertex array object. Each frame render calls the base class and then the drawN method for
 * type; each drawN builds a per-copy matrix on matrixState, uploads it to uMVPMatrix and draws the
 * same quad again. setSurfaceView must come before setType or setBitmap, which use the surface
 * view to request redraws, and onDestroy frees the GL objects that onCreate made.
 */
package com.caldetra.image.processing.mirror;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLSurfaceView;

import com.tortazo.special.effects.camera.MediaRecord;
import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.draw.Texture;
import com.tortazo.special.effects.renders.AbsRender;
import com.tortazo.special.effects.utils.Util;

/**
 * @desc 镜像
 */
public class MirrorImageFilter extends AbsRender {
    /**
     * Created in onCreate, so it is null before then; setBitmap checks it to decide whether to
     * upload at once or leave the bitmap for onCreate.
     */
    private Texture texture;
    /**
     * Set by setSurfaceView; setType and setBitmap post work and redraw requests through it.
     */
    private GLSurfaceView surfaceView;
    /**
     * Last bitmap passed to setBitmap, kept so onCreate can load it if it arrived before the
     * texture existed.
     */
    private Bitmap bitmap;
    /**
     * Handles returned by Util for the linked program and its two uniforms; they are valid only in
     * the GL context where onCreate ran.
     */
    private int uMVPMatrix, sTexture, program;
    /**
     * Layout selector read by render; it starts at 1, the two-copy half-width layout of draw1, and
     * any value outside 1 to 20 leaves this class drawing nothing.
     */
    private int type = 1;
    /**
     * Attribute locations for the position and texture coordinate inputs of the vertex shader.
     */
    private int aPosition, aTexColor;

    /**
     * Stores the layout and asks for a redraw, so surfaceView must already be set; the new value
     * takes effect the next time render runs.
     */
    public void setType(int type) {
        this.type = type;
        surfaceView.requestRender();
    }

    /**
     * 点坐标个纹理坐标的索引
     */
    private int[] pointBuff = new int[]{0, 0};
    /**
     * Single vertex array object name, filled in by glGenVertexArrays in onCreate and bound before
     * every draw.
     */
    private int[] vao = new int[]{0};

    //背景颜色
    @Override
    public int backgroundColor() {
        return super.backgroundColor();
    }

    //顶点着色器
    private static final String VERTEX = "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";
    //片段着色器
    private static final String FRAGMENT = "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "    fragColor=texture(sTexture, vTextureCoord);\n" +
            "}\n";

    /**
     * Must run on the GL thread with an OpenGL ES 3.0 context current, since the shaders declare
     * version 300 es and the vertex array calls are GLES30.
     */
    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // The uniform and attribute names looked up below must match the declarations in VERTEX
        // and FRAGMENT, or the lookups find nothing.
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        // A new texture object each time onCreate runs; a bitmap stored earlier by setBitmap,
        // while texture was still null, is loaded into it here.
        texture = new Texture();
        if (bitmap != null) {
            texture.setBitmap(bitmap);
        }
        //正面
        float[] square = new float[]{
                0f, 1f, 0f, 0f, 0f, 0f,
                1f, 1f, 0f, 1f, 0f, 0f
        };
        // The four vertices are (0,1), (0,0), (1,1), (1,0) at z = 0, a unit square in
        // triangle-strip order, and each texture coordinate equals its vertex's x and y, so image
        // point (s,t) lands at (x,y) and any transform that flips the quad flips the picture with
        // it.
        float[] squareST = new float[]{
                0f, 1f,
                0f, 0f,
                1f, 1f,
                1f, 0f
        };
        //绑定索引
        GLES20.glGenBuffers(2, pointBuff, 0);
        // Buffer 0 gets the 12 position floats and buffer 1 the 8 texture floats; sizes are in
        // bytes at 4 per float, so 48 and 32.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, square.length * 4,
                Util.createBuffer(square), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, squareST.length * 4,
                Util.createBuffer(squareST), GLES20.GL_STATIC_DRAW);
        // Unbinds the array buffer once both uploads are done; the data stays in the buffer
        // objects.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        //创建VAO
        GLES30.glGenVertexArrays(1, vao, 0);
        // While this VAO is bound, the enable and pointer calls below are recorded into it, so
        // each draw only has to bind vao[0] instead of repeating the setup.
        GLES30.glBindVertexArray(vao[0]);
        //启用顶点的索引
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        //绑定VAO
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // Each pointer call captures the buffer bound at that moment, which is why pointBuff[0] is
        // bound before the position layout (3 floats, 12-byte stride, offset 0) and pointBuff[1]
        // before the texture layout (2 floats, 8-byte stride).
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 2 * 4, 0);
        // Unbinding the array buffer does not detach the buffers captured by the pointer calls;
        // unbinding the VAO afterwards keeps later buffer or attribute calls elsewhere from
        // changing it.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES30.glBindVertexArray(0);
    }

    /**
     * Frees the program, texture, vertex array and both buffers, so it must run on the GL thread;
     * the int handles keep their old values, so draws after this would use deleted names until
     * onCreate runs again.
     */
    @Override
    public void onDestroy() {
        GLES20.glDeleteProgram(program);
        // texture is null only if onCreate never ran.
        if (texture != null) {
            texture.destroy();
        }
        //一次性删除所有VA0对象
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES20.glDeleteBuffers(2, pointBuff, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void startRecord(String filePath, MediaRecord.OnRecordFinishListener onRecordFinishListener) {
        super.startRecord(filePath, onRecordFinishListener);
    }

    @Override
    public void stopRecord() {
        super.stopRecord();
    }

    /**
     * Called per frame on the GL thread; time is passed through to the drawN methods but none of
     * them reads it.
     */
    @Override
    public void render(float time) {
        super.render(time);
        // A chain of equality checks on type; the same texture is passed to whichever drawN
        // matches, and a type with no match draws nothing beyond what super.render does.
        if (type == 1) {
            draw1(time, texture);
        } else if (type == 2) {
            draw2(time, texture);
        } else if (type == 3) {
            draw3(time, texture);
        } else if (type == 4) {
            draw4(time, texture);
        } else if (type == 5) {
            draw5(time, texture);
        } else if (type == 6) {
            draw6(time, texture);
        } else if (type == 7) {
            draw7(time, texture);
        } else if (type == 8) {
            draw8(time, texture);
        } else if (type == 9) {
            draw9(time, texture);
        } else if (type == 10) {
            draw10(time, texture);
        } else if (type == 11) {
            draw11(time, texture);
        } else if (type == 12) {
            draw12(time, texture);
        } else if (type == 13) {
            draw13(time, texture);
        } else if (type == 14) {
            draw14(time, texture);
        } else if (type == 15) {
            draw15(time, texture);
        } else if (type == 16) {
            draw16(time, texture);
        } else if (type == 17) {
            draw17(time, texture);
        } else if (type == 18) {
            draw18(time, texture);
        } else if (type == 19) {
            draw19(time, texture);
        } else if (type == 20) {
            draw20(time, texture);
        }
    }

    /**
     * Two half-width copies: the first at x 0..0.5 as is, the second mirrored left to right into x
     * 0.5..1, so the two halves meet as mirror images along x = 0.5.
     */
    protected void draw1(float time, IDraw iDraw) {
        // Selecting the program in each drawN keeps it independent of whatever program was current
        // before render.
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        // If matrixState composes calls the way android.opengl.Matrix does, the last call before
        // getFinalMatrix moves the vertices first, and every trace below reads the calls from the
        // bottom up; here scaleX(0.5f) squeezes the quad's x range 0..1 to 0..0.5.
        matrixState.scaleX(0.5f);
        // The matrix is uploaded before popMatrix, so restoring the stack straight after does not
        // change this copy, and each copy starts from the same saved matrix instead of stacking on
        // the previous copy's transforms.
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        // Hands the sampler location to the texture object; the 4-vertex strip then draws the quad
        // as two triangles.
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        // Read from the last call back: scaleX gives x 0..0.5, the shifts by -0.5 give x -0.5..0
        // and y -0.5..0.5, rotateY(180f) negates x to 0..0.5 with the picture reversed, and the
        // shifts back land it at x 0.5..1, y 0..1. The shift, rotate, shift-back sandwich is what
        // makes the flip happen about the quad centre instead of the origin.
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Three one-third-width copies with the middle one mirrored left to right. 0.3333f is slightly
     * under one third, so the copies span x 0 to about 0.9999 rather than exactly 1.
     */
    protected void draw10(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        // translateX(1f) then scaleX puts the copy at x 0.3333..0.6666; shifting by -0.5 centres
        // it on 0 (-0.1667..0.1667), rotateY(180f) reverses it in place, and the shift back
        // returns it to the middle slot mirrored.
        matrixState.translateX(0.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-0.5f);
        matrixState.scaleX(0.3333f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第三针
        matrixState.pushMatrix();
        // translateX(2f) acts before the scale, moving the quad to x 2..3, which scaleX(0.3333f)
        // maps to 0.6666..0.9999, the right-hand third.
        matrixState.scaleX(0.3333f);
        matrixState.translateX(2f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Same three thirds as draw10, but with the right-hand copy mirrored instead of the middle
     * one.
     */
    protected void draw11(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第三针
        matrixState.pushMatrix();
        // With no slot translate the scaled copy sits at x 0..0.3333; mirroring about x = 0.5 maps
        // it to 0.6667..1, so this flip also moves it into the right-hand third.
        matrixState.translateX(0.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-0.5f);
        matrixState.scaleX(0.3333f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Three thirds with the middle copy flipped top to bottom (y becomes 1 - y) and the outer two
     * unchanged.
     */
    protected void draw12(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        // rotateX(180f) between shifts of y by 0.5 and -0.5 flips about y = 0.5; since y already
        // spans 0..1 the copy stays in place and only its picture turns over, while the x scale
        // and translate put it in the middle third.
        matrixState.translateY(0.5f);
        matrixState.rotateX(180f);
        matrixState.translateY(-0.5f);
        matrixState.scaleX(0.3333f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第三针
        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        matrixState.translateX(2f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Three thirds with the outer two copies flipped in y and the middle one unchanged; the flip
     * is written first, so it acts last, after the copy is already in its slot, and since it
     * touches only y the slot is kept.
     */
    protected void draw13(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        matrixState.translateY(0.5f);
        matrixState.rotateX(180f);
        matrixState.translateY(-0.5f);
        matrixState.scaleX(0.3333f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第三针
        matrixState.pushMatrix();
        matrixState.translateY(0.5f);
        matrixState.rotateX(180f);
        matrixState.translateY(-0.5f);
        matrixState.scaleX(0.3333f);
        matrixState.translateX(2f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Four quarter-size copies in a 2x2 grid: x 0..0.5, y 0..0.5 as is; x 0.5..1, y 0..0.5
     * mirrored in x; x 0.5..1, y 0.5..1 turned 180 degrees; x 0..0.5, y 0.5..1 flipped in y. Each
     * flip sends the base quarter to the opposite quadrant along the flipped axis.
     */
    protected void draw14(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        // A flip about (0.5, 0.5) in x only: the base quarter at x 0..0.5 goes to -0.5..0, is
        // negated to 0..0.5 and shifted to 0.5..1, while y returns to 0..0.5.
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第三针
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        // Both rotations together negate x and y, a half turn about (0.5, 0.5), so the quarter
        // lands at x 0.5..1, y 0.5..1 with the picture upside down and reversed.
        matrixState.rotateY(180f);
        matrixState.rotateX(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第四针
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        // rotateX alone flips y about 0.5, moving the quarter to y 0.5..1 while x stays at 0..0.5.
        matrixState.rotateX(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Same four transforms as draw14, but each call list ends with translateX(1f), so the base
     * quarter starts at x 0.5..1, y 0..0.5 and each flip in x sends it to the x 0..0.5 column; the
     * grid comes out as draw14's mirrored left to right.
     */
    protected void draw15(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        // translateX(1f) acts before the scale: x 1..2 becomes 0.5..1.
        matrixState.translateX(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第三针
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180f);
        matrixState.rotateX(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第四针
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateX(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Same four transforms with both translateX(1f) and translateY(1f): the unflipped copy sits at
     * x 0.5..1, y 0.5..1, the x-mirrored one at x 0..0.5, y 0.5..1, the half-turned one at x
     * 0..0.5, y 0..0.5 and the y-flipped one at x 0.5..1, y 0..0.5.
     */
    protected void draw16(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第三针
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180f);
        matrixState.rotateX(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第四针
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateX(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Same four transforms with only translateY(1f): the unflipped copy at x 0..0.5, y 0.5..1, the
     * x-mirrored one at x 0.5..1, y 0.5..1, the half-turned one at x 0.5..1, y 0..0.5 and the
     * y-flipped one at x 0..0.5, y 0..0.5.
     */
    protected void draw17(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第三针
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180f);
        matrixState.rotateX(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第四针
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateX(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Four quarters with no y flips: two unflipped copies in the x 0.5..1 column (y 0..0.5 and
     * 0.5..1) and two x-mirrored copies in the x 0..0.5 column, so each row is a mirror pair
     * meeting at x = 0.5.
     */
    protected void draw18(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第三针
        matrixState.pushMatrix();
        // The first copy's transform plus translateY(1f), which puts it in the y 0.5..1 row.
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第四针
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Two mirror-pair rows, arranged unlike draw18: in the y 0..0.5 row the unflipped copy is at x
     * 0.5..1 and its mirror at 0..0.5, and in the y 0.5..1 row the unflipped copy is at x 0..0.5
     * and its mirror at 0.5..1, so the unflipped copies sit on a diagonal.
     */
    protected void draw19(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第三针
        matrixState.pushMatrix();
        // Without translateX the unflipped copy stays at x 0..0.5; translateY(1f) before the scale
        // puts it at y 0.5..1.
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第四针
        matrixState.pushMatrix();
        // The mirror of that copy: x 0..0.5 shifted to -0.5..0, negated and moved back lands at
        // 0.5..1, still at y 0.5..1.
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Two half-width copies, the unflipped one at x 0.5..1 and a mirrored one at x 0..0.5. The
     * mirror has no translateX(-0.5f) before the rotation: reading back, x 0..0.5 is negated to
     * -0.5..0 and translateX(0.5f) returns it to 0..0.5, so the copy is reversed in place; the y
     * shifts cancel because rotateY leaves y unchanged.
     */
    protected void draw2(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        matrixState.scaleX(0.5f);
        // translateX(1f) acts first, so x 1..2 scaled by 0.5 gives 0.5..1.
        matrixState.translateX(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180f);
        matrixState.translateY(-0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Mirror-pair rows again: in the y 0.5..1 row the unflipped copy is at x 0.5..1 and its mirror
     * at 0..0.5, and in the y 0..0.5 row the unflipped copy is at x 0..0.5 and its mirror at
     * 0.5..1.
     */
    protected void draw20(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第三针
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第四针
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Two unflipped half-width copies side by side, at x 0..0.5 and 0.5..1.
     */
    protected void draw3(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Two half-width copies: at x 0.5..1 a copy flipped in y about 0.5, and at x 0..0.5 a copy
     * reversed in x the same way as in draw2.
     */
    protected void draw4(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        // Read back: x 1..2 scales to 0.5..1; the x shifts cancel because rotateX leaves x alone,
        // while y goes to -0.5..0.5, is negated and returns to 0..1 turned over.
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateX(180f);
        matrixState.translateX(-0.5f);
        matrixState.translateY(-0.5f);
        matrixState.scaleX(0.5f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        matrixState.translateX(0.5f);
        matrixState.translateY(0.5f);
        matrixState.rotateY(180f);
        matrixState.translateY(-0.5f);
        matrixState.scaleX(0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Two half-height copies: unflipped at y 0.5..1, and a y-flipped one at y 0..0.5.
     */
    protected void draw5(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        // y 1..2 scales to 0.5..1, shifts to 0..0.5, is negated to -0.5..0 and shifts back to
        // 0..0.5, so the flip also moves the copy into the other half.
        matrixState.translateY(0.5f);
        matrixState.rotateX(180f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Two half-height copies: unflipped at y 0..0.5 and flipped into y 0.5..1, the reverse
     * arrangement of draw5.
     */
    protected void draw6(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        matrixState.translateY(0.5f);
        matrixState.rotateX(180f);
        matrixState.translateY(-0.5f);
        matrixState.scaleY(0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Two half-height copies: unflipped at y 0..0.5 and, at y 0.5..1, one given both flips, a half
     * turn about (0.5, 0.5).
     */
    protected void draw7(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        // The two rotations sit back to back between matching shifts, so x and y are both negated
        // about 0.5; x 0..1 stays in place reversed and y 0..0.5 moves to 0.5..1.
        matrixState.translateY(0.5f);
        matrixState.translateX(0.5f);
        matrixState.rotateX(180f);
        matrixState.rotateY(180f);
        matrixState.translateY(-0.5f);
        matrixState.translateX(-0.5f);
        matrixState.scaleY(0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Two unflipped half-height copies stacked at y 0..0.5 and 0.5..1.
     */
    protected void draw8(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        matrixState.scaleY(0.5f);
        matrixState.translateY(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }


    /**
     * Three unflipped one-third-width copies at x 0..0.3333, 0.3333..0.6666 and 0.6666..0.9999;
     * the offsets 1f and 2f count in slot widths because they act before the scale.
     */
    protected void draw9(float time, IDraw iDraw) {
        GLES20.glUseProgram(program);
        //第一针
        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第二针
        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        matrixState.translateX(1f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        //第三针
        matrixState.pushMatrix();
        matrixState.scaleX(0.3333f);
        matrixState.translateX(2f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        GLES30.glBindVertexArray(vao[0]);
        iDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /**
     * Always stores the bitmap for a later onCreate; once the texture exists, the upload is queued
     * onto the GL thread with queueEvent, since texture calls need the GL context, and a redraw
     * request follows it. surfaceView must be set first whenever texture is non-null.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (texture != null) {
            // The lambda captures the bitmap argument rather than reading the field, so a later
            // setBitmap does not change what this queued upload loads.
            surfaceView.queueEvent(() -> {
                texture.setBitmap(bitmap);
                surfaceView.requestRender();
            });
        }
    }

    /**
     * Must be called before setType, and before setBitmap once onCreate has run, since both
     * dereference this view.
     */
    public void setSurfaceView(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }
}
