/*
 * Draws the bound texture three times side by side using one shader program and one vertex array
 * object (VAO). onCreate must run first with the GL context current: it compiles the shaders,
 * looks up the uniform and attribute handles, uploads one quad's positions and texture coordinates
 * into two buffers, and records their layout in the VAO. Each draw call then reuses that program
 * and VAO three times, uploading a matrix with an x scale of 0.3333 and an x offset of 0, 1 or 2.
 * onDestroy deletes the program, VAO and buffers that onCreate made.
 */
package com.caldetra.image.processing.mirror;

import android.content.Context;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.renders.filter.AbsFrameFilter;
import com.tortazo.special.effects.utils.Util;

import static android.opengl.GLES30.*;

public class MirrorImageFilter9 extends AbsFrameFilter {
    //总变换矩阵句柄
    private int uMVPMatrix;
    //绘制的纹理
    private int sTexture;
    //顶点位置句柄
    private int aPosition;
    //纹理位置句柄
    private int aTexColor;
    //点数组
    private int[] pointBuff = new int[]{0, 0};
    //OpenGL绑定的属性
    private int[] vao = new int[]{0};
    /**
     * GL program name set in onCreate; the handle fields above are locations inside this program
     * and mean nothing for any other.
     */
    private int program;

    /**
     * The fragment stage only samples sTexture at the interpolated coordinate, so any placement or
     * sizing of the copies comes from the vertex matrix.
     */
    private static final String FRAGMENT =
            "#version 300 es\n" +
                    "precision mediump float;\n" +
                    "in vec2 vTextureCoord;\n" +//传入的纹理坐标
                    "uniform sampler2D sTexture;//" +
                    "纹理采样器，代表一副纹理\n" +
                    "out vec4 fragColor;\n" +
                    "// 边界值处理\n" +
                    "void main() {\n" +
                    "    fragColor=texture(sTexture, vTextureCoord);\n" +
                    "}\n";

    /**
     * The vertex stage multiplies each position by uMVPMatrix and passes its texture coordinate
     * through unchanged.
     */
    private static final String VERTEX =
            "#version 300 es\n" +
                    "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
                    "in vec3 aPosition;//顶点位置\n" +
                    "in vec2 aTexColor;//顶点纹理坐标\n" +
                    "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
                    "void main(){\n" +
                    "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
                    "    vTextureCoord = aTexColor;\n" +
                    "}";

    @Override
    protected void draw(float time, IDraw draw) {
        glUseProgram(program);
        {
            // The transform is pushed, uploaded and then popped. The uniform keeps this copy's
            // matrix while the stack returns to its earlier state for the next copy.
            matrixState.pushMatrix();
            {
                matrixState.scaleX(0.3333f);
                Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
            }
            matrixState.popMatrix();
            glBindVertexArray(vao[0]);
            draw.draw(sTexture);
            // Four vertices drawn as a strip make two triangles that cover the quad recorded in
            // the VAO.
            glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        }
        {
            matrixState.pushMatrix();
            {
                matrixState.scaleX(0.3333f);
                // Same scale as the first copy plus an x offset of 1.0; the third copy uses 2.0,
                // so the copies differ only in this offset.
                matrixState.translateX(1.0f);
                Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
            }
            matrixState.popMatrix();
            glBindVertexArray(vao[0]);
            draw.draw(sTexture);
            glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        }
        {
            matrixState.pushMatrix();
            {
                matrixState.scaleX(0.3333f);
                matrixState.translateX(2.0f);
                Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
            }
            matrixState.popMatrix();
            glBindVertexArray(vao[0]);
            draw.draw(sTexture);
            glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        }
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        //获取着色器变量索引
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");
        // Creates two buffer names: index 0 holds positions and index 1 holds texture coordinates.
        glGenBuffers(pointBuff.length, pointBuff, 0);
        //处理顶点数据绑定
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[0]);
        // 48 bytes = 4 vertices × 3 floats × 4 bytes. The order (0,1), (0,0), (1,1), (1,0) is what
        // a triangle strip needs to cover the unit square with two triangles.
        glBufferData(GL_ARRAY_BUFFER, 48,
                Util.createBuffer(new float[]{
                        0, 1f, 0,
                        0, 0, 0,
                        1f, 1f, 0,
                        1, 0, 0
                }),
                GL_STATIC_DRAW);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[1]);
        // 32 bytes = 4 vertices × 2 floats × 4 bytes. Each coordinate equals its vertex's x and y,
        // so the whole texture maps onto the quad.
        glBufferData(GL_ARRAY_BUFFER, 32,
                Util.createBuffer(new float[]{
                        0, 1,
                        0, 0,
                        1, 1,
                        1, 0
                }),
                GL_STATIC_DRAW);
        glBindBuffer(GL_ARRAY_BUFFER, 0);

        glGenVertexArrays(1, vao, 0);
        glBindVertexArray(vao[0]);
        // Attribute state set while the VAO is bound is stored in it, which is why draw only needs
        // to bind vao[0].
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[0]);
        // A stride of 12 bytes means 3 floats per vertex. The buffer bound at this call is the one
        // the VAO keeps for this attribute.
        glVertexAttribPointer(aPosition, 3, GL_FLOAT, false,
                4 * 3, 0);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[1]);
        glVertexAttribPointer(aTexColor, 2, GL_FLOAT, false,
                4 * 2, 0);
        // Unbinding GL_ARRAY_BUFFER leaves the recorded pointers intact. Unbinding the VAO
        // afterwards stops later attribute calls from changing it.
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the GL objects made in onCreate, which requires the same GL context to be current.
        glDeleteProgram(program);
        glDeleteVertexArrays(vao.length, vao, 0);
        glDeleteBuffers(pointBuff.length, pointBuff, 0);
    }
}
