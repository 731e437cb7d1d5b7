/*
 * Opens a URI through the app's ContentResolver. Only FileNotFoundException becomes a null return,
 * which lets the next opener in the chain try; other exceptions are not caught here.
 */
package com.tortazo.openuri;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * 本地资源打开器
 */
class FileOpenUri implements OpenUri {

    private ContentResolver resolver;

    public FileOpenUri(Context context) {
        resolver = context.getContentResolver();
    }

    @Override
    public InputStream openUri(String uri) {
        return UriDispatcher.dispatch(this, uri);
    }

    @Override
    public InputStream openUri(Uri uri) {
        try {
            return resolver.openInputStream(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
