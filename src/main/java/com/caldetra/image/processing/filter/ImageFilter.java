/*
 * Shows the live feed of camera 1 by streaming its preview into an OES texture and drawing that
 * texture on a unit quad, with an optional lookup bitmap bound as a second texture. onCreate
 * builds the shader program from assets, looks up its uniform and attribute locations, binds the
 * camera preview to a SurfaceTexture over the OES texture and creates the matrix state. resize
 * then sets blending, depth testing and the projection, and each render call latches the newest
 * frame and draws it turned by a quarter turn. onCreate must run before resize or render, since
 * both use objects it creates.
 */
package com.caldetra.image.processing.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.tortazo.camera.Camera;
import com.tortazo.camera.CameraImpl;
import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.draw.OESTexture;
import com.tortazo.special.effects.draw.Texture;
import com.tortazo.special.effects.renders.filter.FilterRender;
import com.tortazo.special.effects.renders.filter.FilterRenderHelper;
import com.tortazo.special.effects.utils.MatrixState;
import com.tortazo.special.effects.utils.Util;
import com.tortazo.utils.ObjectUtil;

/**
 * 图像处理
 */

public class ImageFilter implements FilterRender {
    private Camera camera;
    private OESTexture cameraTexture;
    private Texture overlayTexture;
    private SurfaceTexture surfaceTexture;
    private int program;
    private int mvpLocation;
    private int textureLocation;
    private int positionLocation;
    private int texColorLocation;
    private int typeLocation;
    private int lutLocation;
    /**
     * When set, render selects shader type 1 and binds this bitmap to lutTexture on every frame;
     * when null, type 0 is used and only the camera texture is bound.
     */
    private Bitmap lutBitmap;

    protected MatrixState matrixState;
    /**
     * Picks the sign of the quarter turn in render: true turns the quad by 90 degrees, false (the
     * default) by -90.
     */
    private boolean flipped = false;

    public void setLutBitmap(Bitmap lutBitmap) {
        this.lutBitmap = lutBitmap;
    }

    @Override
    public int backgroundColor() {
        return FilterRenderHelper.getInvalidId(this);
    }

    @Override
    public void onCreate(Context context) {
        cameraTexture = new OESTexture();
        overlayTexture = new Texture();
        program = Util.createProgram(
                Util.loadFromAssetsFile(context, "filters/vertex.glsl"), Util.loadFromAssetsFile(context, "filters/fragment.glsl")
        );
        mvpLocation = Util.getUniformLocation(program, "uMVPMatrix");
        textureLocation = Util.getUniformLocation(program, "sTexture");
        lutLocation = Util.getUniformLocation(program, "lutTexture");
        typeLocation = Util.getUniformLocation(program, "type");
        positionLocation = Util.getAttribLocation(program, "aPosition");
        texColorLocation = Util.getAttribLocation(program, "aTexColor");
        camera = new CameraImpl(context);

        // The SurfaceTexture wraps the OES texture's id, so camera frames written into it become
        // that texture's content once updateTexImage runs.
        surfaceTexture = new SurfaceTexture(cameraTexture.getTextureId());
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {}
        });
        camera.open(1, null);
        camera.setSurface(surfaceTexture);
        camera.startPreview();
        matrixState = new MatrixState();
    }

    @Override
    public void onDestroy() {
        GLES20.glDeleteProgram(program);
        if (ObjectUtil.isNotEmpty(camera)) {
            camera.destory();
        }
        if (ObjectUtil.isNotEmpty(surfaceTexture)) {
            surfaceTexture.release();
        }
        if (ObjectUtil.isNotEmpty(cameraTexture)) {
            cameraTexture.destroy();
        }
        if (ObjectUtil.isNotEmpty(overlayTexture)) {
            overlayTexture.destroy();
        }
    }

    @Override
    public void onPause() {
        FilterRenderHelper.reset(this);
        if (ObjectUtil.isNotEmpty(camera)) {
            camera.stopPreview();
        }
    }

    @Override
    public void onResume() {
        FilterRenderHelper.release(this);
        if (ObjectUtil.isNotEmpty(camera)) {
            camera.startPreview();
        }
    }

    @Override
    public boolean onTouchEvent(Event event) {
        return false;
    }

    @Override
    public IDraw render(float time, IDraw preResult) {
        // Latches the most recent camera frame into the OES texture; this must happen on the GL
        // thread and before the draw, or the quad shows the previous frame.
        surfaceTexture.updateTexImage();

        GLES20.glUseProgram(program);

        // Pushing and popping around the rotation keeps it from piling up in matrixState across
        // frames; the translations by 0.5 on each side of rotateZ make the turn pivot on the
        // quad's center (0.5, 0.5) rather than the origin.
        matrixState.pushMatrix();
        matrixState.translateY(0.5f);
        matrixState.translateX(0.5f);
        matrixState.rotateZ(flipped ? 90 : -90);
        matrixState.translateY(-0.5f);
        matrixState.translateX(-0.5f);
        Util.setUniformMatrix(mvpLocation, matrixState.getFinalMatrix(), 4);
        matrixState.popMatrix();

        Util.enableVertexAttribArray(positionLocation);

        // Four corners of the unit square in triangle-strip order; the texture coordinates below
        // repeat their x and y, so the whole frame maps onto the quad.
        float[] position = new float[]{
                1f, 0f, 0f,
                1f, 1f, 0f,
                0f, 0f, 0f,
                0f, 1f, 0f
        };
        Util.setVertexAttrib(positionLocation, 3, position);

        Util.enableVertexAttribArray(texColorLocation);

        float[] textureCoord = new float[]{
                1f, 0f,
                1f, 1f,
                0f, 0f,
                0f, 1f
        };
        Util.setVertexAttrib(texColorLocation, 2, textureCoord);

        // The type uniform tells the fragment shader whether a lookup texture is bound: 1 with
        // lutBitmap set, 0 without it.
        GLES20.glUniform1i(typeLocation, lutBitmap == null ? 0 : 1);

        cameraTexture.draw(textureLocation);

        if (lutBitmap != null) {
            overlayTexture.setBitmap(lutBitmap);
            overlayTexture.draw(lutLocation);
        }

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glFlush();
        return null;
    }

    @Override
    public void resize(int width, int height) {
        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_BLEND);

        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // With the near plane at 1 and the eye 1.0001 from the quad at z 0, a corner at x 1 lands
        // at about 0.9999 of the frustum's right edge, so the unit quad nearly fills the view.
        matrixState.setProjectFrustum(0, 1f, 0, 1f, 1, 10);
        matrixState.setCamera(0, 0, 1.0001f, 0, 0, 0, 0, 1.0f, 0.0f);
    }
}
