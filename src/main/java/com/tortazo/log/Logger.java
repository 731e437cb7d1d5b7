/*
 * Static fan-out logger that keeps registered sinks in a shared copy-on-write list. Each level
 * call loops over the list and passes the tag, format and arguments to every sink unchanged.
 * Overloads without a tag use this class's TAG. Single-string overloads pass the text as the only
 * argument of the format "{0}", and overloads that take a message and a throwable use "{0},{1}".
 * Because the list is copy-on-write, a loop in progress works on a stable snapshot while another
 * thread adds a sink.
 */
package com.tortazo.log;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Logger {

    // Adding a log whose class is the same as or a subclass of an already added one is ignored.
    @SuppressWarnings("serial")
    private static List<ILog> logs = new CopyOnWriteArrayList<ILog>() {
        @Override
        public boolean add(ILog ilog) {
            Iterator<ILog> iterator = iterator();
            while (iterator.hasNext()) {
                // The check runs from existing to new. If a FileLog is already present, a second
                // FileLog is skipped, but adding a parent type after its subclass still succeeds.
                // A skipped sink still returns true, so callers can't tell it was dropped.
                if (iterator.next().getClass().isAssignableFrom(ilog.getClass())) {
                    return true;
                }
            }
            return super.add(ilog);
        }
    };

    /**
     * add log listener.
     */
    public static void addLog(ILog ilog) {
        logs.add(ilog);
    }

    /**
     * The text becomes the argument for "{0}" rather than the format itself, so braces in it are
     * not read as placeholders by this class.
     */
    public static void w(String reason) {
        w(TAG, "{0}", reason);
    }

    public static void d(String reason) {
        d(TAG, "{0}", reason);
    }

    public static void e(String reason) {
        e(TAG, "{0}", reason);
    }

    public static void i(String reason) {
        i(TAG, "{0}", reason);
    }

    public static void v(String reason) {
        v(TAG, "{0}", reason);
    }

    public static void w(String TAG, String reason) {
        w(TAG, "{0}", reason);
    }

    public static void d(String TAG, String reason) {
        d(TAG, "{0}", reason);
    }

    public static void e(String TAG, String reason) {
        e(TAG, "{0}", reason);
    }

    public static void i(String TAG, String reason) {
        i(TAG, "{0}", reason);
    }

    public static void v(String TAG, String reason) {
        v(TAG, "{0}", reason);
    }

    /**
     * The throwable is passed as the second argument for "{1}", after the message.
     */
    public static void d(String msg, Throwable reason) {
        d(TAG, "{0},{1}", msg, reason);
    }

    public static void e(String msg, Throwable reason) {
        e(TAG, "{0},{1}", msg, reason);
    }

    public static void i(String msg, Throwable reason) {
        i(TAG, "{0},{1}", msg, reason);
    }

    public static void v(String msg, Throwable reason) {
        v(TAG, "{0},{1}", msg, reason);
    }

    /**
     * Logger does no formatting itself, and with no sinks added the call does nothing.
     */
    public static void w(String TAG, String msgformat, Object... msg) {
        for (ILog log : logs) {
            log.w(TAG, msgformat, msg);
        }
    }

    public static void d(String TAG, String msgformat, Object... msg) {
        for (ILog log : logs) {
            log.d(TAG, msgformat, msg);
        }
    }

    public static void e(String TAG, String msgformat, Object... msg) {
        for (ILog log : logs) {
            log.e(TAG, msgformat, msg);
        }
    }

    public static void i(String TAG, String msgformat, Object... msg) {
        for (ILog log : logs) {
            log.i(TAG, msgformat, msg);
        }
    }

    public static void v(String TAG, String msgformat, Object... msg) {
        for (ILog log : logs) {
            log.v(TAG, msgformat, msg);
        }
    }

    /**
     * A call with exactly two strings, such as d("x", "a"), picks the (TAG, reason) overload
     * instead, because Java tries non-varargs matches first.
     */
    public static void w(String TAG, Object... msg) {
        for (ILog log : logs) {
            log.w(TAG, msg);
        }
    }

    public static void d(String TAG, Object... msg) {
        for (ILog log : logs) {
            log.d(TAG, msg);
        }
    }

    public static void e(String TAG, Object... msg) {
        for (ILog log : logs) {
            log.e(TAG, msg);
        }
    }

    public static void i(String TAG, Object... msg) {
        for (ILog log : logs) {
            log.i(TAG, msg);
        }
    }

    public static void v(String TAG, Object... msg) {
        for (ILog log : logs) {
            log.v(TAG, msg);
        }
    }

    /**
     * Tag used by every overload that takes no tag of its own.
     */
    public static final String TAG = "Logger";
}
