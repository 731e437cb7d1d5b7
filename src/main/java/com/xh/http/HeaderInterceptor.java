package com.xh.http;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs, through {@link HttpLog}, the request headers whose names were added with
 * ApiClientBuilder.addHeaderName. Names the request does not carry are skipped.
 */
class HeaderInterceptor implements Interceptor {
    enum Level {
        DEFAULT
    }

    private List<String> headerNames = new ArrayList<>();

    Interceptor headerNames(List<String> headerNames) {
        this.headerNames = headerNames;
        return this;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        for (String name : headerNames) {
            String value = request.header(name);
            if (value != null) {
                HttpLog.log(name + ": " + value);
            }
        }
        return chain.proceed(request);
    }
}
