/*
 * Routes keyed values to annotated subscriber methods, within the current process, to the app's
 * other processes or to other apps, through SendEvent and a permission-guarded broadcast. One
 * eagerly created instance owns three things: a background handler thread for delayed posts, a
 * main-thread handler and a thread pool that EventMethod uses to run subscribers in their
 * ThreadMode. init must run before register, unRegister or any post, because the dispatcher in
 * event is only created there. destroy stops the threads and removes the receiver and lifecycle
 * callback.
 */
package com.tortazo.event.bus;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {

    /**
     * Delivery scopes passed as types to SendEvent.post.
     */
    public static final int EVENT_TYPE_BETWEEN_APP = 2;
    public static final int EVENT_TYPE_IN_APP = 1;
    public static final int EVENT_TYPE_IN_PROCESS = 0;
    private static EventBus eventBus = new EventBus();
    private ExecutorService executor;
    private Handler handler;
    private Handler main;
    private SendEvent event;
    private Context appContext;
    private EventReceiver receiver;
    private ActivityLifecycleCallback lifecycleCallback;
    /**
     * Tags written under "key" by object2bundle so bundle2object knows which getter reads "value".
     */
    private static final int SERIALIZABLE = 0;
    private static final int PARCELABLE = 1;

    public EventBus() {
        // Delayed posts run on this thread, so a POSTING subscriber of a delayed event runs here
        // rather than on the poster's thread.
        HandlerThread handlerThread = new HandlerThread("event-delay");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        main = new Handler(Looper.getMainLooper());
        executor = Executors.newCachedThreadPool();
    }

    public static Object bundle2object(Bundle bundle) {
        // A missing tag gives -1, which falls to the Parcelable branch.
        int key = bundle.getInt("key", -1);
        return key == SERIALIZABLE ? bundle.getSerializable("value") : bundle.getParcelable("value");
    }

    public static EventBus getInstance() {
        return eventBus;
    }

    public static String myProcessName(Context context) {
        return processId2processName(context, android.os.Process.myPid());
    }

    public static Bundle object2bundle(Object object) {
        Bundle bundle = new Bundle();
        // Serializable is tested first, so an object that is both goes in as Serializable. A null
        // value or an object of neither kind gives a null bundle, which makes the senders skip the
        // broadcast.
        if (object instanceof Serializable) {
            bundle.putInt("key", SERIALIZABLE);
            bundle.putSerializable("value", (Serializable) object);
        } else if (object instanceof Parcelable) {
            bundle.putInt("key", PARCELABLE);
            bundle.putParcelable("value", (Parcelable) object);
        } else {
            bundle = null;
        }
        return bundle;
    }

    public static String processId2processName(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = manager.getRunningAppProcesses();

        if (list == null || list.isEmpty()) return "";

        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return "";
    }

    /**
     * Pending delayed posts are dropped and the delay thread's looper is quit, so delayed posts
     * made afterwards on this instance never run.
     */
    public void destroy() {
        executor.shutdownNow();
        handler.removeCallbacksAndMessages(null);
        main.removeCallbacksAndMessages(null);
        handler.getLooper().quit();
        if (appContext != null) {
            if (receiver != null) {
                appContext.unregisterReceiver(receiver);
                receiver = null;
            }
            if (lifecycleCallback != null) {
                ((Application) appContext).unregisterActivityLifecycleCallbacks(lifecycleCallback);
                lifecycleCallback = null;
            }
        }
    }

    /**
     * POSTING runs the subscriber synchronously on the calling thread, and MAIN queues it on the
     * main looper. ASYNC and any other mode go to the cached pool.
     */
    public void executor(ThreadMode type, Runnable runnable) {
        if (type == ThreadMode.POSTING) {
            runnable.run();
        } else if (type == ThreadMode.MAIN) {
            main.post(runnable);
        } else {
            executor.execute(runnable);
        }
    }

    public void init(Context context) {
        // The application context keeps the receiver and callbacks independent of any one
        // activity, and the cast to Application below depends on it.
        context = context.getApplicationContext();
        appContext = context;
        lifecycleCallback = new ActivityLifecycleCallback();
        ((Application) context).registerActivityLifecycleCallbacks(lifecycleCallback);
        IntentFilter filter = new IntentFilter();
        filter.addAction("event_action");
        receiver = new EventReceiver();
        // Broadcasts are accepted only from senders holding PERMISSION, matching the permission
        // SendEvent requires of receivers.
        context.registerReceiver(receiver, filter, SendEvent.PERMISSION, null);
        event = new SendEvent(context);
    }

    /**
     * The shorthand overloads all reach the five-argument post, with time 0 and sticky false or
     * true.
     */
    public void post(String key, Object value, @EventTypes int types) {
        post(key, value, 0, types, false);
    }

    public void postBetween(String key, Object value) {
        post(key, value, EVENT_TYPE_BETWEEN_APP);
    }

    public void postInApp(String key, Object value) {
        post(key, value, EVENT_TYPE_IN_APP);
    }

    public void postProcess(String key, Object value) {
        post(key, value, EVENT_TYPE_IN_PROCESS);
    }

    public void postSticky(String key, Object value, @EventTypes int types) {
        post(key, value, 0, types, true);
    }

    public void postStickyBetweenApp(String key, Object value) {
        postSticky(key, value, EVENT_TYPE_BETWEEN_APP);
    }

    public void postStickyInApp(String key, Object value) {
        postSticky(key, value, EVENT_TYPE_IN_APP);
    }

    public void postStickyProcess(String key, Object value) {
        postSticky(key, value, EVENT_TYPE_IN_PROCESS);
    }

    public void register(Object objs, Class cls) {
        event.register(objs, cls);
    }

    public void unRegister(Object objs) {
        event.unRegister(objs);
    }

    public void post(String key, Object value, long time, @EventTypes int types) {
        post(key, value, time, types, false);
    }

    public void postSticky(String key, Object value, long time, @EventTypes int types) {
        post(key, value, time, types, true);
    }

    public void register(Object objs) {
        event.register(objs, objs.getClass());
    }

    /**
     * A time of 0 or less dispatches at once on the caller's thread. Otherwise, for example with
     * time 500, SendEvent.post runs about 500 ms later on the event-delay thread.
     */
    public void post(String key, Object value, long time, @EventTypes int types, boolean sticky) {

        if (time <= 0) {
            event.post(key, value, types, sticky);
        } else {
            handler.postDelayed(() -> event.post(key, value, types, sticky), time);
        }
    }
}
