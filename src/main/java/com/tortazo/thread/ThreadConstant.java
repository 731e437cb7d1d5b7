/*
 * Millisecond durations and pool sizes; the processor count is read once, when the interface is
 * initialised.
 */
package com.tortazo.thread;

public interface ThreadConstant {
    long SECOND = 1000;
    long MINUTE = 60 * SECOND;
    long HOUR = 60 * MINUTE;
    long DAY = 24 * HOUR;
    long WEEK = 7 * DAY;

    int QUEUE_SIZE = 128;

    int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    int CPU_POOL_SIZE = CPU_COUNT;
    int MAX_NUM_POOL_SIZE = CPU_POOL_SIZE << 1;
}
