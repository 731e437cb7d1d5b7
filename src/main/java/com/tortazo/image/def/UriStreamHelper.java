/*
 * Converts a string path into a Uri and hands it to the given opener's Uri overload, so every
 * opener shares one parsing rule. Null or empty input returns null.
 */
package com.tortazo.image.def;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public final class UriStreamHelper {

    public static InputStream openStringUri(OpenUri uri, String uriPath) {

        if (TextUtils.isEmpty(uriPath)) {
            return null;
        }

        if (uriPath.startsWith("file:///android_asset") || uriPath.startsWith("http") || uriPath.startsWith("android.resource")) {
            return uri.openUri(Uri.parse(uriPath));
        } else {
            return uri.openUri(Uri.fromFile(new File(uriPath)));
        }
    }
}
