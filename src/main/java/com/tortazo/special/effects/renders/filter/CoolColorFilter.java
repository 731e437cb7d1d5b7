/*
 * Gives the image a cooler tint by adding 0.3 to the blue channel of every sampled pixel, using an
 * OpenGL ES 3.0 program drawn over a unit quad. onCreate must run with a current GL context before
 * draw. It compiles the shaders, looks up locations, uploads positions and texture coordinates
 * into two buffers, and captures their attribute layout in a VAO. draw makes the program current,
 * sets the matrix from matrixState, binds the VAO, lets the IDraw attach the sampler and draws
 * four strip vertices. onDestroy releases the program, VAO and buffers.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

public class CoolColorFilter extends AbsFrameFilter {
    /**
     * uv具体使用的值范围是0.0-1.0
     */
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
     * Only blue changes. For example, a pixel (0.4, 0.5, 0.5, 1.0) becomes (0.4, 0.5, 0.8, 1.0),
     * while red, green and alpha pass through.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "    vec4 nColor = texture(sTexture, vTextureCoord);//进行纹理采样,拿到当前颜色\n" +
            "    fragColor=nColor+vec4(0.0,0.0,0.3,0.0);\n" +
            "}\n";
    /**
     * Handles are set in onCreate and are meaningless before it runs.
     */
    private int program;
    private int uMVPMatrix;
    private int aPosition;
    private int sTexture;
    private int aTexColor;
    /**
     * Two buffer names: index 0 for 3-float positions, index 1 for 2-float texture coordinates.
     */
    private int[] pointBuff = {0, 0};
    private int[] vao = {0};

    @Override
    protected void draw(float position, IDraw draw) {
        // Uniform updates apply to the program in use, so this call comes first.
        GLES20.glUseProgram(program);

        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);

        // Binding the VAO restores the attribute layout recorded in onCreate.
        GLES30.glBindVertexArray(vao[0]);

        // Passes the sampler location to the IDraw before the draw call so the shader has its
        // texture.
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
        // Attribute and uniform names must match those declared in VERTEX and FRAGMENT.
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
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

        // The texture coordinates repeat the quad's x,y values, so the texture fills the quad
        // without flipping.
        VBO = new float[]{
                0, 1,
                0, 0,
                1, 1,
                1, 0,
        };
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        // 8 floats × 4 bytes = 32 bytes of static data.
        GLES30.glBufferData(GLES30.GL_ARRAY_BUFFER, VBO.length * 4, Util.createBuffer(VBO), GLES30.GL_STATIC_DRAW);

        //取消绑定
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);
        //创建vao
        GLES30.glGenVertexArrays(1, vao, 0);
        //绑定vao
        GLES30.glBindVertexArray(vao[0]);
        //激活指定位置属性的数组，纹理坐标系的数组和顶点坐标的数组
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        //顶点buffer的第二个存储的是纹理坐标系数据
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[0]);
        // Stride 12 bytes. The pointer captures pointBuff[0], which is bound on the previous line.
        GLES30.glVertexAttribPointer(aPosition, 3, GLES30.GL_FLOAT, false, 3 * 4, 0);
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, pointBuff[1]);
        // Stride 8 bytes. The pointer captures pointBuff[1].
        GLES30.glVertexAttribPointer(aTexColor, 2, GLES30.GL_FLOAT, false, 2 * 4, 0);

        // Unbinding keeps later buffer calls from changing the recorded layout.
        GLES30.glBindBuffer(GLES30.GL_ARRAY_BUFFER, 0);
        ////vao取消绑定，以后再用。
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the objects made in onCreate. It needs the same current GL context.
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
}
