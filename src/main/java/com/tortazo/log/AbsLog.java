package com.tortazo.log;

import java.text.MessageFormat;

/**
 * Formats each call and hands it to print with a level: 0 VERBOSE, 1 DEBUG, 2 INFO, 3 WARN,
 * 4 ERROR.
 */
public abstract class AbsLog implements ILog {

    abstract void print(int level, String tag, String msg);

    private void format(int level, String tag, String msgformat, Object... msg) {
        String text;
        try {
            text = MessageFormat.format(msgformat, msg);
        } catch (IllegalArgumentException e) {
            text = msgformat;
        }
        print(level, tag, text);
    }

    private void join(int level, String tag, Object... msg) {
        StringBuilder builder = new StringBuilder();
        if (msg != null) {
            for (int i = 0; i < msg.length; i++) {
                if (i > 0) builder.append(",");
                builder.append(msg[i]);
            }
        }
        print(level, tag, builder.toString());
    }

    @Override
    public void v(String tag, String msgformat, Object... msg) {
        format(0, tag, msgformat, msg);
    }

    @Override
    public void d(String tag, String msgformat, Object... msg) {
        format(1, tag, msgformat, msg);
    }

    @Override
    public void i(String tag, String msgformat, Object... msg) {
        format(2, tag, msgformat, msg);
    }

    @Override
    public void w(String tag, String msgformat, Object... msg) {
        format(3, tag, msgformat, msg);
    }

    @Override
    public void e(String tag, String msgformat, Object... msg) {
        format(4, tag, msgformat, msg);
    }

    @Override
    public void v(String tag, Object... msg) {
        join(0, tag, msg);
    }

    @Override
    public void d(String tag, Object... msg) {
        join(1, tag, msg);
    }

    @Override
    public void i(String tag, Object... msg) {
        join(2, tag, msg);
    }

    @Override
    public void w(String tag, Object... msg) {
        join(3, tag, msg);
    }

    @Override
    public void e(String tag, Object... msg) {
        join(4, tag, msg);
    }
}
