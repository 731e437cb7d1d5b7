/*
 * Kept at runtime so ParsClass can register a method under a name, empty meaning its own name, and
 * a thread type.
 */
package com.tortazo.thread.invoke;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Method
{
	MethodType thread() default MethodType.CURRENT;

	String name() default "";
}
