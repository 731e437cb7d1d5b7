/*
 * Sends each message to Android's Log.println under this class's fixed tag, with the caller's tag
 * folded into the message text.
 */
package com.tortazo.log;

import android.util.Log;

public class AndroidLog extends AbsLog {
    private static final String TAG = "AndroidLog";

    /**
     * Levels 0, 2, 3 and 4 map to verbose, info, warn and error; 1 and any other value fall back
     * to debug.
     */
    private int lever2log(int lever) {
        switch (lever) {
            case 0:
                return Log.VERBOSE;
            case 2:
                return Log.INFO;
            case 3:
                return Log.WARN;
            case 4:
                return Log.ERROR;
        }
        return Log.DEBUG;
    }

    @Override
    void print(int level, String tag, String msg) {
        Log.println(lever2log(level), TAG, String.format("TAG:%s,MSG:%s", tag, msg));
    }
}
