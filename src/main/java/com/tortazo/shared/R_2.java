/*
 * Holds no members, and its private constructor blocks instances.
 */
package com.tortazo.shared;

public final class R_2 {
    private R_2() {
    }
}
