package com.xh.http;

import okhttp3.internal.platform.Platform;

public final class HttpLog {
    public HttpLog() {
    }

    public static void log(String msg) {
        // Writes msg through OkHttp's platform logger with no throwable attached.
        Platform.get().log(msg, 4, null);
    }

    static {
        // Loads the interceptor's default level together with this class.
        HeaderInterceptor.Level level = HeaderInterceptor.Level.DEFAULT;
    }
}
