/*
 * Renders the input texture as if seen through a glass ball. Inside a circle, the shader bends a
 * straight-on view ray through a sphere normal, samples the texture where the ray lands, and adds
 * rim and highlight light. Outside the circle, the output is transparent black. Centre, radius,
 * aspect ratio and refractive index are Java fields uploaded as uniforms on every draw, so setters
 * and resize apply on the next frame. onCreate builds the program and the quad's buffers and VAO,
 * which draw reuses and onDestroy deletes.
 */
package com.tortazo.special.effects.renders.filter;

import static android.opengl.GLES30.*;

import android.content.Context;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.utils.Util;

public class GlassSphereFilter extends AbsFrameFilter {
    private static final String VERTEX = "" +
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
     * Y is scaled about 0.5 by aspectRatio so the circle is round in pixels: with height/width =
     * 2, y 0 becomes -0.5 and y 1 becomes 1.5. step() is 1 inside the circle and 0 outside, and
     * multiplying the vec4 by it clears both colour and alpha outside. At the centre the normal is
     * (0,0,1), refract returns (0,0,-1), and negating xy and mapping -1..1 to 0..1 samples
     * (0.5,0.5). The negation shows the image upside down and mirrored. The ambient term is 0
     * facing the viewer and nears 2.5 at the rim.
     */
    private static final String FRAGMENT =
            "#version 300 es\n" +
                    "precision highp float;\n" +
                    "in vec2 vTextureCoord;\n" +
                    "uniform sampler2D sTexture;\n" +
                    "out vec4 fragColor;\n" +

                    "uniform highp vec2 center;\n" + // 球面中心
                    "uniform highp float radius;\n" + // 球面半径
                    "uniform highp float aspectRatio;\n" + // 纵横比
                    "uniform highp float refractiveIndex;\n" + // 折射率

                    "const highp vec3 lightPosition = vec3(-0.5, 0.5, 1.0);\n" + // 高光位置
                    "const highp vec3 ambientLightPosition = vec3(0.0, 0.0, 1.0);\n" + // 环境光位置
                    "\n" +
                    "void main() {\n" +
                    "    highp vec2 textureCoordinateToUse = vec2(vTextureCoord.x, (vTextureCoord.y * aspectRatio + 0.5 - 0.5 * aspectRatio));\n" +
                    "    highp float distanceFromCenter = distance(center, textureCoordinateToUse);\n" +
                    "    lowp float checkForPresenceWithinSphere = step(distanceFromCenter, radius);\n" +
                    "    distanceFromCenter = distanceFromCenter / radius;\n" +
                    // 获取法线方向
                    "    highp float normalizedDepth = radius * sqrt(1.0 - distanceFromCenter * distanceFromCenter);\n" +
                    "    highp vec3 sphereNormal = normalize(vec3(textureCoordinateToUse - center, normalizedDepth));\n" +
                    // 折射，获取纹理坐标
                    "    highp vec3 refractedVector = 2.0 * refract(vec3(0.0, 0.0, -1.0), sphereNormal, refractiveIndex);\n" +
                    "    refractedVector.xy = -refractedVector.xy;\n" +

                    "    highp vec3 finalSphereColor = texture(sTexture, (refractedVector.xy + 1.0) * 0.5).rgb;\n" +

                    // 面光源（环境光）
                    "    highp float lightingIntensity = 2.5 * (1.0 - pow(clamp(dot(ambientLightPosition, sphereNormal), 0.0, 1.0), 0.25));\n" +
                    "    finalSphereColor += lightingIntensity;\n" +

                    // 高光
                    "    lightingIntensity  = clamp(dot(normalize(lightPosition), sphereNormal), 0.0, 1.0);\n" +
                    "    lightingIntensity  = pow(lightingIntensity, 15.0);\n" +
                    "    finalSphereColor += vec3(0.8, 0.8, 0.8) * lightingIntensity;\n" +

                    "    fragColor = vec4(finalSphereColor, 1.0) * checkForPresenceWithinSphere;\n" +
                    "}";

    private int program;
    private int uMVPMatrix;//总变换矩阵引用id
    private int aPosition;//顶点位置
    private int aTexColor;//顶点纹理坐标
    private int sTexture;

    private int center;
    private int radius;
    private int aspectRatio;
    private int refractiveIndex;

    /**
     * Centre in texture units; y is compared after the aspect remap, which leaves 0.5 in place.
     */
    private float[] centerValue = new float[]{0.5f, 0.5f};
    /**
     * Measured in fractions of the frame width, since x is not rescaled; 0.25 gives a circle half
     * the width across.
     */
    private float radiusValue = 0.25f;
    /**
     * Replaced by height/width on every resize.
     */
    private float aspectRatioValue = 0.2f;
    /**
     * Passed as eta to GLSL refract. With 1.0 the ray is not bent, and every pixel inside samples
     * the texture centre.
     */
    private float refractiveIndexValue = 0.71f;

    private int[] pointBuff = new int[]{0, 0};
    private int[] vao = new int[]{0};

    @Override
    protected void draw(float time, IDraw drawOESTexture) {
        glUseProgram(program);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        Util.setUniform(center, centerValue);
        // Each scalar is wrapped in a new one-element array on every frame to fit the array form
        // Util.setUniform takes.
        Util.setUniform(radius, new float[]{radiusValue});
        Util.setUniform(aspectRatio, new float[]{aspectRatioValue});
        Util.setUniform(refractiveIndex, new float[]{refractiveIndexValue});
        glBindVertexArray(vao[0]);
        drawOESTexture.draw(sTexture);
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");

        center = Util.getUniformLocation(program, "center");
        radius = Util.getUniformLocation(program, "radius");
        aspectRatio = Util.getUniformLocation(program, "aspectRatio");
        refractiveIndex = Util.getUniformLocation(program, "refractiveIndex");

        aPosition = Util.getAttribLocation(program, "aPosition");
        aTexColor = Util.getAttribLocation(program, "aTexColor");

        glGenBuffers(2, pointBuff, 0);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[0]);
        // The same unit-square quad as the blur filter: 48 bytes of positions here, then 32 bytes
        // of matching texture coordinates.
        glBufferData(GL_ARRAY_BUFFER, 4 * 3 * 4,
                Util.createBuffer(new float[]{0f, 1f, 0f, 0f, 0f, 0f, 1f, 1f, 0f, 1f, 0f, 0f}), GL_STATIC_DRAW);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[1]);
        glBufferData(GL_ARRAY_BUFFER, 4 * 2 * 4,
                Util.createBuffer(new float[]{0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f}), GL_STATIC_DRAW);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        glGenVertexArrays(1, vao, 0);
        // Attribute pointers set while this VAO is bound are stored in it, so draw needs only
        // glBindVertexArray.
        glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[0]);
        glVertexAttribPointer(aPosition, 3, GL_FLOAT, false, 3 * 4, 0);
        glBindBuffer(GL_ARRAY_BUFFER, pointBuff[1]);
        glVertexAttribPointer(aTexColor, 2, GL_FLOAT, false, 2 * 4, 0);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        // Unbinding stops later buffer or attribute calls from changing this VAO.
        glBindVertexArray(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        glDeleteProgram(program);
        glDeleteVertexArrays(1, vao, 0);
        glDeleteBuffers(2, pointBuff, 0);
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
        // Overwrites any value given to setAspectRatioValue; for a 1080x2160 surface the ratio is
        // 2.0.
        aspectRatioValue = (height*1.0f)/width;
    }

    /**
     * Keeps the caller's array itself, so later edits to it show on the next draw. It should hold
     * x, then y.
     */
    public void setCenterValue(float[] centerValue) {
        this.centerValue = centerValue;
    }

    public void setRadiusValue(float radiusValue) {
        this.radiusValue = radiusValue;
    }

    /**
     * Lasts only until the next resize.
     */
    public void setAspectRatioValue(float aspectRatioValue) {
        this.aspectRatioValue = aspectRatioValue;
    }

    /**
     * Above 1, rays near the rim reach total internal reflection. refract then returns zero, and
     * those pixels sample the texture centre.
     */
    public void setRefractiveIndexValue(float refractiveIndexValue) {
        this.refractiveIndexValue = refractiveIndexValue;
    }
}
