/*
 * Defines how an image source is opened from either a string path or a Uri. The Builder combines
 * several openers into one proxy that tries them in order and returns the first non-null stream.
 * Caller-added interceptors come first, then file, asset, raw-resource and network openers. Each
 * concrete opener's string overload goes through UriStreamHelper, which calls back that same
 * opener's Uri overload.
 */
package com.tortazo.image.def;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public interface OpenUri {

    InputStream openUri(String uriPath);

    InputStream openUri(Uri uri);

    class Builder {

        List<OpenUri> interceptors = new ArrayList<>();
        Context context;

        public Builder addInterceptors(OpenUri openUri) {
            if (openUri == null) {
                return this;
            }
            interceptors.add(openUri);
            return this;
        }

        /**
         * Throws if setContext was not called first. The four built-in openers are appended after
         * any interceptors, so an interceptor can take over a URI before the defaults see it.
         */
        public OpenUri build() {
            if (context == null) {
                throw new RuntimeException("content is null you must setContext");
            }
            interceptors.add(new FileOpenUri(context));
            interceptors.add(new AssetsOpenUri(context));
            interceptors.add(new RawOpenUri(context));
            interceptors.add(new NetWorkOpenUri(context));

            // Calls the invoked method on each opener in list order, stopping at the first
            // non-null result; null means no opener could handle the URI. The proxy holds the
            // builder's own list, not a copy. An exception thrown by an opener ends the search
            // instead of moving on.
            return (OpenUri) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{OpenUri.class}, new InvocationHandler() {
                List<OpenUri> openUris = interceptors;
                @Override
                public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
                    for (OpenUri uri : openUris) {
                        Object object = method.invoke(uri, objects);
                        if (object != null) {
                            return object;
                        }
                    }
                    return null;
                }
            });
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }
    }
}
