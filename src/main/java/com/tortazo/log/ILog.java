package com.tortazo.log;

/**
 * A log output that Logger forwards to. msgformat is a java.text.MessageFormat pattern
 * ("{0}", "{0},{1}"); the overloads without it join the arguments with commas.
 */
public interface ILog {
    void v(String tag, String msgformat, Object... msg);

    void d(String tag, String msgformat, Object... msg);

    void i(String tag, String msgformat, Object... msg);

    void w(String tag, String msgformat, Object... msg);

    void e(String tag, String msgformat, Object... msg);

    void v(String tag, Object... msg);

    void d(String tag, Object... msg);

    void i(String tag, Object... msg);

    void w(String tag, Object... msg);

    void e(String tag, Object... msg);
}
