/*
 * Marks a subscriber method. An empty key means the declaring class's name is the event key, and
 * threadMode picks the thread that runs the method.
 */
package com.tortazo.event.bus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Subscribe {

    String key() default "";

    boolean sticky() default false;

    ThreadMode threadMode() default ThreadMode.POSTING;

    int priority() default 0;//优先级 目前没用到
}
