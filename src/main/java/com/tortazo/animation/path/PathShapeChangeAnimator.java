/*
 * Animates a view appearing or disappearing by covering it with an overlay that draws a captured
 * picture of the view through a clip shape supplied by the subclass. show and hide both defer
 * their work to the target's queue. There they let initPath set up the shape for the target's
 * size, capture the bitmap, place the overlay over the target in the activity content frame and
 * hide the real view. A ValueAnimator then feeds scales to nextPath, 0 to 1 for show and 1 to 0
 * for hide, storing each result in path and redrawing, so initPath must run before any nextPath
 * call.
 */
package com.tortazo.animation.path;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * 基于路径的形状变化相关的View动画
 * 动画以外block内容
 */
public abstract class PathShapeChangeAnimator extends View {
    private ViewGroup viewGroup;
    /**
     * The running animation; a later show or hide pauses it before making a new one, so the older
     * one stops updating path.
     */
    private ValueAnimator animator;
    private Bitmap bitmap;
    /**
     * Clip shape for the current frame; while it is still null, onDraw shows the bitmap unclipped.
     */
    private Path path;
    private View view;

    public PathShapeChangeAnimator(Activity context, View present) {
        super(context);
        view = present;
        // The overlay is added to the activity's content frame. Its margins later come from the
        // target's position relative to that frame.
        viewGroup = (ViewGroup) context.getWindow().findViewById(android.R.id.content);
    }

    protected abstract void initPath(int left, int top, int right, int bottom);

    protected abstract Path nextPath(float scale);


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clipping before drawing limits the bitmap to the inside of the shape, so nothing is
        // drawn outside it.
        if (path != null) {
            canvas.clipPath(path);
        }
        if (bitmap != null)
            canvas.drawBitmap(bitmap, 0, 0, null);
    }

    public static Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        // Both cache flags are saved so they can be put back at the end, leaving the view's own
        // settings as they were.
        boolean orientationDraw = view.isDrawingCacheEnabled();
        boolean orientationDraw2 = view.willNotCacheDrawing();
        //开启view的缓存bitmap功能.
        view.setDrawingCacheEnabled(true);
        //允许view缓存绘图.
        view.setWillNotCacheDrawing(false);
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap == null || bitmap.isRecycled()) {
            // With no usable cached bitmap, the view is measured with unspecified specs, so it
            // takes the size it asks for, and is laid out at 0,0 before the cache is built again.
            view.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(),
                    view.getMeasuredHeight());
            // 生成view的缓存bitmap.
            view.buildDrawingCache();
            //获取bitmap
            bitmap = view.getDrawingCache();
            if (bitmap == null || bitmap.isRecycled()) {
                // Last resort: render the view directly into a new RGB_565 bitmap of its measured
                // size, a format with no alpha channel.
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                        view.getMeasuredHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
            } else {
                //拷贝一份bitmap
                bitmap = Bitmap.createBitmap(bitmap);
            }
        } else {
            //拷贝一份bitmap
            bitmap = Bitmap.createBitmap(bitmap);
        }
        //还原设置.
        view.setWillNotCacheDrawing(orientationDraw2);
        view.setDrawingCacheEnabled(orientationDraw);
        return bitmap;
    }

    private void placeOverTarget(FrameLayout.LayoutParams params) {
        int[] target = new int[2];
        int[] content = new int[2];
        // Both positions are in window coordinates, so their difference is the target's offset
        // inside the content frame: a target at 40,300 and a frame at 0,75 give margins of 40 and
        // 225.
        view.getLocationInWindow(target);
        viewGroup.getLocationInWindow(content);
        params.leftMargin = target[0] - content[0];
        params.topMargin = target[1] - content[1];
    }

    public void hide() {
        view.setVisibility(View.VISIBLE);
        // Removing any earlier overlay first means addView below never receives a view that
        // already has a parent.
        viewGroup.removeView(this);
        // Posting runs the work after pending layout, so the bounds and window location read
        // inside hold current values.
        view.post(() -> {
            initPath(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            bitmap = view2Bitmap(view);
            // Copying the target's layout params gives the overlay the same width and height.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(view.getLayoutParams());
            placeOverTarget(params);
            // The real view is hidden only after its position has been read, since GONE takes it
            // out of layout; from here the overlay stands in for it.
            view.setVisibility(View.GONE);
            viewGroup.addView(this, params);
            if (animator != null) {
                animator.pause();
            }
            // Hide shrinks the shape from full size down to nothing.
            animator = ValueAnimator.ofFloat(1f, 0f);
            // Each frame replaces path with the subclass shape for the current scale and requests
            // onDraw.
            animator.addUpdateListener(animation -> {
                Float scale = (Float) animation.getAnimatedValue();
                path = nextPath(scale);
                invalidate();
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    // Ending removes the overlay while the real view stays GONE, so the target
                    // remains hidden.
                    viewGroup.removeView(PathShapeChangeAnimator.this);
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {

                }
            });
            animator.start();
        });
    }

    public void show() {
        // INVISIBLE keeps the view in layout, so its bounds and location are still valid when the
        // posted block reads them.
        view.setVisibility(View.INVISIBLE);
        viewGroup.removeView(this);
        view.post(() -> {
            initPath(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            bitmap = view2Bitmap(view);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(view.getLayoutParams());
            placeOverTarget(params);
            view.setVisibility(View.GONE);
            viewGroup.addView(this, params);
            if (animator != null) {
                animator.pause();
            }
            // Show grows the shape from nothing up to full size.
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(animation -> {
                Float scale = (Float) animation.getAnimatedValue();
                path = nextPath(scale);
                invalidate();
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    // Once the shape is fully grown, the overlay is swapped back for the real
                    // view.
                    viewGroup.removeView(PathShapeChangeAnimator.this);
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(@NonNull Animator animation) {

                }

                @Override
                public void onAnimationRepeat(@NonNull Animator animation) {

                }
            });
            animator.start();
        });
    }
}
