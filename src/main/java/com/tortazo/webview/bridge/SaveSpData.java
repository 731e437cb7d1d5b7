/*
 * Stores the second argument under the first as key in the private "web_sp" preferences, the file
 * GetSpData reads.
 */
package com.tortazo.webview.bridge;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveSpData implements Data {

    private SharedPreferences sharedPreferences;

    public SaveSpData(Context context) {
        sharedPreferences = context.getSharedPreferences("web_sp",Context.MODE_PRIVATE);
    }

    @Override
    public String invoke(String... datas) {
        // Fewer than two arguments writes nothing.
        if(datas==null || datas.length<=1)
            return "";
        // commit writes to disk before returning, so it blocks the calling thread.
        sharedPreferences.edit().putString(datas[0],datas[1]).commit();
        return "";
    }
}
