/*
 * Declares a method annotation carrying a thread kind, a run count, a delay, a period and a name.
 * SOURCE retention keeps it out of class files, so only source-level tools can read it.
 */
package com.tortazo.click.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface ClickAnnotation {
    enum MethodType {
        IO, UI, CPU, SINGLE, SCHEDULE
    }

    MethodType thread() default MethodType.UI;

    /**
     * 次数
     * */
    int times() default 1;
    /**
     * 延时时间，默认0
     * */
    long delay() default 0;
    /**
     * 间隔时间，默认0
     * */
    long period() default 0;

    String name() default "";
}
