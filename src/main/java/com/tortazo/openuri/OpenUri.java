/*
 * Defines a resource opener that takes a string or a Uri, and a Builder that chains openers behind
 * one dynamic proxy. The proxy calls the same method on each opener in list order and returns the
 * first non-null result, or null if none gives one. Openers added with addInterceptors come first,
 * then the file, asset, raw resource and network openers.
 */
package com.tortazo.openuri;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public interface OpenUri {
  /**
   * This is matched with find(), so any text that contains a scheme followed by :// counts as a
   * URI, while /sdcard/a.png does not and is treated as a file path.
   */
  String URI_PATH_STRING="[^:]+://.*";

  InputStream openUri(String path);

  InputStream openUri(Uri uri);

  class Builder {
    Context context;
    List<OpenUri> interceptors = new ArrayList<>();

    public Builder addInterceptors(OpenUri openUri) {
      if (openUri==null)return this;

      interceptors.add(openUri);

      return this;
    }

    public OpenUri build() {
      if (context == null) {
        throw new RuntimeException("content is null you must setContext");
      }
      interceptors.add(new FileOpenUri(context));
      interceptors.add(new AssetsOpenUri(context));
      interceptors.add(new RawOpenUri(context));
      interceptors.add(new NetWorkOpenUri());
      return (OpenUri) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{OpenUri.class}, new InvocationHandler() {

        List<OpenUri> openUris = interceptors;

        @Override
        public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
          for (OpenUri openUri : openUris) {
            Object object = method.invoke(openUri, objects);
            if (object!=null){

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
