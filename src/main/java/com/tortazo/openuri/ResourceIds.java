/*
 * Declares no members, and its private constructor prevents instances.
 */
package com.tortazo.openuri;

public final class ResourceIds {
    private ResourceIds() {
    }
}
