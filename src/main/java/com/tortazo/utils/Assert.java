package com.tortazo.utils;

/**
 * Argument checks that throw IllegalArgumentException with the given message.
 */
public class Assert {

    public static void assertNotNull(String message, Object object) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void assertTrue(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
