/*
 * Lists the channel identifiers, Master and LF through T, as a plain enum with no fields.
 */
package com.syvorix.util;

public enum Channel {
    Master,
    LF,
    RF,
    CF,
    LFE,
    LS,
    RS,
    LFC,
    RFC,
    SD,
    SL,
    SR,
    T
}
