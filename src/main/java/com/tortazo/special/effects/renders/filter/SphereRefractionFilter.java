/*
 * Renders a glass-sphere look in OpenGL ES 3.0: inside a circle of given center and radius, each
 * fragment samples the texture along a ray bent through a sphere surface, and fragments outside
 * come out transparent black. onCreate compiles the shaders, looks up locations and records a unit
 * quad in a vertex array object. resize keeps the circle round by storing height/width as the
 * aspect ratio. Each draw pushes the matrix and the four effect uniforms from fields, lets the
 * IDraw take the sampler location and draws the quad; onDestroy frees the program, VAO and
 * buffers.
 */
package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

/**
 * 球面折射效果
 */
public class SphereRefractionFilter extends AbsFrameFilter {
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
     * y is rescaled about 0.5 by aspectRatio so distances use equal units on both axes: with ratio
     * 2, y 0..1 becomes -0.5..1.5 while 0.5 stays put. step gives 1 only for distances up to
     * radius, and the final multiply zeroes everything else. At the center the normal is (0,0,1),
     * refract keeps the ray at (0,0,-1), and (xy + 1) * 0.5 samples texture point (0.5, 0.5);
     * toward the rim the bent ray samples further out.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "precision highp float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "out vec4 fragColor;\n" +
            "uniform highp vec2 center;\n" +
            "uniform highp float radius;\n" +
            "uniform highp float aspectRatio;\n" +
            "uniform highp float refractiveIndex;\n" +
            "\n" +
            "void main() {\n" +
            "    highp vec2 textureCoordinateToUse = vec2(vTextureCoord.x, (vTextureCoord.y * aspectRatio + 0.5 - 0.5 * aspectRatio));\n" +
            "    highp float distanceFromCenter = distance(center, textureCoordinateToUse);\n" +
            "    lowp float checkForPresenceWithinSphere = step(distanceFromCenter, radius);\n" +
            "    distanceFromCenter = distanceFromCenter / radius;\n" +
            "    highp float normalizedDepth = radius * sqrt(1.0 - distanceFromCenter * distanceFromCenter);\n" +
            "    highp vec3 sphereNormal = normalize(vec3(textureCoordinateToUse - center, normalizedDepth));\n" +
            "    highp vec3 refractedVector = refract(vec3(0.0, 0.0, -1.0), sphereNormal, refractiveIndex);\n" +
            "    fragColor = texture(sTexture, (refractedVector.xy + 1.0) * 0.5) * checkForPresenceWithinSphere;\n" +
            "\n\n" +
            "}";

    private int center;
    private int radius;
    private int aspectRatio;
    private int refractiveIndex;
    private int uMVPMatrix;
    private int aPosition;
    private int aTexColor;
    private int sTexture;
    private int program;
    /**
     * Radius is in aspect-adjusted texture units, the aspect ratio is replaced on resize, and
     * refractiveIndex is refract's eta ratio.
     */
    private float radiusValue = 0.25f;
    private float aspectRatioValue = 0.25f;
    private float refractiveIndexValue = 0.71f;
    private float[] centerValue = {0.5f, 0.5f};
    /**
     * Two buffer names: index 0 holds quad positions, index 1 holds texture coordinates.
     */
    private int[] pointBuff = {0, 0};
    private int[] vao = {0};


    @Override
    protected void draw(float alpha, IDraw drawer) {
        GLES20.glUseProgram(program);
        // Every uniform is rewritten each frame from the fields, so setter changes show on the
        // next draw.
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        Util.setUniform(center, centerValue);
        Util.setUniform(radius, new float[]{radiusValue});
        Util.setUniform(refractiveIndex, new float[]{refractiveIndexValue});
        Util.setUniform(aspectRatio, new float[]{aspectRatioValue});

        GLES30.glBindVertexArray(vao[0]);
        // The drawer gets the sampler location before the quad is drawn as a 4-vertex triangle
        // strip.
        drawer.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(this.program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(this.program, "sTexture");
        center = Util.getUniformLocation(this.program, "center");
        radius = Util.getUniformLocation(this.program, "radius");
        aspectRatio = Util.getUniformLocation(this.program, "aspectRatio");
        refractiveIndex = Util.getUniformLocation(this.program, "refractiveIndex");
        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        // Read as 3 floats per vertex, these 12 values are the corners (0,1), (0,0), (1,1), (1,0)
        // at z 0 in strip order, paired one by one with coords.
        float vertexs[] = {
                0f, 1f, 0, 0, 0, 0,
                1, 1, 0, 1, 0, 0,
        };
        float coords[] = {
                0f, 1f,
                0f, 0f,
                1f, 1f,
                1f, 0f,
        };

        // glBufferData takes a size in bytes, hence length * 4 for floats.
        GLES20.glGenBuffers(2, pointBuff, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexs.length * 4, Util.createBuffer(vertexs), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, coords.length * 4, Util.createBuffer(coords), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // The VAO captures attribute enablement and each pointer's source buffer, so each buffer
        // must be bound right before its glVertexAttribPointer call and draw only has to bind
        // vao[0].
        GLES30.glGenVertexArrays(1, vao, 0);
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
        GLES20.glVertexAttribPointer(aPosition, 3, GLES20.GL_FLOAT, false, 3 * 4, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor, 2, GLES20.GL_FLOAT, false, 2 * 4, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES30.glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the GL objects made in onCreate, which needs the same GL context to be current.
        GLES20.glDeleteProgram(this.program);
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
    public void resize(int width, int height) {
        super.resize(width, height);
        // height * 1.0f forces float division: 1080 wide by 1920 high gives about 1.778. A zero
        // width yields Infinity, or NaN when height is also 0.
        aspectRatioValue = height * 1.0f / width;
    }

    /**
     * Compared with the aspect-adjusted distance, so 0.25 spans a quarter of the width.
     */
    public void setRadiusValue(float radiusValue) {
        this.radiusValue = radiusValue;
    }

    /**
     * Passed to GLSL refract as eta. Below 1, refract always returns a ray; above 1, steep normals
     * near the rim can give the zero vector, which samples texture point (0.5, 0.5).
     */
    public void setRefractiveIndexValue(float refractiveIndexValue) {
        this.refractiveIndexValue = refractiveIndexValue;
    }

    /**
     * Keeps the caller's array itself, so later edits to it show on the next draw; it feeds the
     * shader's vec2 center in aspect-adjusted texture space.
     */
    public void setCenterValue(float[] centerValue) {
        this.centerValue = centerValue;
    }
}
