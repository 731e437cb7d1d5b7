/*
 * Declares the lifecycle a live-wallpaper engine receives, from creation through surface and
 * visibility changes to destruction. Its Builder turns a class name into an engine wrapped in
 * ProxyEngine.
 */
package com.tortazo.wallpaper.engines;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceHolder;

/**
 * 壁纸引擎接口，定义了壁纸引擎的运行周期
 */
public interface IEngine {

    /**
     * service创建时调用
     */
    void create(Context context);

    /**
     * 使用者的销毁时调用的
     */
    void destroyed();

    /**
     * SurfaceView 创建
     */
    void surfaceCreated(SurfaceHolder holder);

    /**
     * SurfaceView销毁
     */
    void surfaceDestroyed(SurfaceHolder holder);

    /**
     * SurfaceView是否可见
     */
    void visibilityChanged(boolean visible);

    /**
     * 引擎创建类
     */
    class Builder {
        private IEngine create(String clz) {

            // A null or empty name, a class that fails to load or instantiate, or one that does
            // not implement IEngine all fall back to DefEngine. newInstance needs an accessible
            // no-argument constructor.
            if (TextUtils.isEmpty(clz)) {
                return new DefEngine();
            }

            try {
                Class<?> aClass = Class.forName(clz);

                Class<IEngine> c = IEngine.class;

                if (c.isAssignableFrom(aClass)) {
                    return (IEngine) aClass.newInstance();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return new DefEngine();
        }

        public IEngine build(String clz) {
            return new ProxyEngine(create(clz));
        }
    }
}
