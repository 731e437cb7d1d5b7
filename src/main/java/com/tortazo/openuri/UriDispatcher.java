/*
 * Routes a string to the given opener's Uri overload: empty input gives null, text that matches
 * the scheme pattern is parsed as a URI, and anything else is wrapped as a file URI.
 */
package com.tortazo.openuri;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;
import java.util.regex.Pattern;

public final class UriDispatcher {


    public static InputStream dispatch(OpenUri openUri , String uri) {
        if (TextUtils.isEmpty(uri)) return null;

        Pattern pattern = Pattern.compile(OpenUri.URI_PATH_STRING);
        if (pattern.matcher(uri).find()){
            return openUri.openUri(Uri.parse(uri));
        } else {
            return openUri.openUri(Uri.fromFile(new File(uri)));
        }
    }
}
