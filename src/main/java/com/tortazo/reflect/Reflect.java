/*
 * Groups static type checks: thin wrappers over java.lang.reflect.Modifier for modifier bits,
 * tests that treat a wrapper class and its primitive alike, and toBase, which turns a wrapper
 * class into its primitive. The class tests call isAssignableFrom on their argument, so passing
 * null throws NullPointerException.
 */
package com.tortazo.reflect;

import java.lang.reflect.Modifier;

public class Reflect {

    /**
     * Each modifier test takes the int returned by getModifiers(), not the class or member itself.
     */
    public static boolean isAbstract(int modifier) {
        return Modifier.isAbstract(modifier);
    }

    public static boolean isBoolean(Class cls) {

        // Boolean and boolean are final and have no subtypes, so this test matches exactly those
        // two classes.
        return Boolean.class.isAssignableFrom(cls) || boolean.class.isAssignableFrom(cls);
    }

    public static boolean isChar(Class cls) {
        return Character.class.isAssignableFrom(cls) || char.class.isAssignableFrom(cls);
    }

    public static boolean isFinal(int modifier) {

        return Modifier.isFinal(modifier);
    }

    /**
     * Counts double and Double as well, so any floating-point type passes.
     */
    public static boolean isFloat(Class cls) {
        return Float.class.isAssignableFrom(cls) || float.class.isAssignableFrom(cls) || Double.class.isAssignableFrom(cls) || double.class.isAssignableFrom(cls);
    }

    /**
     * Covers byte, short, int and long with their wrappers; char and Character are not included,
     * and isChar tests them instead.
     */
    public static boolean isInteger(Class cls) {
        return Byte.class.isAssignableFrom(cls) || byte.class.isAssignableFrom(cls) || Short.class.isAssignableFrom(cls) || short.class.isAssignableFrom(cls)
                || Integer.class.isAssignableFrom(cls) || int.class.isAssignableFrom(cls) || Long.class.isAssignableFrom(cls) || long.class.isAssignableFrom(cls);
    }

    public static boolean isInterface(int modifier) {

        return Modifier.isInterface(modifier);
    }

    public static boolean isNative(int modifier) {

        return Modifier.isNative(modifier);
    }

    public static boolean isPrivate(int modifier) {

        return Modifier.isPrivate(modifier);
    }

    public static boolean isProtected(int modifier) {

        return Modifier.isProtected(modifier);
    }

    public static boolean isPublic(int modifier) {

        return Modifier.isPublic(modifier);
    }

    public static boolean isStatic(int modifier) {

        return Modifier.isStatic(modifier);
    }

    public static boolean isStrict(int modifier) {
        return Modifier.isStrict(modifier);
    }

    public static boolean isSynchronized(int modifier) {
        return Modifier.isSynchronized(modifier);
    }

    public static boolean isTransient(int modifier) {

        return Modifier.isTransient(modifier);
    }

    public static boolean isVolatile(int modifier) {
        return Modifier.isVolatile(modifier);
    }
    /**
     * Maps a wrapper to its primitive, for example Integer.class to int.class; primitives and
     * other classes, such as String.class, come back unchanged.
     */
    public static Class toBase(Class cls){
        if (Integer.class.isAssignableFrom(cls)){
            return int.class;
        } else if (Boolean.class.isAssignableFrom(cls)){
            return boolean.class;
        } else if (Float.class.isAssignableFrom(cls)){
            return float.class;
        } else if (Double.class.isAssignableFrom(cls)){
            return double.class;
        } else if (Long.class.isAssignableFrom(cls)){
            return long.class;
        } else if (Byte.class.isAssignableFrom(cls)){
            return byte.class;
        } else if (Short.class.isAssignableFrom(cls)){
            return short.class;
        } else if (Character.class.isAssignableFrom(cls)){
            return char.class;
        }
        return cls;
    }
}
