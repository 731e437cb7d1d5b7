/*
 * Data binding adapters that attach debounced click handlers to views in three styles: by
 * reflection from a listener object and a method name, by looking up an Invoke in a
 * ClickListener's SparseArray, or by calling ClickListenerId.onClick with a bound id. The
 * clickScale variants also add a touch listener that shrinks the view while it is pressed. Each
 * style wraps its target in a private OnClickListener that drops clicks arriving within
 * MIN_CLICK_TIME of the last accepted one.
 */
package com.tortazo.click;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.tortazo.click.invoke.ClickThreadInvoke;

public class Util {

    /**
     * Debounce window in milliseconds, read on every click by all three listener classes; because
     * it is public, static and non-final, changing it affects every bound view at once, including
     * views already bound.
     */
    public static long MIN_CLICK_TIME = 500;


//-------------------------------------------- 点击 --------------------------------------------//


    /**
     * 点击事件，通过反射创建 “监听类名 + Click + 首字母大写的方法名” 的类并调用，防误触发
     *
     * @param listener 监听的数据，通常为ViewModel
     * @param method   方法名称
     */
    @BindingAdapter({"click", "method"})
    public static void bindClick(View view, Object listener, String method) {
        // A null listener leaves the view's existing click listener in place instead of clearing
        // it.
        if (listener == null)
            return;

        view.setOnClickListener(new ClickListenerA(method, listener));
    }


    /**
     * 点击事件，同bindClick(view, listener, method)。且按下时缩小，抬起或取消时恢复
     *
     * @param listener 监听的数据，通常为ViewModel
     * @param method   方法名称
     */
    @BindingAdapter({"clickScale", "method"})
    public static void bindClickScale(View view, Object listener, String method) {
        // Defaults to shrinking to 90% over 60 ms.
        bindClickScale(view, listener, method, 0.9f, 60L);
    }


    /**
     * 点击事件，同bindClick(view, listener, method)。且按下时缩小，抬起或取消时恢复，可指定缩放比例和动画时间
     *
     * @param listener 监听的数据，通常为ViewModel
     * @param method   方法名称
     * @param scale    触摸时的缩放比例
     * @param duration 触摸时的动画时间
     */
    @BindingAdapter({"clickScale", "method", "scale", "duration"})
    public static void bindClickScale(View view, Object listener, String method, float scale, long duration) {
        if (listener == null)
            return;

        view.setOnClickListener(new ClickListenerA(method, listener));
        // Replaces any touch listener already on the view. Every branch returns
        // v.onTouchEvent(event), so the view's normal handling still runs and the click listener
        // set above still fires on release.
        view.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //按下
                v.animate().scaleX(scale).scaleY(scale).setDuration(duration).start();
                return v.onTouchEvent(event);
            }

            // CANCEL is included so a gesture that is interrupted, for example taken over by a
            // parent, still scales back to full size.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                //移开
                v.animate().scaleX(1f).scaleY(1f).setDuration(duration).start();
                return v.onTouchEvent(event);
            }

            return v.onTouchEvent(event);
        });
    }


    /**
     * Builds the class name from the listener's runtime class: for a listener of class
     * com.app.LoginViewModel and method "submit" the result is com.app.LoginViewModelClickSubmit.
     * A null or empty method string throws here, outside the try, because substring(0, 1) needs at
     * least one character.
     */
    private static ClickThreadInvoke invoke(String s, Object listener) {
        if (listener == null)
            return new ClickThreadInvoke.DefaultInvoke();

        String name = listener.getClass().getName() + "Click" + s.substring(0, 1).toUpperCase() + s.substring(1, s.length());
        try {
            // The class needs a constructor whose single parameter is exactly the listener's
            // runtime class. A missing class or constructor, a failing constructor, or a class
            // that is not a ClickThreadInvoke all fall back to DefaultInvoke after the stack trace
            // is printed.
            return (ClickThreadInvoke) Class.forName(name).getDeclaredConstructor(listener.getClass()).newInstance(listener);
        } catch (Exception e) {
            e.printStackTrace();
            return new ClickThreadInvoke.DefaultInvoke();
        }

    }


    /**
     * Keeps the method name and listener rather than a resolved target, so the reflection in
     * invoke runs, and a new instance is built, on every accepted click.
     */
    private static class ClickListenerA implements View.OnClickListener {

        /**
         * Starts at 0, so the first click passes the check with the default window.
         */
        private long lastClickTime;
        private String name;
        private Object listener;

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            // With the 500 ms default, clicks at 1000 and 1300 ms drop the second (300 < 500) and
            // leave lastClickTime at 1000, so a third click at 1550 is accepted; rejected clicks
            // never extend the window.
            if (currentTime - lastClickTime < MIN_CLICK_TIME)
                return;

            lastClickTime = currentTime;

            invoke(name, listener).invoke();
        }

        private ClickListenerA(String name, Object listener) {
            this.name = name;
            this.listener = listener;
        }
    }

//-------------------------------------------- 点击 --------------------------------------------//


//-------------------------------------------- ClickListener --------------------------------------------//

    /**
     * 点击事件,防误触发。以控件id为key，从ClickListener#getClickInvoke中取出Invoke执行。
     *
     * @param clickListener 监听的数据，通常为ViewModel
     */
    @BindingAdapter("click")
    public static void bindClick(View view, ClickListener clickListener) {
        // Uses the view's own id as the key; a view without an id gives View.NO_ID, which finds
        // nothing unless the array holds that key.
        bindClick(view, clickListener, view.getId());
    }

    /**
     * 点击事件,防误触发。以target为key，从ClickListener#getClickInvoke中取出Invoke执行。
     *
     * @param clickListener 监听的数据，通常为ViewModel
     * @param target        getClickInvoke中对应的key
     */
    @BindingAdapter({"click", "target"})
    public static void bindClick(View view, ClickListener clickListener, int target) {
        if (clickListener == null)
            return;

        // The Invoke is looked up only once, when the view is bound, so later changes to the array
        // do not reach this view. A missing key stores null, which is reported only when the view
        // is clicked, and a null array throws here.
        view.setOnClickListener(new ClickListener_(clickListener.getClickInvoke().get(target)));
    }

    @BindingAdapter(value = {"clickScale"})
    public static void bindClickScale(View view, ClickListener clickListener) {
        // Same 90% and 60 ms defaults as the reflective variant.
        bindClickScale(view, clickListener, 0.9f, 60);
    }


    @BindingAdapter(value = {"clickScale", "scale", "duration"})
    public static void bindClickScale(View view, ClickListener clickListener, float scale, long duration) {
        bindClickScale(view, clickListener, view.getId(), scale, duration);
    }


    @BindingAdapter(value = {"clickScale", "target"})
    public static void bindClickScale(View view, ClickListener clickListener, int target) {
        bindClickScale(view, clickListener, target, 0.9f, 60);
    }


    @BindingAdapter(value = {"clickScale", "target", "scale", "duration"})
    public static void bindClickScale(View view, ClickListener clickListener, int target, float scale, long duration) {
        if (clickListener == null)
            return;

        view.setOnClickListener(new ClickListener_(clickListener.getClickInvoke().get(target)));
        view.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //按下
                v.animate().scaleX(scale).scaleY(scale).setDuration(duration).start();
                return v.onTouchEvent(event);
            }

            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                //移开
                v.animate().scaleX(1f).scaleY(1f).setDuration(duration).start();
                return v.onTouchEvent(event);
            }

            return v.onTouchEvent(event);
        });
    }


    /**
     * 点击事件,防误触发。点击时回调ClickListenerId#onClick(id)。
     *
     * @param view          控件
     * @param clickListener 监听的数据，通常为ViewModel
     */
    @BindingAdapter({"click", "id"})
    public static void bindClick(View view, ClickListenerId clickListener, int id) {
        if (clickListener == null)
            return;

        view.setOnClickListener(new ClickListener_Id(clickListener, id));
    }



    /**
     * Uses the same attribute names as the ClickListener overload with target; here the bound
     * value is a ClickListenerId, and target supplies the id passed to onClick.
     */
    @BindingAdapter({"clickScale", "target"})
    public static void bindClickScale(View view, ClickListenerId clickListener, int id) {
        bindClickScale(view, clickListener, id, 0.9f, 60L);
    }


    @BindingAdapter({"clickScale", "target", "scale", "duration"})
    public static void bindClickScale(View view, ClickListenerId clickListener, int id, float scale, long duration) {
        if (clickListener == null)
            return;

        view.setOnClickListener(new ClickListener_Id(clickListener, id));
        view.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //按下
                v.animate().scaleX(scale).scaleY(scale).setDuration(duration).start();
                return v.onTouchEvent(event);
            }

            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                //移开
                v.animate().scaleX(1f).scaleY(1f).setDuration(duration).start();
                return v.onTouchEvent(event);
            }

            return v.onTouchEvent(event);
        });
    }


    /**
     * Holds the Invoke found when the view was bound and runs it directly inside onClick.
     */
    private static class ClickListener_ implements View.OnClickListener {

        private long lastClickTime;
        private Invoke invoke;

        @Override
        public void onClick(View v) {
            // A null Invoke is logged on every click and returns before the debounce time is
            // updated.
            if (invoke == null) {
                Log.e("click", "invoke is null,please check id or target");
                return;
            }

            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < MIN_CLICK_TIME)
                return;

            lastClickTime = currentTime;

            invoke.invoke();

        }

        private ClickListener_(Invoke invoke) {
            this.invoke = invoke;
        }
    }

//-------------------------------------------- ClickListener --------------------------------------------//


//-------------------------------------------- ClickListenerId --------------------------------------------//

    private static class ClickListener_Id implements View.OnClickListener {

        /**
         * The id is fixed when the view is bound, and onClick reports it instead of v.getId(), so
         * one ClickListenerId can serve several views through explicit ids.
         */
        private long lastClickTime;
        private ClickListenerId listenerId;
        private int id;

        @Override
        public void onClick(View v) {
            if (listenerId == null) {
                Log.e("click", "invoke is null,please check id or target");
            }

            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < MIN_CLICK_TIME)
                return;

            lastClickTime = currentTime;

            listenerId.onClick(id);

        }

        private ClickListener_Id(ClickListenerId listenerId, int id) {
            this.listenerId = listenerId;
            this.id = id;
        }
    }

//-------------------------------------------- ClickListenerId --------------------------------------------//


}
