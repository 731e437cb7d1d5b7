package com.tortazo.suspend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A floating window inside the app: the float is this frame (add its content as children), shown
 * through the window manager at its position, gravity and alpha.
 */
public class AppFloat extends FrameLayout implements IFloat {

    private final WindowManager windowManager;

    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();

    private Animator showAnimator;

    private Animator hideAnimator;

    private boolean showing;

    public AppFloat(Context context, WindowManager windowManager) {
        super(context);
        this.windowManager = windowManager;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.START | Gravity.TOP;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    /**
     * Window type of the float.
     */
    protected int type() {
        return WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
    }

    @Override
    public void setX(int x) {
        params.x = x;
        update();
    }

    @Override
    public void setY(int y) {
        params.y = y;
        update();
    }

    @Override
    public void setGravity(int gravity) {
        params.gravity = gravity;
        update();
    }

    @Override
    public void setAlpha(float alpha) {
        params.alpha = alpha;
        update();
    }

    @Override
    public void setHideAnimator(Animator animator) {
        hideAnimator = animator;
    }

    @Override
    public void setShowAnimator(Animator animator) {
        showAnimator = animator;
    }

    private void update() {
        if (showing) windowManager.updateViewLayout(this, params);
    }

    @Override
    public void show() {
        if (showing) return;
        if (hideAnimator != null && hideAnimator.isStarted()) hideAnimator.end();
        params.type = type();
        windowManager.addView(this, params);
        showing = true;
        if (showAnimator != null) {
            showAnimator.setTarget(this);
            showAnimator.start();
        }
    }

    @Override
    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (hideAnimator == null) {
            windowManager.removeView(this);
            return;
        }
        hideAnimator.setTarget(this);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeListener(this);
                windowManager.removeView(AppFloat.this);
            }
        });
        hideAnimator.start();
    }
}
