package com.tortazo.openuri;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RawOpenUri implements OpenUri {

    public Resources resources;
    public String packageName;

    RawOpenUri(Context context) {
        resources = context.getResources();
        packageName = context.getPackageName();
    }

    @Override
    public InputStream openUri(String uri) {
        return UriDispatcher.dispatch(this, uri);
    }

    @Override
    public InputStream openUri(Uri uri) {
        String path = uri.toString();
        if (!path.startsWith("android.resource://"))
            return null;
        Pattern pattern = Pattern.compile("([^/]*)://([^/]*)/([^/]*)/(.*)");
        Matcher matcher = pattern.matcher(path);
        if (!matcher.find()) return null;
        String package_name = matcher.group(2);
        if (package_name.isEmpty() || package_name.equalsIgnoreCase("null"))
            package_name = packageName;
        String res_type = matcher.group(3);
        String res_name = matcher.group(4);

        int id_ = 0;

        try {
            // getIdentifier returns 0 when nothing matches, and opening id 0 throws, which the
            // catch turns into null.
            id_ = resources.getIdentifier(res_name, res_type, package_name);
            return resources.openRawResource(id_, new TypedValue());
        } catch (Throwable err) {
            return null;
        }
    }
}
