/*
 * Opens the URI as a java.net.URL stream and is the last built-in opener in the chain. A scheme
 * URL does not support makes new URL throw MalformedURLException, an IOException, so the result is
 * null.
 */
package com.tortazo.openuri;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 网络资源打开器
 */
class NetWorkOpenUri implements OpenUri {
    @Override
    public InputStream openUri(String uri) {
        return UriDispatcher.dispatch(this, uri);
    }

    @Override
    public InputStream openUri(Uri uri) {
        InputStream stream = null;
        try {
            URL url = new URL(uri.toString());
            stream = url.openStream();
        } catch (IOException e) {
            return null;
        }
        return stream;
    }
}
