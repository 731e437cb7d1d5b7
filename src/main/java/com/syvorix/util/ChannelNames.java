package com.syvorix.util;

public class ChannelNames {

    /**
     * The name of the {@link Channel} at this ordinal.
     */
    public static String fromIndex(int index) {
        return Channel.values()[index].toString();
    }
}
