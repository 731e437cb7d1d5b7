/*
 * Renders a unit quad through a shader that shifts texture sample points outward or inward inside
 * a ring that grows from the last touch point, giving a water ripple. onCreate builds the program,
 * finds its locations and records the quad in a vertex array object. draw then sets the uniforms
 * each frame, hands lastDraw the sampler location and issues a four-vertex strip. onTouchEvent
 * only moves the ring's centre, and onDestroy frees the program, the vertex array and both
 * buffers, so onCreate must run before draw.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

public class WaterRippleFilter extends AbsFrameFilter {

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
     * The fragment shader scales y by height/width so distances are round in texels. Only inside
     * the band u_Time ± u_Boundary does it move the sample along the ray from the touch point by
     * 20·d·(d−0.1)·(d+0.1), where d is distance minus u_Time. With d = 0.05 the shift is −0.0075,
     * pulling the sample inward.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "precision highp float;\n" +
            "in vec2 vTextureCoord;\n" +
            "out vec4 fragColor;\n" +
            "uniform sampler2D sTexture;//采样器\n" +
            "uniform vec2 u_TouchXY;//点击的位置（归一化）\n" +
            "uniform float u_Time;//归一化的时间\n" +
            "uniform float u_Boundary;//边界 0.1\n" +
            "void main()\n" +
            "{\n" +
            "    ivec2 ires = textureSize(sTexture,0);\n" +
            "    float uResS = float(ires.s);\n" +
            "    float uResT = float(ires.t);\n" +
            "    vec2 u_TexSize = vec2(uResS,uResT);\n" +
            "    float ratio = u_TexSize.y / u_TexSize.x;\n" +
            "    vec2 texCoord = vTextureCoord * vec2(1.0, ratio);//根据纹理尺寸，对采用坐标进行转换\n" +
            "    vec2 touchXY = u_TouchXY * vec2(1.0, ratio);//根据纹理尺寸，对中心点坐标进行转换\n" +
            "    float distance = distance(texCoord, touchXY);//采样点坐标与中心点的距离\n" +
            "\n" +
            "    if ((u_Time - u_Boundary) > 0.0\n" +
            "    && (distance <= (u_Time + u_Boundary))\n" +
            "    && (distance >= (u_Time - u_Boundary))) {\n" +
            "        float diff = (distance - u_Time); //输入 diff\n" +
            "        float moveDis =  20.0 * diff * (diff - 0.1)*(diff + 0.1);//平滑函数 y=20.0 * x * (x - 0.1)*(x + 0.1)  采样坐标移动距离\n" +
            "        //float moveDis =  - pow(8.0 * diff, 3.0);//平滑函数 -(8x)^3 采样坐标移动距离\n" +
            "        vec2 unitDirectionVec = normalize(texCoord - touchXY);//单位方向向量\n" +
            "        texCoord = texCoord + (unitDirectionVec * moveDis);//采样坐标偏移（实现放大和缩小效果）\n" +
            "    }\n" +
            "\n" +
            "    texCoord = texCoord / vec2(1.0, ratio);//转换回来\n" +
            "    fragColor = texture(sTexture, texCoord);\n" +
            "}";

    /**
     * Uniform and attribute locations filled in by onCreate; draw relies on them.
     */
    private int uMVPMatrix;

    private int aPosition;
    private int aTexColor;

    private int sTexture;

    private int u_TouchXY;
    private int u_Time;
    private int u_Boundary;

    /**
     * Ring centre, taken as-is from the last touch event and compared in the shader against
     * vTextureCoord, so it must be in the same 0–1 space; before any touch it is (0,0).
     */
    private float touchX = 0;
    private float touchY = 0;

    private int program;
    /**
     * pointBuff holds the two buffer names (positions, then texture coordinates) and vao the
     * vertex array recording their layout; onCreate creates both and onDestroy deletes them.
     */
    private int[] pointBuff = new int[]{0, 0};
    private int[] vao = {0};
    /**
     * Counts draw calls and drives the ripple animation clock.
     */
    private int index = 0;
    @Override
    protected void draw(float currentFrameTime, IDraw lastDraw) {
        GLES30.glBindVertexArray(0);
        index++;

        GLES20.glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);

        Util.setUniform(u_TouchXY, new float[]{touchX, touchY});
        // A half-width of 0.1 matches the roots of the shader's displacement polynomial, so the
        // shift fades to zero at both edges of the ring.
        Util.setUniform(u_Boundary, new float[]{0.1f});
        // u_Time cycles with the draw count: index 60 gives 0.5, index 149 gives about 1.24, and
        // index 150 drops it back to 0. While it is 0.1 or less (index % 150 up to 12) the
        // shader's first test fails and no ripple shows.
        Util.setUniform(u_Time, new float[]{1.0f * (index % 150) / 120});

        // The vertex array restores the attribute pointers and buffers recorded in onCreate, so no
        // per-frame attribute setup is needed.
        GLES30.glBindVertexArray(vao[0]);
        lastDraw.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP,0, 4);
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        //纹理1相关
        sTexture = Util.getUniformLocation(program, "sTexture");

        u_TouchXY = Util.getUniformLocation(program, "u_TouchXY");
        u_Time = Util.getUniformLocation(program, "u_Time");
        u_Boundary = Util.getUniformLocation(program, "u_Boundary");

        //顶点
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        // Four vertices of three floats each, (0,1), (0,0), (1,1), (1,0) with z 0, which as a
        // triangle strip cover the unit square; the texture coordinates repeat the same x,y so the
        // texture maps one-to-one onto the quad.
        float[] pointArray = new float[]{0f, 1f, 0f, 0f, 0f, 0f,
                1f, 1f, 0f, 1f, 0f, 0f};
        float[] oesTextureArray = new float[]{0f, 1f,
                0f, 0f,
                1f, 1f,
                1f, 0f};

        GLES20.glGenBuffers(2, pointBuff, 0);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // Sizes are in bytes, hence length times 4 bytes per float: 12 floats give 48 bytes and 8
        // give 32.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, pointArray.length * 4, Util.createBuffer(pointArray), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, oesTextureArray.length * 4, Util.createBuffer(oesTextureArray), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // The vertex array captures the enabled attributes and the buffer bound at each
        // glVertexAttribPointer call, so the matching buffer must be bound before each pointer
        // call.
        GLES30.glGenVertexArrays(1, vao, 0);
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // Strides 12 and 8 are the byte widths of three and two tightly packed floats.
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 12, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 8, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // Unbinding the vertex array keeps later buffer or attribute calls from changing its
        // recorded state.
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES20.glDeleteBuffers(2, pointBuff, 0);
    }

    @Override
    public boolean onTouchEvent(FilterRender.Event event) {
        // Only the ring centre moves; index is not reset, so the ring keeps its current radius
        // around the new point.
        touchX = event.getX();
        touchY = event.getY();
        return super.onTouchEvent(event);
    }
}
