/*
 * Fixed integer ids, one per variable name. _all is 0, the one id that DataBinderMapperImpl maps
 * back to a name.
 */
package com.tortazo.click.lib;

public class BR {
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int data = 2;
    public static final int dialog = 3;
    public static final int fragment = 4;
    public static final int vh = 5;
    public static final int viewModel = 6;
}
