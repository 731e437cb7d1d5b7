/*
 * Shortcut entry of id, name, icon resource and action.
 */
package com.caldetra.image.processing.models;

import java.io.Serializable;

public class ShortcutModel implements Serializable {
    public String name;
    public String id;
    public String action;
    public int iconRes;

    /**
     * Argument order is id, name, iconRes, action, not the field order, so callers must match it.
     */
    public ShortcutModel(String id,String name, int iconRes, String action) {
        this.id=id;
        this.name = name;
        this.iconRes = iconRes;
        this.action = action;
    }
}
