package com.tortazo.special.effects.renders.filter;

import android.content.Context;
import android.view.MotionEvent;

import com.tortazo.special.effects.draw.IDraw;

/**
 * One stage of RenderImpl's filter chain: render takes the previous stage's output and returns
 * its own (null stops the chain). Methods that touch GL run on the GL thread.
 */
public interface FilterRender {

    void onCreate(Context context);

    /**
     * 背景颜色 0xaarrggbb
     */
    int backgroundColor();

    void resize(int width, int height);

    IDraw render(float time, IDraw draw);

    void onPause();

    void onResume();

    void onDestroy();

    boolean onTouchEvent(Event event);

    /**
     * A touch with x and y normalised to 0..1 of the view by RenderImpl; getEvent gives the raw
     * MotionEvent.
     */
    class Event {
        private final MotionEvent event;
        private float x;
        private float y;

        public Event(MotionEvent event) {
            this.event = event;
            this.x = event.getX();
            this.y = event.getY();
        }

        public MotionEvent getEvent() {
            return event;
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }
    }
}
