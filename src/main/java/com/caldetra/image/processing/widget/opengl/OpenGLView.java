/*
 * A GLSurfaceView that builds a GLRenderer from a filter class name given in layout attributes and
 * forwards capture, pause, resume, release, record and callback calls to it. It draws only on
 * request, so a capture arms the renderer and then calls requestRender.
 */
package com.caldetra.image.processing.widget.opengl;

import android.content.Context;
import android.content.res.TypedArray;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.caldetra.image.processing.R;
import com.tortazo.special.effects.FilterBitmapCallback;
import com.tortazo.special.effects.renders.Render;

public class OpenGLView extends GLSurfaceView {
    private GLRenderer renderer;

    public OpenGLView(Context context) {
        super(context);
        initAttributes(null);
    }

    public OpenGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    /**
     * With no attributes nothing is set up and renderer stays null. Otherwise attribute 0 of the
     * styleable is the class name, and the EGL config (8-bit RGBA, no depth or stencil) and GLES
     * version 3 are set before setRenderer, as GLSurfaceView requires.
     */
    private void initAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray array = getResources().obtainAttributes(attrs, R.styleable.OpenGLView);
        String filterName = array.getString(0);
        setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        setEGLContextClientVersion(3);
        renderer = new GLRenderer(this, filterName);
        setRenderer(renderer);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        array.recycle();
    }

    public void filterBitmap(int width, int height) {
        renderer.setSize(width, height);
        requestRender();
    }

    public void requestFilterBitmap(int width, int height) {
        filterBitmap(width, height);
    }

    public Render getRenderer() {
        return renderer.getRender();
    }

    public Render getFilter() {
        return getRenderer();
    }

    /**
     * The destroy request is queued on the renderer before the view's own pause runs.
     */
    public void release () {
        renderer.requestDestroy();
        super.onPause();
    }

    public void setFilterBitmapCallback (FilterBitmapCallback callback) {
        renderer.setFilterCallback(callback);
    }

    public void stopRecord() {
        renderer.stopRecord();
    }

    @Override
    public void onPause() {
        // Forwards only to the renderer; the GLSurfaceView pause itself runs from release.
        renderer.requestPause();
    }

    @Override
    public void onResume() {
        renderer.requestResume();
    }
}
