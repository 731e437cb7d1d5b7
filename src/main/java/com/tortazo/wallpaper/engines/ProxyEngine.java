/*
 * Forwards each IEngine lifecycle call unchanged to the engine given at construction, skipping the
 * call when that engine is null. IEngine.Builder.build wraps every engine it creates in this
 * class, so callers of build hold the proxy.
 */
package com.tortazo.wallpaper.engines;

import android.content.Context;
import android.view.SurfaceHolder;

/**
 * 代理，将调用转发给内部的引擎
 */
public class ProxyEngine implements IEngine {

    /**
     * Assigned only in the constructor.
     */
    private IEngine engine;

    public ProxyEngine(IEngine engine) {
        this.engine = engine;
    }

    @Override
    public void create(Context context) {
        if (engine != null) {
            engine.create(context);
        }
    }

    @Override
    public void destroyed() {
        if (engine != null) {
            engine.destroyed();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (engine != null) {
            engine.surfaceCreated(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (engine != null) {
            engine.surfaceDestroyed(holder);
        }
    }

    @Override
    public void visibilityChanged(boolean visible) {
        if (engine != null) {
            engine.visibilityChanged(visible);
        }
    }
}
