/*
 * Records thread, delay, repeat count, period and name for a method, but SOURCE retention drops it
 * at compile time, so only source tools see it.
 */
package com.tortazo.thread.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD})
public @interface MethodAnnotation
{
	MethodType thread() default MethodType.UI;

	long delay() default 0;//延迟时间

	int times() default 1;

	long period() default 0;

	String name() default "";

	enum MethodType
	{
		IO, UI, CPU,SINGLE, SCHEDULE;

		MethodType()
		{

		}
	}
}
