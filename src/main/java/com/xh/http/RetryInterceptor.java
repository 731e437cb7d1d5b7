/*
 * Repeats a call until it gets a 2xx response or has made maxRetries + 1 attempts. An IOException
 * is rethrown only if the last attempt threw; otherwise the last response is returned, whether
 * successful or not.
 */
package com.xh.http;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

class RetryInterceptor implements Interceptor {
    private int maxRetries;

    public RetryInterceptor( int maxRetries ) {
        this.maxRetries = maxRetries;
    }

    @NonNull
    @Override
    public Response intercept( @NonNull Chain chain ) throws IOException {
        int attempts = 0;
        IOException exception = null;
        Response response = null;
        // With maxRetries 2, attempts 0, 1 and 2 run; if the first two throw and the third returns
        // 500, that 500 response is returned.
        while ( attempts <= maxRetries ) {
            try {
                if ( response != null ) {
                    // Closes the previous unsuccessful response so its connection is released
                    // before the next try.
                    response.close();
                    response = null;
                }
                response = chain.proceed( chain.request() );
                // An earlier exception is forgotten once a later attempt gets any response.
                exception = null;
                if ( response.isSuccessful() ) {
                    break;
                }
            } catch ( IOException e ) {
                exception = e;
            }
            attempts++;
        }
        if ( exception != null ) {
            throw exception;
        }
        return response;
    }
}
