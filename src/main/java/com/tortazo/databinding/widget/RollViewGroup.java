package com.tortazo.databinding.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tortazo.databinding.R;

/**
 * A FrameLayout that rolls its children across itself, like an LED banner: each child enters at
 * one edge, leaves at the opposite one, and starts again. Children are measured without limit in
 * the rolling direction, so a long text stays on one line. rvg_direction picks the direction
 * (LEFT_TO_RIGHT, RIGHT_TO_LEFT, TOP_TO_BOTTOM, BOTTOM_TO_TOP) and rvg_duration the time in ms of
 * one pass; a duration of 0 or less keeps the children still.
 */
public class RollViewGroup extends FrameLayout {

    public static final int LEFT_TO_RIGHT = 0;
    public static final int RIGHT_TO_LEFT = 1;
    public static final int TOP_TO_BOTTOM = 2;
    public static final int BOTTOM_TO_TOP = 3;

    private int direction = RIGHT_TO_LEFT;
    private int duration = 0;
    private static final long FRAME_MS = 16;

    private float fraction = 0;
    private long startTime;
    private boolean rolling;

    /**
     * One frame: the point of the pass follows from the time since the start.
     */
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!rolling) return;
            fraction = (SystemClock.uptimeMillis() - startTime) % duration / (float) duration;
            placeChildren();
            postDelayed(this, FRAME_MS);
        }
    };

    public RollViewGroup(Context context) {
        super(context);
    }

    public RollViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RollViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray typed = getContext().obtainStyledAttributes(attrs, R.styleable.RollViewGroup);
        direction = typed.getInt(R.styleable.RollViewGroup_rvg_direction, RIGHT_TO_LEFT);
        duration = typed.getInt(R.styleable.RollViewGroup_rvg_duration, 0);
        typed.recycle();
    }

    /**
     * Starts rolling in the given direction, one pass every duration ms, from the start again.
     */
    public static void play(RollViewGroup view, int direction, int duration) {
        view.direction = direction;
        view.duration = duration;
        view.restart();
    }

    private boolean horizontal() {
        return direction == LEFT_TO_RIGHT || direction == RIGHT_TO_LEFT;
    }

    private void restart() {
        stop();
        fraction = 0;
        if (duration > 0 && isAttachedToWindow()) {
            rolling = true;
            startTime = SystemClock.uptimeMillis();
            post(frame);
        }
        placeChildren();
    }

    private void stop() {
        rolling = false;
        removeCallbacks(frame);
    }

    /**
     * Puts each child at the current point of its pass; at 0 it lies just outside the entry edge.
     */
    private void placeChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (duration <= 0) {
                child.setTranslationX(0);
                child.setTranslationY(0);
                continue;
            }
            float from;
            float to;
            switch (direction) {
                case LEFT_TO_RIGHT:
                    from = -child.getRight();
                    to = getWidth() - child.getLeft();
                    break;
                case TOP_TO_BOTTOM:
                    from = -child.getBottom();
                    to = getHeight() - child.getTop();
                    break;
                case BOTTOM_TO_TOP:
                    from = getHeight() - child.getTop();
                    to = -child.getBottom();
                    break;
                default:
                    from = getWidth() - child.getLeft();
                    to = -child.getRight();
                    break;
            }
            float offset = from + (to - from) * fraction;
            if (horizontal()) {
                child.setTranslationX(offset);
            } else {
                child.setTranslationY(offset);
            }
        }
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        int unlimited = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (horizontal()) {
            super.measureChildWithMargins(child, unlimited, widthUsed, parentHeightMeasureSpec, heightUsed);
        } else {
            super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, unlimited, heightUsed);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
