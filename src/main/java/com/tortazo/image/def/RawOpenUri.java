package com.tortazo.image.def;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;

import java.io.InputStream;

class RawOpenUri implements OpenUri {

    public String packageName;
    public Resources resources;
    public String start;

    RawOpenUri(Context context) {
        this.resources = context.getResources();
        this.start = String.format("android.resource://%s/", packageName = context.getPackageName());
    }

    @Override
    public InputStream openUri(String uriPath) {
        return UriStreamHelper.openStringUri(this, uriPath);
    }

    @Override
    public InputStream openUri(Uri uri) {
        String uriStr = uri.toString();

        if (!uriStr.startsWith(start)) {
            return null;
        }

        String arr[] = uriStr.substring(start.length()).split("/");
        if (arr.length < 2) {
            return null;
        }

        // An unknown name yields identifier 0, and the exception that follows when opening it is
        // swallowed, giving null.
        try {
            return resources.openRawResource(resources.getIdentifier(arr[1], arr[0], packageName), new TypedValue());
        } catch (Exception ignore) {
        }

        return null;
    }
}
