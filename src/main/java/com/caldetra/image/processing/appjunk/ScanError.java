/*
 * Immutable pair of an integer code and a non-null message, both set only by the constructor;
 * toString prints both values.
 */
package com.caldetra.image.processing.appjunk;

import org.jetbrains.annotations.NotNull;

public class ScanError {
    private int code;
    @NotNull
    private String message;

    public final int getCode() {
        return this.code;
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }


    public ScanError(int code, @NotNull String message) {
        this.code = code;
        this.message = message;
    }


    @Override
    public String toString() {
        return "code=" + this.code + ", message=" + this.message + "}";
    }
}
