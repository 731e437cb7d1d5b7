/*
 * Draws the live camera preview, rotated a quarter turn, as a frame filter. onCreate builds the
 * OES texture, shader program and a SurfaceTexture, opens the camera onto it and starts the
 * preview, then uploads a quad and records it in a vertex array. draw first applies any pending
 * camera switch, then latches the newest frame, rotates the quad about its centre and draws it.
 * switchCamera only sets a volatile flag that the next draw consumes, so the actual switch happens
 * on the drawing thread.
 */
package com.tortazo.special.effects.renders;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.tortazo.camera.Camera;
import com.tortazo.camera.CameraImpl;
import com.tortazo.camera.CameraListener;
import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.draw.OESTexture;
import com.tortazo.special.effects.renders.filter.AbsFrameFilter;
import com.tortazo.special.effects.utils.Util;

/**
 * 渲染出摄像头效果
 *
 * */
public class DefCameraFilter extends AbsFrameFilter {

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
     * Samples the external camera texture directly with no colour change.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "#extension GL_OES_EGL_image_external:require\n" +
            "#extension GL_OES_EGL_image_external_essl3:require\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "    fragColor=texture(sTexture, vTextureCoord);\n" +
            "}\n";

    private int program;
    private int uMVPMatrix;
    private int sTexture;
    private int aPosition, aTexColor;
    private Camera camera;
    private SurfaceTexture surfaceTexture;
    private OESTexture texture;
    private int[] pointBuff = new int[]{0, 0};
    private int[] vao = new int[]{0};
    /**
     * Chooses the rotation direction in draw; it flips only when a camera switch succeeds.
     */
    private boolean front = true;

    @Override
    protected void draw(float delta, IDraw drawTarget) {
        // The flag is cleared before the request, so a switchCamera call during switching queues
        // another switch; onFailure leaves front as is, keeping the current rotation.
        if (switchCamera) {
            switchCamera = false;
            camera.switchCamera(new CameraListener() {
                @Override
                public void onSuccess(Camera nCamera) {
                    front = !front;
                }

                @Override
                public void onFailure() {

                }
            });
        }
        // Latches the newest camera frame into the OES texture before it is sampled.
        surfaceTexture.updateTexImage();
        GLES20.glUseProgram(program);
        // 渲染摄像头内容到视频去显示
        matrixState.pushMatrix();
        // Moving to the centre, rotating, then moving back turns the quad about (0.5, 0.5), so it
        // stays on the unit square; front turns +90 degrees and the other camera -90.
        matrixState.translateY(0.5f);
        matrixState.translateX(0.5f);
        matrixState.rotateZ(front ? 90f : -90f);
        matrixState.translateY(-0.5f);
        matrixState.translateX(-0.5f);
        Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();
        // 渲染结果
        GLES30.glBindVertexArray(vao[0]);
        texture.draw(sTexture); // 绑定纹理
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4); // 绘制矩形

        // Leaves no external texture bound for whatever draws next.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // Created first because the SurfaceTexture needs its texture id.
        texture = new OESTexture();
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program, "uMVPMatrix");
        sTexture = Util.getUniformLocation(program, "sTexture");
        this.aPosition = Util.getAttribLocation(program, "aPosition");
        this.aTexColor = Util.getAttribLocation(program, "aTexColor");

        camera = new CameraImpl(context);
        surfaceTexture = new SurfaceTexture(texture.getTextureId());
        // Empty because draw pulls frames with updateTexImage instead.
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            }
        });
        // The camera is opened before its surface is set and the preview started.
        camera.open(1, null);
        camera.setSurface(surfaceTexture);
        camera.startPreview();
        {
            // 初始化buff
            float[] pointPosition = {
                    1f, 0f, 0,
                    1f, 1f, 0,
                    0f, 0f, 0,
                    0f, 1f, 0
            };
            // Each vertex's uv equals its xy, so the strip still covers the unit square with two
            // triangles.
            float[] textureCoors = {
                    1f, 0f,
                    1f, 1f,
                    0f, 0f,
                    0f, 1f
            };
            // Buffer sizes are floats times four bytes: 48 for positions, 32 for uv.
            GLES20.glGenBuffers(2, pointBuff, 0);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[0]);
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, pointPosition.length * 4, Util.createBuffer(pointPosition), GLES20.GL_STATIC_DRAW);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, pointBuff[1]);
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, textureCoors.length * 4, Util.createBuffer(textureCoors), GLES20.GL_STATIC_DRAW);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        }

        {
            // 初始化 vao
            GLES30.glGenVertexArrays(1, vao, 0);
            // Binding the VAO records the enabled attributes and the buffer bound at each pointer
            // call, so draw only binds vao[0].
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
    }

    @Override
    public void onDestroy() {
        // GL objects go first, then the camera, the SurfaceTexture and the texture; the null
        // checks let this run even if onCreate stopped before creating them.
        super.onDestroy();
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1, vao, 0);
        GLES20.glDeleteBuffers(2, pointBuff, 0);
        if (camera != null) {
            camera.destory();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            // Nulled so a repeated onDestroy skips the release.
            surfaceTexture = null;
        }
        if (texture != null) {
            texture.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (camera != null) {
            // Stopping the preview on pause pairs with the startPreview in onResume.
            camera.stopPreview();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (camera != null) {
            camera.startPreview();
        }
    }

    /**
     * Volatile so a request from another thread is seen by the next draw.
     */
    volatile boolean switchCamera = false;

    public void switchCamera() {
        switchCamera = true;
    }

    public void zoom(float scale) {
        if (camera != null) {
            // Does nothing until onCreate has created the camera.
            camera.zoom(scale);
        }
    }
}
