/*
 * A callback that ErrorCallbackInterceptor hands the request of each failed call.
 */
package com.xh.http;

import okhttp3.Request;

public interface ErrorListener {
    void onError(Request request );
}
