/*
 * Empty holder class; its private constructor prevents creating instances.
 */
package com.tortazo.click.lib;

public final class R_2 {
    private R_2(){}
}
