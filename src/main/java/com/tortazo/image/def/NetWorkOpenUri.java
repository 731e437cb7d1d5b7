/*
 * Opens http(s) URIs and keeps a disk copy of each download in an LruDiskCache under the app cache
 * directory's "image" folder. A cached file is served first; otherwise the URL is downloaded,
 * saved and read back from the cache. If the cache could not be created, or a save fails, the
 * stream comes straight from the network.
 */
package com.tortazo.image.def;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class NetWorkOpenUri implements OpenUri {

    LruDiskCache cache;

    NetWorkOpenUri(Context context) {
        try {
            // Any failure here is only logged, leaving cache null; openUri then skips all caching.
            cache = new LruDiskCache(new File(context.getCacheDir(), "image"), 0, 100);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public InputStream openUri(String uriPath) {
        return UriStreamHelper.openStringUri(this, uriPath);
    }

    @Override
    public InputStream openUri(Uri uri) {

        if (cache != null) {
            File file = cache.get(uri.toString());
            if (file != null) {
                try {
                    return new FileInputStream(file);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            InputStream inputStream;
            if (cache != null) {
                inputStream = new URL(uri.toString()).openStream();
                // When saving fails, a fresh connection is opened rather than reusing the first
                // stream, which has already been handed to save.
                if (cache.save(uri.toString(), inputStream)) {
                    inputStream = new FileInputStream(cache.get(uri.toString()));
                } else {
                    inputStream = new URL(uri.toString()).openStream();
                }
            } else {
                inputStream = new URL(uri.toString()).openStream();
            }
            return inputStream;
        } catch (IOException e) {
            e.printStackTrace();
        }


        return null;
    }
}
