/*
 * Draws the input texture on a unit quad with red-tinted ghost copies that circle the image center
 * once every 2 time units. onCreate compiles the shaders, looks up uniform and attribute
 * locations, and builds two static vertex buffers and a VAO that records their layout. draw
 * depends on all of that, so onCreate has to run first, on a thread with a current GL context.
 * Each draw adds its float argument to a running time, uploads the final matrix and that time,
 * binds the VAO, passes the sampler location to the IDraw and draws the quad.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * The fragment shader samples a ghost layer at each step f of 0.2 below 2.0. A layer's age is
 * mod(2+time-f, 2), capped at 0.9. Its weight falls linearly from 0.5 red and 0.05 green and blue
 * down to zero. For example, time 1.0 and f 0.6 give age 0.4 and a red weight of 0.5*(1-0.4/0.9),
 * about 0.28. The sample at the current position gets whatever weight the layers leave.
 */
public class HallucinationFilter extends AbsFrameFilter {

    /**
     * Linked shader program, 0 until onCreate runs and deleted in onDestroy.
     */
    private int program;
    private int uMVPMatrix;//总变换矩阵引用
    /**
     * Location of the fragment shader's Time uniform, which receives the running time on each
     * draw.
     */
    private int iTime;
    private int aPosition;//顶点位置属性引用
    private int aTexColor;//顶点纹理坐标属性引用
    /**
     * Sum of every step passed to draw, never reset here. The shader reduces it mod 2.0, so 5.3
     * behaves as 1.3.
     */
    private float time;
    /**
     * Sampler uniform location, handed to the IDraw in draw rather than set in this class.
     */
    private int sTexture;//纹理采样器引用
    /**
     * Index 0 holds four xyz positions and index 1 four uv coordinates, both filled once in
     * onCreate.
     */
    private int[] pointBuff = new int[]{0, 0};//顶点坐标与纹理坐标缓冲vbo
    /**
     * Holds the attribute pointers of both buffers, so draw binds one object instead of describing
     * the layout again.
     */
    private int[] vao = new int[]{0};

    //顶点着色器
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

    //片段着色器
    private static final String FRAGMENT =
            "#version 300 es\n" +
                    "#define PI 3.1415926\n" +
                    "precision highp float;\n" +
                    "in vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;\n" +
                    "uniform float Time;\n" +
                    "out vec4 fragColor;\n" +
                    "const float duration = 2.0;\n" +
                    "\n" +
                    "//这个函数可以计算出，在某个时刻图片的具体位置，通过它可以每经过一段时间，去生成一个新的mask\n" +
                    "//转圈产生幻影的单个像素点的颜色值\n" +
                    "vec4 getMask(float time, vec2 textureCoords, float padding) {\n" +
                    "    //圆心坐标\n" +
                    "    vec2 translation = vec2(sin(time * (PI * 2.0 / duration)), cos(time * (PI * 2.0 / duration)));\n" +
                    "\n" +
                    "    //新的纹理坐标 = 原始纹理坐标 + 偏移量 * 圆周坐标（新的图层与图层之间是有间距的，所以需要偏移）\n" +
                    "    vec2 translationTextureCoords = textureCoords + padding * translation;\n" +
                    "\n" +
                    "    //根据新的纹理坐标获取新图层的纹素\n" +
                    "    vec4 mask = texture(sTexture, translationTextureCoords);\n" +
                    "\n" +
                    "    return mask;\n" +
                    "}\n" +
                    "\n" +
                    "//这个函数可以计算出，某个时刻创建的层，在当前时刻的透明度\n" +
                    "//进度：\n" +
                    "float maskAlphaProgress(float currentTime, float hideTime, float startTime) {\n" +
                    "    //mod（时长+持续时间 - 开始时间，时长）得到一个周期内的time\n" +
                    "    float time = mod(duration + currentTime - startTime, duration);\n" +
                    "    //如果小于0.9，返回time，反之，返回0.9\n" +
                    "    return min(time, hideTime);\n" +
                    "}\n" +
                    "\n" +
                    "void main() {\n" +
                    "    //将传入的时间戳转换到一个周期内，time的范围是【0，2】\n" +
                    "    //获得时间周期\n" +
                    "    float time = mod(Time, duration);\n" +
                    "    //放大后的倍数\n" +
                    "    float scale = 1.2;\n" +
                    "    //偏移量 = 0.083\n" +
                    "    float padding = 0.5 * (1.0 - 1.0 / scale);\n" +
                    "    //放大后的纹理坐标\n" +
                    "    vec2 textureCoords = vec2(0.5, 0.5) + (vTextureCoord - vec2(0.5, 0.5)) / scale;\n" +
                    "\n" +
                    "    //新建层的隐藏时间 即新建层什么时候隐藏\n" +
                    "    float hideTime = 0.9;\n" +
                    "    //时间间隔：隔0.2s创建一个新层\n" +
                    "    float timeGap = 0.2;\n" +
                    "\n" +
                    "    //注意：只保留了红色的透明的通道值，因为幻觉效果残留红色\n" +
                    "    //幻影残留数据\n" +
                    "    //max RGB alpha\n" +
                    "    //新图层的 R透明度\n" +
                    "    float maxAlphaR = 0.5;\n" +
                    "    //新图层的 G透明度\n" +
                    "    float maxAlphaG = 0.05;\n" +
                    "    //新图层的 B透明度\n" +
                    "    float maxAlphaB = 0.05;\n" +
                    "\n" +
                    "    //获取新的图层的坐标，需要传入时间、纹理坐标、偏移量\n" +
                    "    vec4 mask = getMask(time, textureCoords, padding);\n" +
                    "    //RGB ：for循环中使用\n" +
                    "    float alphaR = 1.0;\n" +
                    "    float alphaG = 1.0;\n" +
                    "    float alphaB = 1.0;\n" +
                    "\n" +
                    "    //最终图层颜色：初始化\n" +
                    "    vec4 resultMask = vec4(0, 0, 0, 0);\n" +
                    "\n" +
                    "    //循环：每一层循环都会得到新的图层的颜色，即幻影颜色\n" +
                    "    //一次循环只是计算一个像素点的纹素，需要在真机运行。模拟器会卡，主要是模拟器上是CPU模拟GPU的\n" +
                    "    for (float f = 0.0; f < duration; f += timeGap) {\n" +
                    "        float tmpTime = f;\n" +
                    "        //获取到【0，2】s内所获取的运动后的纹理坐标\n" +
                    "        //获得幻影当前时间的颜色值\n" +
                    "        vec4 tmpMask = getMask(tmpTime, textureCoords, padding);\n" +
                    "\n" +
                    "        //某个时刻创建的层，在当前时刻的红绿蓝的透明度\n" +
                    "        //临时的透明度 = 根据时间推移RGB的透明度发生变化\n" +
                    "        //获得临时的红绿蓝透明度\n" +
                    "        float tmpAlphaR = maxAlphaR - maxAlphaR * maskAlphaProgress(time, hideTime, tmpTime) / hideTime;\n" +
                    "        float tmpAlphaG = maxAlphaG - maxAlphaG * maskAlphaProgress(time, hideTime, tmpTime) / hideTime;\n" +
                    "        float tmpAlphaB = maxAlphaB - maxAlphaB * maskAlphaProgress(time, hideTime, tmpTime) / hideTime;\n" +
                    "\n" +
                    "        //累计每一层临时RGB * RGB的临时透明度\n" +
                    "        //结果 += 临时颜色 * 透明度，即刚产生的图层的颜色\n" +
                    "        resultMask += vec4(tmpMask.r * tmpAlphaR, tmpMask.g * tmpAlphaG, tmpMask.b * tmpAlphaB, 1.0);\n" +
                    "\n" +
                    "        //透明度递减\n" +
                    "        alphaR -= tmpAlphaR;\n" +
                    "        alphaG -= tmpAlphaG;\n" +
                    "        alphaB -= tmpAlphaB;\n" +
                    "    }\n" +
                    "\n" +
                    "    //最终颜色 += 原始纹理的RGB * 透明度\n" +
                    "    resultMask += vec4(mask.r * alphaR, mask.g * alphaG, mask.b * alphaB, 1.0);\n" +
                    "\n" +
                    "    //将最终颜色填充到像素点里\n" +
                    "    fragColor = resultMask;\n" +
                    "}";

    /**
     * Uses the program, VAO and locations from onCreate, so calling it before onCreate or after
     * onDestroy uses names that are 0 or deleted.
     */
    @Override
    protected void draw(float texture, IDraw draw) {
        // The parameter named texture is treated as a time step and accumulated.
        this.time += texture;
        // Must come before the uniform uploads, which go to the program currently in use.
        GLES20.glUseProgram(program);

        //将最终变换矩阵传入着色器程序
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);

        // The shader zooms coordinates 1.2x about the center, which maps 0..1 to 0.0833..0.9167.
        // It then shifts them by padding 0.0833, that is 0.5*(1-1/1.2), along a circle at angle
        // time*PI. The shifted lookup therefore stays within 0..1, because 0.9167+0.0833 is 1.0.
        Util.setUniform(iTime, new float[]{time});

        GLES30.glBindVertexArray(vao[0]);

        // Called with the VAO bound and before the draw call, so whatever the IDraw sets up for
        // sTexture is in place when the quad is drawn.
        draw.draw(sTexture);
        //绘制纹理矩形
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Submits the queued commands without waiting for them to finish.
        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        this.program = Util.createProgram(VERTEX, FRAGMENT);
        this.uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        this.sTexture = Util.getUniformLocation(program, "sTexture");
        this.iTime = Util.getUniformLocation(program, "Time");
        this.aPosition = Util.getAttribLocation(program, "aPosition");//获取顶点位置属性引用id
        this.aTexColor = Util.getAttribLocation(program, "aTexColor");//获取顶点纹理坐标属性引用id

        // The order top-left, bottom-left, top-right, bottom-right makes the triangle strip form
        // the triangles TL-BL-TR and BL-TR-BR, which cover the unit square.
        float[] pointBuffData = new float[]{
                0.0f, 1.0f, 0.0f,//左上顶点
                0.0f, 0.0f, 0.0f,//左下顶点
                1.0f, 1.0f, 0.0f,//右上顶点
                1.0f, 0.0f, 0.0f//右下顶点
        };
        // Both buffer names are created in one call, so indices 0 and 1 must match the two uploads
        // below.
        GLES20.glGenBuffers(2, pointBuff, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // 3 floats × 4 bytes × 4 vertices gives 48 bytes, the whole position array.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 3 * 4 * 4, Util.createBuffer(pointBuffData), GLES20.GL_STATIC_DRAW);
        // Each uv equals its vertex's xy, so the texture maps one-to-one onto the square.
        float[] texVertexion = new float[]{
                0, 1,
                0, 0,
                1, 1,
                1, 0
        };
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        // 2 floats × 4 bytes × 4 vertices gives 32 bytes.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, 2 * 4 * 4, Util.createBuffer(texVertexion), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES30.glGenVertexArrays(1, vao, 0);
        // The VAO is bound before the attribute setup, so the pointer calls below are stored in
        // it.
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        // Each pointer takes the buffer bound at the moment it is set, which is why the binding
        // changes between the two calls; the stride of 12 bytes is one xyz position.
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        // The stride of 8 bytes is one uv pair.
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 2 * 4, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        // Unbinding keeps later buffer or attribute calls from altering the recorded VAO.
        GLES30.glBindVertexArray(0);
    }

    /**
     * Frees the program, VAO and both buffers, and needs the same GL context that created them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteProgram(program);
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
}
