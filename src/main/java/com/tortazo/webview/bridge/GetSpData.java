/*
 * Reads a string from the private "web_sp" preferences, the file SaveSpData writes, using the
 * first argument as key.
 */
package com.tortazo.webview.bridge;

import android.content.Context;
import android.content.SharedPreferences;

public class GetSpData implements Data {

    private SharedPreferences sharedPreferences;

    public GetSpData(Context context) {
        sharedPreferences = context.getSharedPreferences("web_sp",Context.MODE_PRIVATE);
    }

    @Override
    public String invoke(String... datas) {
        // With no key the reply is an empty string, the same as for a missing entry.
        if(datas==null || datas.length<=0){
            return "";
        }
        return sharedPreferences.getString(datas[0],"");
    }
}
