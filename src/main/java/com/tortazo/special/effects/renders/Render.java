package com.tortazo.special.effects.renders;

import android.content.Context;
import android.view.MotionEvent;

import com.tortazo.special.effects.camera.MediaRecord;
import com.tortazo.special.effects.renders.filter.FilterRender;

/**
 * Methods that touch GL are meant to be called with the GL context current; RenderImpl captures
 * that context in onCreate.
 */
public interface Render {

    /**
     * gl 界面上下文初始化
     * @param context
     */
    void onCreate(Context context);
    /**
     * This is an Android ARGB colour int; RenderDefaults supplies white.
     */
    int backgroundColor();

    /**
     * 渲染间隙
     * @param dt
     */
    void render(float dt);

    /**
     * 更改 fps 值
     * @param fps
     */
    void changeFps(int fps);

    /**
     * 销毁
     */
    void onDestroy();
    /**
     * 界面变化
     * @param width
     * @param height
     */
    void resize(int width,int height);

    /**
     * 暂停
     */
    void onPause();

    /**
     * 恢复
     */
    void onResume();

    /**
     * 触摸事件
     * @param event
     * @return
     */
    boolean onTouchEvent(MotionEvent event);

    /**
     * 开始录制
     * @param path
     * @param listener
     */
    void startRecord(String path, MediaRecord.OnRecordFinishListener listener);

    /**
     * 结束录制
     */
    void stopRecord();

    /**
     * 添加 render
     * @param render
     * @return
     */
    Render addFilterRender(FilterRender render);


    /**
     * 移除 render
     * @param render
     * @return
     */
    Render removeFilterRender(FilterRender render);
}
