package com.tortazo.image.def;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

class FileOpenUri implements OpenUri {
    private ContentResolver resolver;

    public FileOpenUri(Context context) {
        this.resolver = context.getContentResolver();
    }

    @Override
    public InputStream openUri(String uriPath) {
        return UriStreamHelper.openStringUri(this, uriPath);
    }

    /**
     * First in the chain, so it gets every Uri; FileNotFoundException returns null to pass the Uri
     * on.
     */
    @Override
    public InputStream openUri(Uri uri) {
        try {
            return resolver.openInputStream(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
