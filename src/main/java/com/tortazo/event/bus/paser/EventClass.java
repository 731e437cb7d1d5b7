/*
 * Parses the methods a class declares itself, not inherited ones, and wraps each one marked with
 * Subscribe in an EventMethod. isError reports a class with none, which register and unRegister
 * then skip.
 */
package com.tortazo.event.bus.paser;

import com.tortazo.event.bus.Subscribe;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventClass {

    public List<EventMethod> methodList = new ArrayList<>();

    public EventClass(Class cls) {
        Method[] methods = cls.getDeclaredMethods();
        if (null == methods) return;

        for (Method method : methods) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (null == subscribe) continue;
            methodList.add(new EventMethod(method, subscribe, cls.getName()));
        }
    }

    public boolean isError() {
        return methodList.isEmpty();
    }
}
