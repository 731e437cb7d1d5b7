/*
 * Holds two integer resource ids for XML resources in a nested xml class; neither class can be
 * instantiated.
 */
package com.xh.http;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class xml {
        public static final int cacheXml = 2132017163;
        public static final int networkSecurityXml = 2132017158;

        private xml() {
        }
    }
}
