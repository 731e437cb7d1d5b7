/*
 * Holds the settings for one popup window: layout resource, placement, size, shadow and animation.
 * Public fields can be set directly or through setters that return this for chaining.
 * PopupWindowMenu reads layout, size, elevation, shadow colours and animation once in its
 * constructor, but reads gravity, x and y on every show.
 */
package com.tortazo.menu;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;

import java.math.BigDecimal;

public class PopupMenuConfig {
    // popup layout
    public int layout;
    // Gravity.LEFT | Gravity.TOP
    public int gravity;
    /**
     * Horizontal offset given to showAtLocation together with gravity; it is 0 unless set.
     */
    public int x;
    // 0
    public int y;
    // WRAP_CONTENT
    public int width = LayoutParams.WRAP_CONTENT;
    // WRAP_CONTENT
    public int height = LayoutParams.WRAP_CONTENT;
    // popup boundary elevation, in px
    public int elevation;
    // ambient shadow color
    public int outlineAmbientShadowColor;
    // spot shadow color
    public int outlineSpotShadowColor;
    // popup animation
    public int animationStyle;

    public PopupMenuConfig() {
        this.outlineAmbientShadowColor = 0xFF000000;
        this.outlineSpotShadowColor = 0xFF000000;
        this.gravity = Gravity.LEFT | Gravity.TOP;
        // The default elevation is 10 dp at the system density. PopupWindowMenu pads each side of
        // content of a fixed size by this amount.
        this.elevation = dip2px(10);
        // An animation style of 0 asks PopupWindow for no show or dismiss animation.
        this.animationStyle = 0;
    }

    public PopupMenuConfig setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return this;
    }

    public PopupMenuConfig setElevation(int elevation) {
        this.elevation = elevation;
        return this;
    }

    public PopupMenuConfig setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public PopupMenuConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    public PopupMenuConfig setLayout(int layout) {
        this.layout = layout;
        return this;
    }

    public PopupMenuConfig setOutlineAmbientShadowColor(int outlineAmbientShadowColor) {
        this.outlineAmbientShadowColor = outlineAmbientShadowColor;
        return this;
    }

    public PopupMenuConfig setOutlineSpotShadowColor(int outlineSpotShadowColor) {
        this.outlineSpotShadowColor = outlineSpotShadowColor;
        return this;
    }

    public PopupMenuConfig setWidth(int width) {
        this.width = width;
        return this;
    }

    public PopupMenuConfig setX(int x) {
        this.x = x;
        return this;
    }

    public PopupMenuConfig setY(int y) {
        this.y = y;
        return this;
    }

    /**
     * Converts dp to px with the system display density, rounding up: at density 2.75, 10 dp gives
     * 27.5 and then 28 px.
     */
    public static int dip2px(float dpValue) {
        return scale(Resources.getSystem().getDisplayMetrics().density, dpValue);
    }

    /**
     * Multiplies in float, then rounds toward positive infinity through BigDecimal: 1.5 and 3 give
     * 5, while -1.5 and 3 give -4.
     */
    public static int scale(float v1, float v2) {
        return BigDecimal.valueOf(v1 * v2).setScale(0, BigDecimal.ROUND_CEILING).intValue();
    }
}
