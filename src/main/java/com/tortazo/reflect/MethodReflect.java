/*
 * Wraps method reflection in helpers that return null rather than throw. Lookups come in two
 * kinds: the declared variants see methods of any access level in the class itself but nothing
 * inherited, and the public variants see public methods, including inherited ones. invoke makes
 * the method accessible before calling it, so private methods found by the declared lookups can be
 * called.
 */
package com.tortazo.reflect;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MethodReflect {

    public static Annotation annotation(Method method, Class<? extends Annotation> type) {
        if (method == null || type == null)
            return null;

        if (!method.isAnnotationPresent(type))
            return null;

        return method.getAnnotation(type);
    }

    public static Annotation[] annotations(Method method) {

        if (method == null)

            return null;
        return method.getDeclaredAnnotations();
    }

    /**
     * Pass null as kls for a static method. A null result can mean the method returned null,
     * returned void or failed, since failures are printed and swallowed.
     */
    public static Object invoke(Method method, Object kls, Object... arguments) {
        if (method == null)
            return null;
        try {
            if (!method.isAccessible())
                method.setAccessible(true);

            return method.invoke(kls, arguments);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * A missing method prints a stack trace and returns null, while publicMethod returns null
     * silently.
     */
    public static Method method(Class cls, String name, Class... types){

        if (cls==null || name==null || name.isEmpty())
            return null;

        try {
            return cls.getDeclaredMethod(name, types);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Method[] methods(Class cls){
        if (cls==null)return null;

        return cls.getDeclaredMethods();
    }
    
    public static Annotation[][] parameterAnnotations(Method method){
        if (method == null)
            return null;
        return method.getParameterAnnotations();
    }

    public static Class[] parameterTypes(Method method){

        if (method==null)
            return null;
        return method.getParameterTypes();
    }

    public static Method publicMethod(Class cls, String name, Class... types){

        if (cls==null || name==null || name.isEmpty())
            return null;

        try {
            return cls.getMethod(name, types);
        } catch (Exception e) {

        }

        return null;
    }

    public static Method[] publicMethods(Class cls){
        if (cls==null)return null;

        return cls.getMethods();
    }


    @SuppressWarnings({"ToArrayCallWithZeroLengthArrayArgument", "unchecked"})
    public static Method[] methods(Class cls,String name){
        if (cls == null || name == null ||name.isEmpty())
            return null;
        Method[] methods = methods(cls);
        if (methods == null || methods.length == 0)
            return null;
        List<Method> methods_ = new ArrayList<>();
        for (Method me:methods){
            if (me.getName().equals(name)){
                methods_.add(me);
            }
        }

        return methods_.toArray(new Method[methods_.size()]);
    }

    @SuppressWarnings("ToArrayCallWithZeroLengthArrayArgument")
    public static Method[] publicMethod(Class cls,String name){
        if (cls == null || name == null ||name.isEmpty())
            return null;
        Method[] methods = publicMethods(cls);
        if (methods == null || methods.length == 0)
            return null;
        List<Method> methods_ = new ArrayList<>();
        for (Method me:methods){
            if (me.getName().equals(name)){
                methods_.add(me);
            }
        }
        return methods_.toArray(new Method[methods_.size()]);
    }
}
