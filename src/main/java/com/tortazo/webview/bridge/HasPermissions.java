/*
 * Reports whether the app holds the permission named by the first argument, as "true" or "false".
 */
package com.tortazo.webview.bridge;

import android.content.Context;

import com.tortazo.webview.Utils;

public class HasPermissions implements Data {

    private Context context;

    public HasPermissions(Context context) {
        // The application context is kept so the handler never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public String invoke(String... datas) {
        // A missing argument answers "false", never an empty string.
        if(datas==null || datas.length<=0){
            return "false";
        }
        return String.valueOf(Utils.hasPermissions(context,datas[0]));
    }
}
