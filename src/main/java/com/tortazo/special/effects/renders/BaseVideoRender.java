/*
 * Plays a video file through MediaPlayer into an external OES texture and draws it twice per
 * frame: first scaled to cover the whole unit square at half brightness, then scaled to fit inside
 * it at full brightness. The constructor prepares the player synchronously and registers listeners
 * that track the video size and start or stop the inherited recorder. onCreate builds the program,
 * quad buffers and vertex array, attaches the player to a SurfaceTexture and starts playback.
 * render latches the newest frame before drawing. The sx/sy scale pair is shared under the object
 * lock by the size callback, resize and render.
 */
package com.tortazo.special.effects.renders;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.view.Surface;

import com.tortazo.special.effects.draw.OESTexture;
import com.tortazo.special.effects.utils.Util;

import java.io.IOException;

public class BaseVideoRender extends AbsRender {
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
     * Multiplies the colour by alpha but writes an opaque 1.0 alpha, so alpha darkens the frame
     * rather than blending it.
     */
    private static final String FRAGMENT = "#version 300 es\n" +
            "#extension GL_OES_EGL_image_external:require\n" +
            "#extension GL_OES_EGL_image_external_essl3:require\n" +
            "precision mediump float;\n" +
            "in vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "uniform float alpha;\n" +
            "out vec4 fragColor;\n" +
            "// 边界值处理\n" +
            "void main() {\n" +
            "       vec4 color = texture(sTexture,vTextureCoord);\n" +
            "       fragColor = vec4(color.r*alpha,color.g*alpha,color.b*alpha,1.0);\n" +
            "}\n";

    private int program;
    private int uMVPMatrix;
    private int sTexture,alpha;
    private int aPosition,aTexColor;

    private MediaPlayer player;
    private OESTexture texture;
    private SurfaceTexture surfaceTexture;
    private String path;
    /**
     * Video dimensions reported by the size callback; they stay 0 until it fires, which makes
     * setScale return early.
     */
    private int vWidth,vHeight;

    private int index = -1;
    private float time = 0;
    private int[] pointBuff = new int[]{0,0};
    private int[] vao = new int[]{0};

    /**
     * Preparation runs synchronously here. An IOException releases the player and is rethrown as an
     * IllegalArgumentException.
     */
    public BaseVideoRender(String path) {
        this.path = path;
        player = new MediaPlayer();
        try {
            player.setDataSource(this.path);
            // Preparation blocks here until the source is ready or fails with an IOException.
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            // The player is released before rethrowing because the caller never receives this
            // half-built object.
            player.release();
            throw new IllegalArgumentException("Cannot open video: " + path, e);
        }

        // setScale is synchronized because this callback may arrive on a thread other than the one
        // calling render.
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                vWidth = width;
                vHeight = height;
                setScale();
            }
        });
        player.setLooping(true);
        // Stops an attached recorder when playback completes.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mediaRecord != null){
                    mediaRecord.stop();
                }
            }
        });
        // Starts an attached recorder with the argument 1f; an IOException from it is only
        // printed.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mediaRecord != null){
                    try {
                        mediaRecord.start(1f);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        program = Util.createProgram(VERTEX, FRAGMENT);
        uMVPMatrix = Util.getUniformLocation(program,"uMVPMatrix");
        alpha = Util.getUniformLocation(program,"alpha");
        sTexture = Util.getUniformLocation(program,"sTexture");
        this.aPosition = Util.getAttribLocation(program, "aPosition");
        this.aTexColor = Util.getAttribLocation(program, "aTexColor");
        // The OES texture must exist first, because the SurfaceTexture below is bound to its id.
        texture = new OESTexture();
        {
            // 初始化buff
            float[] pointPosition = {
                    0f, 1f, 0,
                    0f, 0f, 0,
                    1f, 1f, 0,
                    1f, 0f, 0
            };
            float[] textureCoors = {
                    0f, 1f,
                    0f, 0f,
                    1f, 1f,
                    1f, 0f
            };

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
        surfaceTexture = new SurfaceTexture(texture.getTextureId());
        // The listener is empty because render pulls each frame with updateTexImage instead of
        // reacting to notifications.
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            }
        });
        //设置视频播放的显示界面
        Surface surface = new Surface(surfaceTexture);
        player.setSurface(surface);
        surface.release();
        // Playback begins as soon as GL resources exist, so frames may queue before the first
        // render latches one.
        player.start();
    }

    @Override
    public void onDestroy() {
        GLES20.glDeleteProgram(program);
        texture.destroy();
        GLES30.glDeleteVertexArrays(1,vao,0);
        GLES20.glDeleteBuffers(2,pointBuff,0);
        // The pause is wrapped because isPlaying and pause throw IllegalStateException in invalid
        // player states; the exception is ignored so release still runs.
        try{
            if (player.isPlaying()){
                player.pause();
            }
        }catch (IllegalStateException e ){

        }
        player.release();
        surfaceTexture.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause pauses only a playing player, while onResume calls start unconditionally.
        if (player.isPlaying()){
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        player.start();
    }

    /**
     * Ratios of video size to view size, guarded by this object's lock; render rescales both in
     * place every frame, so only their ratio carries over.
     */
    private float sx = 0,sy = 0;


    /**
     * Keeps the previous ratios while any size is non-positive; called from both the size callback
     * and resize, so whichever comes last computes them. For a 1920x1080 video in a 1080x1920
     * view, sx = 1.778 and sy = 0.5625.
     */
    private synchronized void setScale(){
        if (vWidth <=0 || vHeight <= 0){
            return;
        }
        if (width <= 0 || height <= 0){
            return;
        }
        sx = (float) vWidth / width;
        sy = (float)vHeight / height;
    }

    @Override
    public void resize(int width, int height) {
        // setScale reads the inherited width and height fields, so it runs after super.resize.
        super.resize(width, height);
        setScale();
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        // Latches the newest decoded frame into the OES texture; this must happen on the thread
        // that owns the GL context.
        surfaceTexture.updateTexImage();
        GLES20.glUseProgram(program);

        {
            // Cover pass: dividing by the smaller ratio makes it 1 and the other at least 1, so
            // the quad overfills one axis. The example 1.778, 0.5625 becomes 3.16, 1.
            synchronized (this) {
                float mx = Math.min(sx,sy);
                sx /= mx;
                sy /= mx;
            }
            // 铺满画面，半透明
            matrixState.pushMatrix();
            // An offset of 0.5 - s * 0.5 centres a quad of size s on 0.5; for s = 3.16 that is
            // -1.08.
            matrixState.translateY(0.5f - sy * 0.5f);
            matrixState.translateX(0.5f - sx * 0.5f);
            matrixState.scaleX(sx);
            matrixState.scaleY(sy);
            Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
            // Popping restores the base matrix so the second pass starts from the same state.
            matrixState.popMatrix();
            // Multiplies the colour by 0.5, dimming the background fill.
            Util.setUniform(alpha,new float[]{0.5f});
            // The VAO stays bound, so the second draw reuses it.
            GLES30.glBindVertexArray(vao[0]);
            texture.draw(sTexture); // 绑定纹理
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4); // 绘制矩形
        }

        {
            synchronized (this) {
                // Fit pass: dividing by the larger ratio makes it 1 and the other at most 1, so
                // the whole frame shows. The example 3.16, 1 becomes 1, 0.316.
                float mx = Math.max(sx,sy);
                sx /= mx;
                sy /= mx;
            }
            // 按比例完整显示视频
            matrixState.pushMatrix();
            matrixState.translateY(0.5f - sy * 0.5f);
            matrixState.translateX(0.5f - sx * 0.5f);
            matrixState.scaleX(sx);
            matrixState.scaleY(sy);
            Util.setUniformMatrix(uMVPMatrix, matrixState.getFinalMatrix(), 4);
            matrixState.popMatrix();
            // Full brightness for the fitted copy drawn over the dimmed fill.
            Util.setUniform(alpha,new float[]{1f});
            texture.draw(sTexture); // 绑定纹理
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4); // 绘制矩形
        }

        GLES20.glFlush();
    }
}
