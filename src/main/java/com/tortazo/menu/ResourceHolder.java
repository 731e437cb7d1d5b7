/*
 * Final class with a private constructor, so it cannot be instantiated from outside; it holds
 * nothing.
 */
package com.tortazo.menu;

public final class ResourceHolder {
    private ResourceHolder() {}
}
