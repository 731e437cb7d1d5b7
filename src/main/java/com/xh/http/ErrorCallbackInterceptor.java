/*
 * Reports failed calls to an ErrorListener without changing them. The listener receives the
 * request whenever the response status is 400 or above or the call throws an IOException.
 */
package com.xh.http;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class ErrorCallbackInterceptor implements Interceptor {
    private ErrorListener errorListener;

    ErrorCallbackInterceptor(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        final Response response;
        try {
            response = chain.proceed(request);
            if (response.code() >= 400) {
                errorListener.onError(request);
            }
        } catch (IOException e) {
            errorListener.onError(request);
            // Rethrown after the listener runs, so reporting never hides the failure from the
            // caller.
            throw e;
        }
        return response;
    }
}
