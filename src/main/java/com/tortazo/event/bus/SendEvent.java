/*
 * Dispatcher behind EventBus that keeps registrations per event key, a cache of parsed subscriber
 * classes and the last sticky value per key. register parses a class once, adds a weakly held
 * EventObject for each annotated method and replays any stored sticky value. post either delivers
 * in-process through send, or builds a Bundle and sends the "event_action" broadcast that
 * EventReceiver turns back into in-process posts.
 */
package com.tortazo.event.bus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tortazo.event.bus.paser.EventClass;
import com.tortazo.event.bus.paser.EventMethod;
import com.tortazo.event.bus.paser.EventObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

class SendEvent {

    public static final String KEY = "event_key";
    public static final String KEY_IN_APP = "event_key_in_app";
    public static final String KEY_PACKAGE = "event_package";
    public static final String KEY_PROCESS = "event_process";
    public static final String KEY_STICKY = "event_sticky";
    public static final String KEY_VALUE = "event_value";
    /**
     * Signature permission on the event broadcasts, so no app signed by another key takes part.
     */
    public static final String PERMISSION = "com.tortazo.event.bus.permission.EVENT";

    /**
     * The sender's package and process names, written into every broadcast for EventReceiver's
     * filtering.
     */
    String packageName;
    String process;
    private Context context;
    private Map<Class, EventClass> classEventClassMap = new ConcurrentHashMap<>();
    /**
     * Sticky values are held weakly, so one is replayed only while something else still references
     * it.
     */
    private Map<String, WeakReference<Object>> stickyMsg = new ConcurrentHashMap<>();

    /**
     * Every registration of a key, oldest first. Only the newest one receives; an earlier one takes
     * over when it unregisters.
     */
    private ConcurrentHashMap<String, List<EventObject>> eventObjectMap = new ConcurrentHashMap<>();

    SendEvent(Context context) {
        this.context = context;
        packageName = context.getPackageName();
        process = EventBus.myProcessName(context);
    }

    /**
     * Double-checked lookup: the lock makes sure only one EventClass is built and cached per class
     * when threads race.
     */
    private EventClass class2eventClass(Class cls) {
        EventClass eventClass = classEventClassMap.get(cls);
        if (null != eventClass) return eventClass;

        synchronized (classEventClassMap) {
            eventClass = classEventClassMap.get(cls);
            if (null != eventClass) return eventClass;

            eventClass = new EventClass(cls);
            classEventClassMap.put(cls, eventClass);
        }

        return eventClass;
    }

    public void betweenApp(String key, Object value, boolean sticky) {
        Bundle bundle = EventBus.object2bundle(value);
        if (null == bundle) {
            return;
        }

        Bundle tmp = new Bundle();
        tmp.putString(KEY, key);
        tmp.putString(KEY_PACKAGE, packageName);
        tmp.putString(KEY_PROCESS, process);
        // With KEY_IN_APP false, receivers skip the in-app path and accept the event only in
        // packages other than the sender's.
        tmp.putBoolean(KEY_IN_APP, false);
        tmp.putBoolean(KEY_STICKY, sticky);
        tmp.putBundle(KEY_VALUE, bundle);

        Intent intent = new Intent();
        intent.setAction("event_action");
        intent.putExtra("key", tmp);

        context.sendBroadcast(intent, PERMISSION);
    }

    public void inApp(String key, Object value, boolean sticky) {
        // Local subscribers are served first and directly, and the broadcast then reaches the
        // app's other processes. A value that fits no Bundle is delivered only locally.
        inProcess(key, value, sticky);

        Bundle bundle = EventBus.object2bundle(value);
        if (null == bundle) {
            return;
        }

        Bundle tmp = new Bundle();
        tmp.putString(KEY, key);
        tmp.putString(KEY_PACKAGE, packageName);
        tmp.putString(KEY_PROCESS, process);

        tmp.putBoolean(KEY_IN_APP, true);
        tmp.putBoolean(KEY_STICKY, sticky);

        tmp.putBundle(KEY_VALUE, bundle);

        Intent intent = new Intent();
        intent.setAction("event_action");
        intent.putExtra("key", tmp);

        context.sendBroadcast(intent, PERMISSION);
    }

    public void inProcess(String key, Object value, boolean sticky) {

        if (sticky) {
            stickyMsg.put(key, new WeakReference<>(value));
        }

        send(key, value);
    }

    /**
     * Any types value other than 0 or 1 is treated as between-app.
     */
    public void post(String key, Object value, int types, boolean stick) {

        if (types == EventBus.EVENT_TYPE_IN_PROCESS) {
            inProcess(key, value, stick);
        } else if (types == EventBus.EVENT_TYPE_IN_APP) {
            inApp(key, value, stick);
        } else {
            betweenApp(key, value, stick);
        }
    }

    public void register(Object objs, Class cls) {

        if (objs == null) {
            return;
        }

        EventClass eventClass = class2eventClass(cls);
        if (eventClass.isError()) return;

        for (EventMethod method : eventClass.methodList) {
            // putIfAbsent followed by get makes racing registrations share one list.
            List<EventObject> list = eventObjectMap.get(method.name);
            if (null == list) {
                eventObjectMap.putIfAbsent(method.name, new CopyOnWriteArrayList<>());
                list = eventObjectMap.get(method.name);
            }
            list.add(new EventObject(objs, method));
            if (!method.isSticky()) continue;
            // A sticky method gets the stored value at once, through its own thread mode.
            sendSticky(method.name, method, objs);
        }

    }

    /**
     * Only one subscriber is called. Walking from newest to oldest, the first live EventObject is
     * invoked and the loop stops, and each collected one met on the way is removed. With [A, B, C]
     * and C collected, C is removed, B is invoked and A is not.
     */
    public void send(String key, Object value) {
        List<EventObject> list = eventObjectMap.get(key);
        if (null == list) return;

        // Copying to an array gives the loop a stable snapshot to index while entries are removed
        // from the list.
        EventObject[] eventObjects = list.toArray(new EventObject[0]);
        for (int i = eventObjects.length - 1; i >= 0; i--) {
            if (eventObjects[i].invoke(value)) return;
            list.remove(eventObjects[i]);
        }
    }

    public void sendSticky(String key, EventMethod method, Object objs) {
        WeakReference<Object> weakReference = stickyMsg.get(key);
        if (null == weakReference) return;

        Object value = weakReference.get();
        // A collected sticky value is dropped from the map so later registrations skip it.
        if (null == value) {
            stickyMsg.remove(key);
            return;
        }

        method.invoke(objs, value);

    }

    public void unRegister(Object objs) {

        if (objs == null) {
            return;
        }

        // The runtime class decides which key lists are searched, even if register was given
        // another class.
        EventClass eventClass = class2eventClass(objs.getClass());
        if (eventClass.isError()) return;

        for (EventMethod method : eventClass.methodList) {
            List<EventObject> list = eventObjectMap.get(method.name);
            if (null == list) continue;
            // Removing inside the for-each works because a CopyOnWriteArrayList iterator reads a
            // snapshot.
            for (EventObject eventObject : list) {
                if (eventObject.isOf(objs)) list.remove(eventObject);
            }
        }
    }
}
