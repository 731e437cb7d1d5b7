/*
 * Exposes the Transparent style id from R under a nested style class.
 */
package com.tortazo.screen;

public final class R_2 {
    private R_2() {
    }

    public static final class style {

        private style() {
        }

        public static final int Transparent = R.style.Transparent;
    }
}
