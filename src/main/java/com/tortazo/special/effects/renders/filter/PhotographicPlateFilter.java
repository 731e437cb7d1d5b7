/*
 * Renders a colour negative of an input texture onto a unit quad with an OpenGL ES 3.0 program.
 * onCreate compiles the shaders, looks up their uniform and attribute locations, uploads the
 * quad's positions and texture coordinates into two buffers, and records their layout in a VAO.
 * draw then reuses that program and VAO on every frame, and onDestroy deletes them. onCreate must
 * therefore run on the GL context before the first draw, and draw must not run after onDestroy.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

public class PhotographicPlateFilter extends AbsFrameFilter{

    /**
     * Passes each texture coordinate through unchanged and places the vertex with the final
     * matrix, so the matrix state alone decides where the unit quad lands.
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
    /**
     * Inverts each channel as 1 minus its value and keeps alpha, e.g. (0.2, 0.5, 1.0) becomes
     * (0.8, 0.5, 0.0).
     */
    private static final String FRAGMENT =
            "#version 300 es\n" +
                    "#define PI 3.1415926\n" +
                    "precision highp float;\n" +
                    "in vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;\n" +
                    "out vec4 fragColor;\n\n" +
                    "\n" +
                    "void main() {\n" +
                    "    fragColor = texture(sTexture, vTextureCoord);\n" +
                    "    fragColor = vec4((vec3(1.0f) - fragColor.rgb), fragColor.w);\n" +
                    "}";
    private int program;
    private float time;
    private int sTexture;
    private int uMVPMatrix;
    private int aPosition;
    private int aTexColor;
    private int[] pointBuff = new int[]{0,0};
    private int[] vao = new int[]{0};


    @Override
    protected void draw(float frameTime, IDraw draw) {
        time+=frameTime;
        GLES20.glUseProgram(program);
        // The matrix is read again on every frame, so a change to the matrix state shows on the
        // next draw without rebuilding anything.
        Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(),4);
        GLES30.glBindVertexArray(vao[0]);
        // The sampler location is handed to the IDraw after the program and VAO are bound and
        // before glDrawArrays, so anything it sets applies to this program for this draw.
        draw.draw(sTexture);
        // Four vertices in strip order form two triangles that cover the whole unit square.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX,FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        // Unit square from (0,0) to (1,1) at z = 0, ordered top-left, bottom-left, top-right,
        // bottom-right so a triangle strip covers it; the texture coordinates below use the same
        // order and values, mapping the texture one to one.
        float[] SQUARE_SIZE = {
                0.0f , 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f,
                1.0f , 1.0f, 0.0f,
                1.0f, 0.0f, 0.0f
        };
        float[] TEXTURE_SQUARE_SIZE = {
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.0f,
        };
        // 绑定缓冲
        GLES20.glGenBuffers(2, pointBuff, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        // Byte size is float count times 4: here 12 × 4 = 48 bytes, and the texture buffer holds 8
        // × 4 = 32.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, SQUARE_SIZE.length * 4, Util.createBuffer(SQUARE_SIZE), GLES20.GL_STATIC_DRAW);
        //绑定纹理缓冲
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, TEXTURE_SQUARE_SIZE.length * 4, Util.createBuffer(TEXTURE_SQUARE_SIZE), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        //创建VAO缓冲
        GLES30.glGenVertexArrays(1, vao,0);
        //绑定VAO
        GLES30.glBindVertexArray(vao[0]);

        // The bound VAO captures these enables and the pointer calls below, which is why they come
        // after glBindVertexArray.
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // Stride 12 is three 4-byte floats, and the texture pointer uses 8 for two. Each pointer
        // keeps the buffer bound at that moment, so unbinding GL_ARRAY_BUFFER afterwards leaves
        // the VAO intact.
        GLES20.glVertexAttribPointer(aPosition,3,GLES20.GL_FLOAT,false,12,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2,GLES20.GL_FLOAT, false, 8, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // Unbinding the VAO keeps later buffer or attribute calls elsewhere from changing its
        // recorded state.
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Releases the objects made in onCreate; draw would use deleted names until onCreate runs
        // again.
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1,vao,0);
        GLES20.glDeleteBuffers(2, pointBuff,0);
    }

    @Override
    public void onPause() {
        // Only delegates, so the GL objects survive pause and resume and are freed only in
        // onDestroy.
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
