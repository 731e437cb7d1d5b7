/*
 * Where EventBus.executor runs a subscriber: the caller's thread, the main thread or the pool.
 */
package com.tortazo.event.bus;

public enum ThreadMode {
    POSTING, MAIN, ASYNC
}
