/*
 * Static helpers taking a FilterRender; getInvalidId returns -1 and neither reset nor release
 * touches the render.
 */
package com.tortazo.special.effects.renders.filter;

public final class FilterRenderHelper {
    public static int getInvalidId(FilterRender render) {
        return -1;
    }

    public static void reset(FilterRender render) {
    }

    public static void release(FilterRender render) {
    }

}
