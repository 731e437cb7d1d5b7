/*
 * Plays a video file with MediaPlayer into an external OES texture and draws each frame twice:
 * first dimmed and scaled to cover the whole surface, then at full brightness scaled to fit inside
 * it. Playback starts only through startIfReady, whose flags are set from player callbacks and
 * from onCreate on the GL thread, so whichever arrives last starts the player. With a MediaRecord
 * the video is muted and not looped, recording starts once the player is prepared, and the
 * recorder stops on completion. setScale and draw share sx and sy under the object lock.
 */
package com.tortazo.special.effects.renders;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.view.Surface;

import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.draw.OESTexture;
import com.tortazo.special.effects.renders.filter.AbsFrameFilter;
import com.tortazo.special.effects.utils.Util;
import com.tortazo.special.effects.camera.MediaRecord;

import java.io.IOException;

public class DefVideoFilter extends AbsFrameFilter {

    private String path;
    private MediaPlayer player;
    private MediaRecord mediaRecord;
    private OESTexture texture;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    /**
     * These start gates are written from player callbacks and from the GL thread, hence volatile.
     * Nothing resets completed, so a finished video is not restarted through startIfReady.
     */
    private volatile boolean prepared, surfaceSet, recording, completed;

    private int program;
    private int uMVPMatrix;
    private int alpha;
    private int sTexture;
    private int aPosition;
    private int aTexColor;
    private int vWidth;
    private int vHeight;

    private int[] pointBuff = new int[]{0, 0};
    private int[] vao = new int[]{0};
    /**
     * Video-to-surface size ratios; they stay 0 until both sizes are known, and draw renormalizes
     * them in place each frame.
     */
    private float sx = 0,sy = 0;

    public DefVideoFilter(String path) {
        this(path,null);
    }

    public DefVideoFilter(String _path,MediaRecord _mediaRecord){
        super();
        this.path = _path;
        this.mediaRecord = _mediaRecord;
        player = new MediaPlayer();
        try {
            player.setDataSource(_path);
            // If setDataSource throws, prepareAsync is skipped, prepared stays false and nothing
            // plays.
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                vWidth = width;
                vHeight = height;
                setScale();
            }
        });

        // Without a recorder the video loops; with one it is muted and plays once, and completion
        // stops the recording.
        if (mediaRecord == null)
            player.setLooping(true);
        if (mediaRecord != null){
            player.setVolume(0,0);
        }

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                completed = true;
                if (mediaRecord != null && recording)
                    mediaRecord.stop();
            }
        });

        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Without a recorder, playback starts as soon as preparation finishes. With one,
                // recording starts here and playback starts once the surface is also attached.
                prepared = true;
                if (mediaRecord == null){
                    startIfReady();
                }
                if (mediaRecord != null)
                    try {
                        // If starting the recorder throws, recording stays false, so with a
                        // recorder the player never starts.
                        mediaRecord.start(1);
                        recording = true;
                        startIfReady();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        });
    }




    private static final String VERTEX = "#version 300 es\n" +
            "uniform mat4 uMVPMatrix;//总变换矩阵\n" +
            "in vec3 aPosition;//顶点位置\n" +
            "in vec2 aTexColor;//顶点纹理坐标\n" +
            "out vec2 vTextureCoord;//传递给片元的纹理坐标\n" +
            "void main(){\n" +
            "    gl_Position  = uMVPMatrix * vec4(aPosition,1.0);\n" +
            "    vTextureCoord = aTexColor;\n" +
            "}";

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



    /**
     * Plays once prepared and not yet finished; with a recorder, also once the surface is attached
     * and recording has begun.
     */
    private synchronized void startIfReady() {
        if (prepared && !completed && (mediaRecord == null || (surfaceSet && recording)))
            player.start();
    }

    private synchronized void setScale(){
        // Returns early while any size is unknown, leaving the previous factors. Both the
        // size-change listener and resize call this, so the later call that has all four sizes
        // sets them.
        if (vWidth <= 0 || vHeight <=0 || width <= 0 || height <=0)
            return;
        sx = vWidth*1f / width;
        sy = vHeight*1f / height;
    }

    @Override
    protected synchronized void draw(float currentTime,IDraw current) {
        // Latches the newest decoded frame into the OES texture; this must run on the GL thread
        // that owns the texture.
        surfaceTexture.updateTexImage();
        GLES20.glUseProgram(program);
        // Dividing by the smaller ratio makes the short axis 1 and the long one larger, so the
        // quad overflows and covers the surface. Example: a 1920x1080 video on a 1080x1920 surface
        // gives sx = 1.778 and sy = 0.5625, which become sx = 3.16 and sy = 1.
        float _min = Math.min(sx,sy);
        sx = sx / _min;
        sy = sy / _min;

        matrixState.pushMatrix();
        // Offsetting by 0.5 - s*0.5 before scaling keeps the scaled quad centered on 0.5; with sx
        // = 3.16 it spans x from -1.08 to 2.08.
        matrixState.translateY(0.5f - sy * 0.5f);
        matrixState.translateX(0.5f - sx * 0.5f);
        matrixState.scaleX(sx);
        matrixState.scaleY(sy);
        Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(),4);
        // The matrix is already uploaded, so the state is restored right away.
        matrixState.popMatrix();
        // The shader multiplies RGB by alpha and writes alpha 1.0, so 0.5 darkens this cover layer
        // rather than making it translucent.
        Util.setUniform(alpha,new float[]{0.5f});
        texture.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP,0,4);



        // Dividing by the larger ratio fits the whole frame inside. In the example this gives sx =
        // 1 and sy = 0.316, a centered full-brightness band drawn over the dimmed layer.
        float _max = Math.max(sx,sy);
        sx = sx / _max;
        sy = sy / _max;

        matrixState.pushMatrix();
        matrixState.translateY(0.5f - sy * 0.5f);
        matrixState.translateX(0.5f - sx * 0.5f);
        matrixState.scaleX(sx);
        matrixState.scaleY(sy);
        Util.setUniformMatrix(uMVPMatrix,matrixState.getFinalMatrix(),4);
        matrixState.popMatrix();
        Util.setUniform(alpha,new float[]{1.0f});
        texture.draw(sTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP,0,4);

        GLES20.glFlush();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        texture = new OESTexture();
        program = Util.createProgram(VERTEX,FRAGMENT);
        uMVPMatrix =Util.getUniformLocation(program,"uMVPMatrix");
        sTexture =Util.getUniformLocation(program,"sTexture");
        alpha = Util.getUniformLocation(program,"alpha");
        aPosition = Util.getAttribLocation(program,"aPosition");
        aTexColor = Util.getAttribLocation(program,"aTexColor");
        float[] vertex = new float[]{
                0, 1, 0,
                0, 0, 0,
                1, 1, 0,
                1, 0, 0};
        // Texture v runs opposite to position y: the vertex at y = 1 samples v = 0.
        float[] textureCoord = new float[]{
                0, 0,
                0, 1,
                1, 0,
                1, 1};
        GLES20.glGenBuffers(2,pointBuff,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,48, Util.createBuffer(vertex),GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,32,Util.createBuffer(textureCoord),GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);
        GLES30.glGenVertexArrays(1,vao,0);
        GLES30.glBindVertexArray(vao[0]);
        Util.enableVertexAttribArray(aPosition);
        Util.enableVertexAttribArray(aTexColor);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[0]);
        GLES20.glVertexAttribPointer(aPosition,3,GLES20.GL_FLOAT,false,12,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,pointBuff[1]);
        GLES20.glVertexAttribPointer(aTexColor,2,GLES20.GL_FLOAT,false,8,0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER,0);
        GLES30.glBindVertexArray(0);

        texture.destroy();
        texture = new OESTexture();
        // The SurfaceTexture feeds decoded frames into the OES texture, and the Surface wrapping
        // it becomes the player's output.
        surfaceTexture = new SurfaceTexture(texture.getTextureId());
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {

            }
        });
        surface = new Surface(surfaceTexture);
        player.setSurface(surface);
        surfaceSet = true;
        // Without a recorder, onPrepared starts playback without waiting for the surface, so only
        // the recorder path needs a check here.
        if (mediaRecord != null)
            startIfReady();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteProgram(program);
        GLES30.glDeleteVertexArrays(1,vao,0);
        GLES20.glDeleteBuffers(2,pointBuff,0);
        // isPlaying and pause throw IllegalStateException in invalid player states; swallowing it
        // lets release and the remaining cleanup still run.
        try {
            if (player.isPlaying())
                player.pause();
        }catch (IllegalStateException e){

        }
        player.release();
        // surface and surfaceTexture exist only after onCreate.
        if (surface != null) {
            surface.release();
            surfaceTexture.release();
        }
        texture.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player.isPlaying())
            player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume goes through the same gate, so an unprepared or finished video stays stopped.
        startIfReady();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        setScale();
    }
}
