/*
 * Adjusts image contrast on the GPU. An OpenGL ES 3.0 shader draws the input texture onto a unit
 * quad and scales each RGB channel around mid-gray 0.5 by a uniform factor. onCreate has to run
 * first with a current GL context: it builds the program, looks up the uniform and attribute
 * locations, uploads quad positions and texture coordinates into two buffers, and records them in
 * one vertex array object. draw reuses that VAO, sets the matrix from the inherited matrixState
 * and the current contrastF, and issues a four-vertex triangle strip. onDestroy frees the program,
 * the VAO and the buffers.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 对比度调节
 */
public class ContrastFilter extends AbsFrameFilter {
    private static final String VERTEX = "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";
    /**
     * Each channel becomes (c - 0.5) * contrast + 0.5 while alpha is kept. For example, c = 0.8
     * with contrast 0.5 gives 0.65, contrast 1.0 leaves the colour unchanged, and contrast 0.0
     * turns every pixel to 0.5 gray.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "uniform float contrast;\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "    vec4 nColor = texture(sTexture, vTextureCoord);//进行纹理采样,拿到当前颜色\n" +
            "    fragColor=vec4(((nColor.rgb - vec3(0.5)) * contrast + vec3(0.5)), nColor.w);\n" +
            "}\n";
    /**
     * Program and location handles stay valid only between onCreate and onDestroy.
     */
    private int program;
    private int uMVPMatrix;
    private int aPosition;
    private int sTexture;
    private int aTexColor;
    private int contrast;
    /**
     * Holds two buffer names: index 0 for vertex positions (three floats each) and index 1 for
     * texture coordinates (two floats each).
     */
    private int[] pointBuff = {0, 0};
    private int[] vao = {0};
    /**
     * Default factor 0.5 halves the distance of each channel from mid-gray until setContrast
     * changes it.
     */
    private float contrastF = 0.5f;

    @Override
    protected void draw(float position, IDraw draw) {
        // The program must be current before setting uniforms, because glUniform calls apply to
        // the program in use.
        GLES20.glUseProgram(program);

        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        // The factor is read at every draw, so a setContrast call takes effect on the next frame.
        Util.setUniform(contrast, new float[]{contrastF});

        // Binding the VAO restores both attribute pointers recorded in onCreate without rebinding
        // the buffers.
        GLES30.glBindVertexArray(vao[0]);

        // Passes the sampler location to the supplied IDraw before the quad is drawn.
        draw.draw(sTexture);

        // 绘制三角形的数量，会自动去绑定的VBO中取出相应的数据，赋值给顶点着色器中对应的
        // 有的变量，这样就可以去执行顶点着色器和片元着色器了
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // 在这个方法调用之前，上面的GLES30.glDrawArrays 都不是真正的开始取渲染
        // 这个在缓冲区渲染一个画面，所有的开始往纹理上渲染
        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Locations must come from this program. Any later glUniform call targets whichever
        // program is in use.
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        contrast = Util.getUniformLocation(program, "contrast");

        sTexture = Util.getUniformLocation(program, "sTexture");

        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        //需要渲染的各个面
        float[] VBO = {
                //正面(前)与顶点坐标
                0, 1, 0.0f,
                0, 0, 0.0f,
                1, 1, 0.0f,
                1, 0, 0.0f
        };
        //创建顶点buffer
        GLES20.glGenBuffers(2, pointBuff, 0);
        //顶点buffer中第一个填充顶点坐标
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[0]);
        //帮顶点坐标分配一块显存，等待后面准备渲染的数据直接塞到刚刚分配的地方
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, VBO.length * 4, Util.createBuffer(VBO), GLES30.GL_STATIC_DRAW);

        // The texture coordinates match the x,y positions, so the texture maps one-to-one onto the
        // 0..1 quad.
        VBO = new float[]{
                0, 1,
                0, 0,
                1, 1,
                1, 0,
        };
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        // 8 floats × 4 bytes = 32 bytes.
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, VBO.length * 4, Util.createBuffer(VBO), GLES30.GL_STATIC_DRAW);

        //取消绑定
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);
        //创建vao
        GLES30.glGenVertexArrays(1, vao, 0);
        //绑定vao
        GLES30.glBindVertexArray(vao[0]);
        //激活指定位置属性的数组，纹理坐标系的数组和顶点坐标的数组
        Util.enableVertexAttribArray(aPosition);
        // Both enables are stored in the VAO because it is bound at this point.
        Util.enableVertexAttribArray(aTexColor);
        //顶点buffer的第二个存储的是纹理坐标系数据
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[0]);
        // Stride 3 * 4 = 12 bytes per vertex. The pointer captures pointBuff[0], which is bound
        // just before it, so this bind must come first.
        GLES30.glVertexAttribPointer(aPosition, 3, GLES30.GL_FLOAT, false, 3 * 4, 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        // Stride 8 bytes. This attribute captures pointBuff[1] instead of the position buffer.
        GLES30.glVertexAttribPointer(aTexColor, 2, GLES30.GL_FLOAT, false, 2 * 4, 0);

        // Unbinding the VAO afterwards stops later buffer or attribute calls from changing its
        // recorded state.
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);
        ////vao取消绑定，以后再用。
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the GL names created in onCreate, so the same context must still be current.
        GLES30.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES30.glDeleteBuffers(2, pointBuff, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Values above 1 stretch the colours away from gray, and values below 1 pull them toward gray.
     */
    public void setContrast(float contrastF) {
        this.contrastF = contrastF;
    }
}
