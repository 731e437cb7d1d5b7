/*
 * Pairs a weakly held subscriber with one EventMethod. invoke returns false once the subscriber is
 * collected, which SendEvent.send uses to prune, and isOf matches by identity.
 */
package com.tortazo.event.bus.paser;

import java.lang.ref.WeakReference;

public class EventObject {

    private WeakReference<Object> reference;
    private EventMethod method;

    public EventObject(Object object, EventMethod method) {
        this.reference = new WeakReference<>(object);
        this.method = method;
    }


    public boolean invoke(Object value) {
        Object objs = reference.get();
        if (null == objs) return false;
        method.invoke(objs, value);
        return true;
    }

    public boolean isOf(Object object) {
        return reference.get() == object;
    }
}
