/*
 * Renders the incoming frame as three side-by-side copies of the same texture. onCreate compiles a
 * pass-through shader pair and looks up its uniform and attribute locations. It then records a
 * unit quad's positions and texture coordinates, from two buffers, into one vertex array object.
 * It needs a current GL context and must finish before any draw. draw reuses that program and
 * vertex array three times, each with a matrix scaled to a third in x and shifted by 0, 1 or 2
 * units. It changes the inherited matrixState only temporarily and restores it after each copy.
 * onDestroy releases the program, vertex array and buffers.
 */
package com.caldetra.image.processing.mirror;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.renders.filter.AbsFrameFilter;
import com.tortazo.special.effects.utils.Util;

/**
 * 镜像滤镜
 */
public class TripleMirrorFilter extends AbsFrameFilter {
    /**
     * Handle of the linked shader program; set in onCreate, bound by draw, deleted in onDestroy.
     */
    private int program;
    /**
     * Two buffer names filled by glGenBuffers: index 0 holds the quad positions, index 1 the
     * texture coordinates.
     */
    private int[] vertexBuffers = {0, 0};
    /**
     * Single vertex array object that stores both attribute bindings, so draw only has to bind it.
     */
    private int[] vertexArray = {0};

    /**
     * Location of uMVPMatrix, rewritten before each of the three copies.
     */
    private int matrixLocation;
    /**
     * Location of the sTexture sampler, handed to the IDraw before each copy.
     */
    private int textureLocation;
    /**
     * Attribute locations for aPosition and aTexColor, used only in onCreate while the vertex
     * array records its pointers.
     */
    private int positionLocation;
    private int texColorLocation;

    /**
     * GLSL ES 3.00 source, so a GLES 3 context is needed; it transforms each quad corner by
     * uMVPMatrix and passes the texture coordinate through unchanged.
     */
    private final static String VERTEX_SHADER_SOURCE = "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";
    /**
     * Writes the sampled texel as is, so the filter changes only where the image lands, not its
     * colors.
     */
    private final static String FRAGMENT_SHADER_SOURCE = "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "    fragColor=texture(sTexture, vTextureCoord);\n" +
            "}\n";

    /**
     * Issues three draws of the same quad with one shared program and vertex array; only the
     * uniform matrix differs between them, so all three copies match in size and content.
     */
    @Override
    protected void draw(float timestamp, IDraw draw) {
        //绑定着色器程序
        GLES20.glUseProgram(program);
        {
            // Saves the matrix so the scale below affects only this copy's uniform.
            matrixState.pushMatrix();
            // Shrinks the copy to about a third of its width along x.
            matrixState.scaleX(0.3333f);

            // Uploads the combined matrix while the scale is still applied; it must come before
            // popMatrix, which discards the scale.
            Util.setUniformMatrix(matrixLocation, matrixState.getFinalMatrix(), 4);

            // Restores matrixState so the next copy starts from the same matrix instead of
            // compounding scales (0.3333 twice would give about 0.111).
            matrixState.popMatrix();

            //绑定VAO
            GLES30.glBindVertexArray(vertexArray[0]);
            //绘制
            draw.draw(textureLocation);
            //绘制
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }

        {
            matrixState.pushMatrix();
            matrixState.scaleX(0.3333f);
            // Moves the second copy one unit along x relative to the first.
            matrixState.translateX(1f);

            Util.setUniformMatrix(matrixLocation, matrixState.getFinalMatrix(), 4);

            matrixState.popMatrix();

            //绑定VAO
            GLES30.glBindVertexArray(vertexArray[0]);
            //绘制
            draw.draw(textureLocation);
            //绘制
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }

        {
            matrixState.pushMatrix();
            matrixState.scaleX(0.3333f);
            // Two units along x puts the third copy past the second, giving offsets 0, 1 and 2
            // across the three draws.
            matrixState.translateX(2f);

            Util.setUniformMatrix(matrixLocation, matrixState.getFinalMatrix(), 4);

            matrixState.popMatrix();

            //绑定VAO
            GLES30.glBindVertexArray(vertexArray[0]);
            //绘制
            draw.draw(textureLocation);
            //绘制
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        }
    }

    /**
     * Builds all GL objects this filter owns; draw binds program and vertexArray[0] without
     * checking them, so this must have completed first.
     */
    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        //程序设置
        {
            // The locations below are looked up on this program, so it has to be created before
            // them.
            program = Util.createProgram(VERTEX_SHADER_SOURCE, FRAGMENT_SHADER_SOURCE);

            //获取uniform位置
            matrixLocation = Util.getUniformLocation(program, "uMVPMatrix");
            textureLocation = Util.getUniformLocation(program, "sTexture");

            //获取属性位置
            positionLocation = Util.getAttribLocation(program, "aPosition");
            texColorLocation = Util.getAttribLocation(program, "aTexColor");
        }

        //生成VBO
        GLES20.glGenBuffers(2, vertexBuffers, 0);
        {
            {
                //顶点坐标
                float[] cubeVertexPositionData = new float[]{
                        0f, 1f, 0f,  // PositionV3
                        0f, 0f, 0f,
                        1f, 1f, 0f,
                        1f, 0f, 0f
                };

                //绑定VBO
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffers[0]);
                //分配数据并与VBO数据关联
                GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 4 * 3 * 4, Util.createBuffer(cubeVertexPositionData), GLES20.GL_STATIC_DRAW);
            }

            {
                //纹理坐标
                float[] rectangleTextrueCoordinate = new float[]{
                        0.0f, 1.0f,     //top left (V2)
                        0.0f, 0.0f,     //bottom left
                        1.0f, 1.0f,     //top right
                        1.0f, 0.0f      //bottom right
                };

                // Texture coordinates repeat the position x and y, so each corner maps to the same
                // texture corner and each copy shows the full texture.
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffers[1]);
                // Size is 4 vertices × 2 floats × 4 bytes = 32 bytes; the position buffer above
                // uses 4 × 3 × 4 = 48.
                GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 4 * 2 * 4, Util.createBuffer(rectangleTextrueCoordinate), GLES20.GL_STATIC_DRAW);
            }

            // Unbinds the array buffer; the vertex array setup below rebinds each buffer right
            // before attaching it.
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        }

        //创建并绑定VAO
        GLES30.glGenVertexArrays(1, vertexArray, 0);
        {
            // While this vertex array is bound, the enable and pointer calls below are stored in
            // it, which is what lets draw restore them with a single bind.
            GLES30.glBindVertexArray(vertexArray[0]);

            //启用对应属性并分配属性数据
            Util.enableVertexAttribArray(positionLocation);
            Util.enableVertexAttribArray(texColorLocation);

            {
                // glVertexAttribPointer captures whichever buffer is bound to GL_ARRAY_BUFFER, so
                // the position buffer must be bound right before its pointer call.
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffers[0]);

                // Three floats per vertex, tightly packed: stride 3 × 4 = 12 bytes from offset 0.
                // The corners, ordered top-left, bottom-left, top-right, bottom-right, form the
                // two triangles of the unit square when drawn as a 4-vertex triangle strip.
                GLES20.glVertexAttribPointer(
                        positionLocation, //int indx：着色器中属性的位置
                        3,  //int size：每个属性的分量(1,2,3,4)
                        GLES20.GL_FLOAT, //int type：属性的类型
                        false, //boolean normalized：是否将数据正规化
                        3 * 4, //int stride：分量的跨距 字节单位
                        0 //int offset：缓冲区中的偏移字节数
                );
            }
            {
                // Switches to the texture-coordinate buffer, so the next pointer call reads from
                // it instead of the position buffer.
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffers[1]);

                // Two floats per vertex, stride 2 × 4 = 8 bytes.
                GLES20.glVertexAttribPointer(texColorLocation, //属性的位置
                        2,  //每个属性的分量(1,2,3,4)
                        GLES20.GL_FLOAT, //属性的类型
                        false, //是否将数据正规化
                        2 * 4, //分量的跨距 字节单位
                        0 //缓冲区中的偏移字节数
                );
            }
            // Unbinding the array buffer here does not detach it from the attributes, because each
            // pointer call already captured its buffer.
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        }

        //解绑VAO
        GLES30.glBindVertexArray(0);
    }

    /**
     * Frees the GL objects made in onCreate; draw must not run after this, since program and
     * vertexArray still hold the deleted names.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vertexArray, 0);
        GLES20.glDeleteBuffers(2, vertexBuffers, 0);
    }
}
