/*
 * Hosts the live wallpaper. Each engine instance reads an engine class name from the "test"
 * preferences key "engine", defaulting to DefEngine. It builds that IEngine and forwards create,
 * surface, visibility and destroy callbacks to it, skipping each one while no engine is held.
 */
package com.tortazo.wallpaper.services;

import android.content.Context;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.tortazo.wallpaper.engines.DefEngine;
import com.tortazo.wallpaper.engines.IEngine;

import java.util.HashMap;
import java.util.Map;

public class Wallpaper extends WallpaperService {
    private static final String TAG = WallpaperService.class.getSimpleName();
    private Map<String, IEngine> map = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public Engine onCreateEngine() {
        // Uses the no-argument constructor, so the concrete engine is chosen from preferences in
        // onCreate.
        return new UrlVideoEngine();
    }

    public class UrlVideoEngine extends Engine {
        private IEngine engine;

        public UrlVideoEngine() {
            super();
        }

        public UrlVideoEngine(IEngine engine) {
            super();
            this.engine = engine;
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            setTouchEventsEnabled(true);

            // An engine passed to the second constructor is kept, and the preference lookup is
            // skipped.
            if (null != engine) {
                return;
            }

            String key = getSharedPreferences("test", Context.MODE_PRIVATE).getString("engine", DefEngine.class.getName());

            try {
                engine = new IEngine.Builder().build(key);
                engine.create(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (null == engine) {
                return;
            }
            engine.destroyed();
            // Cleared after destroyed, so a later callback is ignored instead of reaching a
            // torn-down engine.
            engine = null;
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            if (null == engine) {
                return;
            }
            engine.surfaceCreated(holder);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (null == engine) {
                return;
            }
            engine.surfaceDestroyed(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (null == engine) {
                return;
            }
            engine.visibilityChanged(visible);
        }
    }
}
