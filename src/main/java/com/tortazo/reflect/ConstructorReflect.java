/*
 * Wraps constructor reflection so that lookups and instantiation return null instead of throwing.
 * The plain lookups see constructors of any access level declared by the class, while the public
 * variants see only public ones.
 */
package com.tortazo.reflect;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;

public class ConstructorReflect {

    public static Annotation annotation(Constructor constructor, Class<? extends Annotation> type) {
        if (constructor == null || type== null)
            return null;
        if (constructor.isAnnotationPresent(type))
            return constructor.getAnnotation(type);
        return null;
    }

    /**
     * Unlike the other helpers, this one has no null check, so the constructor must be non-null.
     */
    public static Annotation[] annotations(Constructor constructor) {
        return constructor.getDeclaredAnnotations();
    }

    public static <T> Constructor<T> constructor(Class<T> cls, Class... pts){
        if (cls == null)
            return null;
        try {
            return cls.getDeclaredConstructor(pts);
        } catch (Exception e){}
        return null;
    }

    public static <T> Constructor<T>[] constructors(Class<T> cls){
        if (cls == null)
            return null;
        return (Constructor<T>[]) cls.getDeclaredConstructors();
    }

    /**
     * Any failure, such as mismatched arguments, an inaccessible constructor or an exception
     * thrown by the constructor, returns null; accessibility is not changed here.
     */
    public static <T> T newInstance(Constructor<T> constructor, Object[] args) {
        if (constructor == null)
            return null;
        try {
            return constructor.newInstance(args);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> Constructor<T> publicConstructor(Class<T> cls, Class... pts){
        if (cls == null)
            return null;
        try {
            return cls.getConstructor(pts);
        } catch (Exception e){}
        return null;
    }

    public static <T> Constructor<T>[] publicConstructors(Class<T> cls){
        if (cls == null)
            return null;
        return (Constructor<T>[]) cls.getConstructors();
    }
}
