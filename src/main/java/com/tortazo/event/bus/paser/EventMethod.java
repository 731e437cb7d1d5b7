/*
 * Holds one subscribed method with its event key, thread mode and sticky flag, made accessible so
 * private methods can be called. The key falls back to the given class name when Subscribe.key is
 * empty. invoke hands a reflective call to EventBus.executor, and exceptions from that call are
 * only printed, so posters never see them.
 */
package com.tortazo.event.bus.paser;

import android.text.TextUtils;

import com.tortazo.event.bus.EventBus;
import com.tortazo.event.bus.Subscribe;
import com.tortazo.event.bus.ThreadMode;

import java.lang.reflect.Method;

public class EventMethod {

    public String name;
    public Method method;
    ThreadMode type;
    private boolean sticky;

    public EventMethod(Method method, Subscribe subscribe, String name) {
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }

        this.method = method;
        this.name = subscribe.key();
        if (TextUtils.isEmpty(this.name)) {
            this.name = name;
        }
        this.sticky = subscribe.sticky();
        type = subscribe.threadMode();
    }

    public void invoke(Object objs, Object value) {
        EventBus.getInstance().executor(type, () -> {
            try {
                method.invoke(objs, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public boolean isSticky() {
        return sticky;
    }
}
