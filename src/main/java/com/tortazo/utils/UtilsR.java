/*
 * Holds an integer resource id under a nested raw class, like a generated R class.
 */
package com.tortazo.utils;

public final class UtilsR {
    private UtilsR() {
    }

    public static final class raw {
        public static final int wifi_manufacture = 2131755029;

        private raw() {
        }
    }
}
