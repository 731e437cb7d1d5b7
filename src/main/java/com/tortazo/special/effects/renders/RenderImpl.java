/*
 * Chains FilterRenders over a base texture. Each frame, the texture passes through the list in
 * order, with each stage's output feeding the next; the final filter then draws it and the
 * recorder encodes it. Lifecycle and resize calls are forwarded to the final filter and the list.
 * Filters added before onCreate are set up there, and those added later are set up at once. A
 * touch down goes to the first taker, which then keeps the rest of that gesture.
 */
package com.tortazo.special.effects.renders;

import android.content.Context;
import android.content.res.Resources;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;

import com.tortazo.special.effects.camera.MediaRecord;
import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.draw.Texture;
import com.tortazo.special.effects.renders.filter.FilterRender;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RenderImpl implements Render {

    private static final String TAG = "RenderImpl";
    private IDraw draw;
    private MediaRecord record;
    private Context context;
    FilterRender touchRender;
    /**
     * Filter chain run in list order each frame; adding, removing, setFilter and the frame loop
     * all lock on this list.
     */
    private List<FilterRender> renders = new ArrayList<>();
    /**
     * Last stage of every frame and the first to be offered a touch; starts as an ImageFilter and
     * is replaced by setFilter.
     */
    private FilterRender filter;
    private int width, height;

    public RenderImpl() {
        filter = new ImageFilter();
        // Initial width and height come from the display metrics; resize overwrites them with the
        // surface size.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }


    @Override
    public int backgroundColor() {
        return RenderDefaults.defaultBackgroundColor(this);
    }


    @Override
    public void changeFps(int fps) {
        Log.e(TAG, String.format("fps:%s",fps));
    }

    protected IDraw createDraw(){
        return new Texture();
    }


    @Override
    public void onCreate(Context context) {
        // Must run on the thread whose EGL context is current, because the recorder is given that
        // context through eglGetCurrentContext.
        this.context = context;
         if(filter != null){
            filter.onCreate(context);
        }
        synchronized (renders) {
            for (FilterRender render : renders) {
                render.onCreate(context);
            }
        }
        draw = createDraw();
        record = new MediaRecord(context, EGL14.eglGetCurrentContext());
    }

    @Override
    public void onDestroy() {
         if(filter != null){
            filter.onDestroy();
        }
        for (FilterRender render : renders) {
            render.onDestroy();
        }
        renders.clear();
        if(draw != null){
            draw.destroy();
        }
        // record is created in onCreate, so onDestroy relies on onCreate having run.
        record.stop();
    }


    @Override
    public void onPause() {
         synchronized (renders) {
            for (FilterRender render : renders) {
                render.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        synchronized (renders) {
            for (FilterRender render : renders) {
                render.onResume();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are scaled to 0..1 by the current size; for example, x = 540 on a width of
        // 1080 gives 0.5.
        FilterRender.Event e = new FilterRender.Event(event);
        e.setX(event.getX() / width);
        e.setY(event.getY() / height);
        // A down event goes first to the final filter, then to the list from the last added to the
        // first; the first one to return true owns the rest of the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {//down
            synchronized (renders) {
                //向上遍历分发 touch 事件
                if (filter.onTouchEvent(e)) {
                    touchRender = filter;
                    return true;
                }
                for (int i = renders.size() - 1; i > -1; i--) {
                    FilterRender render = renders.get(i);
                    if (render.onTouchEvent(e)) {
                        touchRender = render;
                        return true;
                    }
                }
            }
        } else if(touchRender != null) {
            // Later events go only to the owner, whatever it returns, and an up or cancel ends the
            // ownership; with no owner, the event is not consumed.
            touchRender.onTouchEvent(e);
            //其他状态，转发 touch 事件
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                touchRender = null;
            }
            return true;
        }
        return false;
    }

    @Override
    public void render(float dt) {
         GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);//清除画布

        // Each stage receives the previous stage's output; a null return stops the chain, and that
        // frame is neither drawn by the final filter nor recorded.
        IDraw mDraw = draw;
        synchronized (renders) {
            //依次遍历绘制
            for (FilterRender render : renders) {
                mDraw = render.render(dt, mDraw);
                if (mDraw == null) {
                    break;
                }
            }
        }
        if (mDraw == null) {
            return;
        }
        filter.render(dt, mDraw);
        // The recorder encodes the texture passed into the final filter, stamped in nanoseconds.
        record.encodeFrame(mDraw.getTextureId(), System.nanoTime());
    }

    @Override
    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        filter.resize(width, height);
        record.setWidth(width);
        record.setHeight(height);
        synchronized (renders) {
            for (FilterRender render : renders) {
                render.resize(width, height);
            }
        }
    }

    /**
     * 设置滤镜
     * @param render
     */
    public void setFilter(FilterRender render) {
        // A null argument is ignored and the current filter kept. The old filter is destroyed
        // first. The new one is created, sized and resumed at once only when a context and a
        // positive size are known; otherwise onCreate and resize set it up later.
        if (render == null) {
            return;
        }
        //销毁上一个滤镜的资源
        if (filter != null) {
            filter.onDestroy();
        }
        //这里需要同步
        synchronized (renders) {
            if (context != null && width > 0 && height > 0) {
                render.onCreate(context);
                render.resize(width, height);
                render.onResume();
            }
            filter = render;
        }
    }

    @Override
    public void startRecord(String path, MediaRecord.OnRecordFinishListener listener) {
        record.setPath(path);
        // Wrapping the listener lets a null listener be skipped here.
        record.setOnRecordFinishListener(new MediaRecord.OnRecordFinishListener() {
            @Override
            public void onRecordFinish(String path) {
                if (listener != null) {
                    listener.onRecordFinish(path);
                }
            }
        });
        // A failure to start is only logged, and the caller is not told.
        try {
            record.start( 1.0f);
        } catch (IOException e) {
            Log.e(TAG, "start record failed", e);
        }
    }


    @Override
    public void stopRecord() {
        record.stop();
    }

    @Override
    public RenderImpl addFilterRender(FilterRender render) {
        // Follows the same setup rule as setFilter; the render goes at the end, so it runs last in
        // the chain and is the first in the list to be offered touches.
        synchronized (renders) {
            if (context != null && width > 0 && height > 0) {
                render.onCreate(context);
                render.resize(width, height);
                render.onResume();
            }
            renders.add(render);
        }
        return this;
    }

    @Override
    public RenderImpl removeFilterRender(FilterRender render) {
        synchronized (renders){
            // The render is paused and destroyed before it leaves the list, all under the lock, so
            // the frame loop cannot use it during teardown.
            render.onPause();
            render.onDestroy();
            renders.remove(render);
        }
        return this;
    }




}
