/*
 * Shows a list of bitmaps as a slideshow on a unit quad, changing to the next bitmap each time the
 * summed render deltas pass another whole unit. onCreate compiles the shader program, uploads the
 * quad's positions and texture coordinates into two buffers, and records their layout in a vertex
 * array object. render advances the clock, swaps the texture's bitmap only when the slide index
 * changes, and draws the quad with the inherited matrix state. onDestroy frees the program,
 * texture, vertex array and buffers, so onCreate must have run before render or onDestroy.
 */
package com.tortazo.special.effects.renders;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.Texture;
import com.tortazo.special.effects.utils.Util;

import java.util.List;

public class BaseImageRender extends AbsRender {
    /**
     * Vertex shader: multiplies each position by the MVP matrix and passes the texture coordinate
     * through unchanged.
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
     * Fragment shader: samples the 2D texture at the interpolated coordinate with no further
     * processing.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;//纹理采样器，代表一副纹理\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "    fragColor=texture(sTexture, vTextureCoord);\n" +
            "}\n";

    private int program;
    private int uMVPMatrix;
    private int sTexture;
    private int aPosition,aTexColor;
    private Texture texture;
    private List<Bitmap> bitmaps;
    /**
     * Index of the bitmap currently uploaded; -1 matches no index computed from a non-negative
     * time, so the first render uploads a bitmap.
     */
    private int index = -1;
    /**
     * Running sum of every delta passed to render; its integer part selects the slide.
     */
    private float time = 0;
    /**
     * Cached at construction, so later changes to the list's length are not seen; an empty list
     * makes the modulo in render throw ArithmeticException.
     */
    private int size;
    /**
     * Buffer names: [0] holds the four xyz positions, [1] the four uv coordinates.
     */
    private int[] pointBuff = new int[]{0,0};
    private int[] vao = new int[]{0};

    /**
     * The list is kept by reference, and render reads from it on every slide change.
     */
    public BaseImageRender(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        this.size = bitmaps.size();
    }



    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program,"uMVPMatrix");
        sTexture = Util.getUniformLocation(program,"sTexture");
        this.aPosition = Util.getAttribLocation(program, "aPosition");
        this.aTexColor = Util.getAttribLocation(program, "aTexColor");
        texture = new Texture();
        {
            // 初始化buff
            float[] pointPosition = {
                    0f, 1f, 0,
                    0f, 0f, 0,
                    1f, 1f, 0,
                    1f, 0f, 0
            };
            // Each vertex's uv equals its xy, and the order top-left, bottom-left, top-right,
            // bottom-right makes the strip two triangles covering the unit square.
            float[] textureCoors = {
                    0f, 1f,
                    0f, 0f,
                    1f, 1f,
                    1f, 0f
            };

            // Sizes are length * 4 because each float takes four bytes: 12 position floats give 48
            // bytes, 8 uv floats give 32.
            GLES20.glGenBuffers(2, pointBuff,0);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, pointPosition.length * 4, Util.createBuffer(pointPosition), GLES20.GL_STATIC_DRAW);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, textureCoors.length * 4, Util.createBuffer(textureCoors), GLES20.GL_STATIC_DRAW);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        }

        {
            // 初始化 vao
            GLES30.glGenVertexArrays(1, vao,0);
            // While the VAO is bound, the enabled attributes and their pointers are recorded into
            // it, so render only has to bind vao[0].
            GLES30.glBindVertexArray(vao[0]);

            Util.enableVertexAttribArray(aPosition);
            Util.enableVertexAttribArray(aTexColor);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
            // Each pointer captures the buffer bound at that moment, which is why each buffer is
            // bound right before its pointer call; the stride of 12 bytes is three floats.
            GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, 0);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
            GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 2 * 4, 0);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
            // Unbinding keeps later attribute or buffer calls from changing the recorded layout.
            GLES30.glBindVertexArray(0);
        }
    }

    @Override
    public void onDestroy() {
        GLES20.glDeleteProgram(program);
        texture.destroy();
        GLES30.glDeleteVertexArrays(1,vao,0);
        GLES20.glDeleteBuffers(2,pointBuff,0);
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
    public void render(float delta) {
        super.render(delta);
        time += delta;
        // Truncation picks the slide: a time of 2.7 gives 2.
        int tmpIndex = (int)time;
        // Once time reaches size, one full pass is done and an attached recorder is stopped; the
        // test stays true, so stop is called on every later frame as well.
        if (tmpIndex >= size && mediaRecord != null){
            mediaRecord.stop();
        }
        // Wraps around to loop the slideshow: with 3 bitmaps and time 4.2, 4 % 3 = 1.
        tmpIndex = tmpIndex % size;
        // Uploads only on a slide change rather than every frame.
        if (tmpIndex != index){
            index = tmpIndex;
            texture.setBitmap(bitmaps.get(tmpIndex));
        }

        GLES20.glUseProgram(program);
        // The MVP comes straight from the inherited matrix state, with no per-frame transform
        // added here.
        Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(),4);
        GLES30.glBindVertexArray(vao[0]);

        texture.draw(sTexture); // 绑定纹理

        // Four vertices as a strip make two triangles covering the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4); // 绘制矩形
        GLES20.glFlush();
    }

}
