/*
 * Declares no members, and its private constructor prevents instances.
 */
package com.caldetra.image.ad;

public final class AdStaticHolder {
    private AdStaticHolder()
    {

    }
}
