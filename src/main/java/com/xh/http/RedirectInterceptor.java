/*
 * Re-sends a request to the URL that OkHttp finally reached, when the response status is 300 or
 * higher and that URL differs from the original.
 */
package com.xh.http;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class RedirectInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        if (response.code() < 300) {
            return response;
        }
        if (request.url().equals(response.request().url())) {
            return response;
        }

        // Keeps the original method, headers and body and swaps only the URL; the first response
        // is closed to free its connection before the second call.
        request = request.newBuilder().url(response.request().url()).build();
        response.close();
        return chain.proceed(request);
    }
}
