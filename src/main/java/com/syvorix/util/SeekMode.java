package com.syvorix.util;

/**
 * UPnP AVTransport seek units; the constant name is the value sent.
 */
public enum SeekMode {
    REL_TIME
}
