/*
 * Holds one shared OpenUri built by init, and getOpenUri returns null until init has run. init
 * reads the comma-separated class names in the app's open_uri_interceptor meta-data, creates each
 * one and adds it ahead of the built-in openers. A class that fails to load or construct is logged
 * and skipped, and a missing package still yields an opener with only the built-in openers.
 */
package com.tortazo.openuri;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class OpenUriManager {
    static OpenUri uri;

    /**
     * Tries a no-argument constructor first and falls back to a constructor that takes a Context;
     * if both fail, it returns null.
     */
    private static OpenUri create(Class<OpenUri> uriClass, Context context) {
        try {
            return uriClass.newInstance();
        } catch (Exception e1) {
            try {
                return uriClass.getDeclaredConstructor(Context.class).newInstance(context);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return null;
    }

    public static OpenUri getOpenUri() {

        return uri;
    }

    public static void init(Context context) {
        OpenUri.Builder builder = new OpenUri.Builder();
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
            if (applicationInfo != null && applicationInfo.metaData != null) {
                String uris = applicationInfo.metaData.getString("open_uri_interceptor", "");
                if (!TextUtils.isEmpty(uris)) {
                    String[] strings = uris.split(",");
                    for (String cls : strings) {

                        try {
                            OpenUri openUri = create((Class<OpenUri>) Class.forName(cls), context);
                            if (openUri != null) {
                                builder.addInterceptors(openUri);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        uri = builder.setContext(context).build();
      
    }
}
