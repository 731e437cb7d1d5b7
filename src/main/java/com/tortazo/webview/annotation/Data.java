package com.tortazo.webview.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * JavaScripte注解方法，js调用这个方法时返回一个值给js
 * method 方法名字，不填写默认使用java方法名字
 * 例如
 *
 * @Data
 * public String data(String... data){
 *     return "";
 * }
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Data {
    String method() default "";
}
