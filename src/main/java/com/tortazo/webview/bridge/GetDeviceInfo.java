/*
 * Builds one JSON snapshot of device brand, model, OS version, locale and screen metrics when the
 * class loads. Every instance returns that same serialized snapshot, whatever its arguments or
 * context. Because the snapshot is static, values such as language are captured once per process
 * and are never refreshed.
 */
package com.tortazo.webview.bridge;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDeviceInfo implements Data {

    /**
     * Shared by all instances and filled only by the static initializer.
     */
    static JSONObject jsonObject;

    static {
        jsonObject = new JSONObject();
        putString(jsonObject,"brand", Build.BRAND);
        putString(jsonObject,"manufacturer", Build.MANUFACTURER);
        putString(jsonObject,"model", Build.MODEL);
        putString(jsonObject,"product", Build.PRODUCT);
        putString(jsonObject,"os", "android");
        putString(jsonObject,"language", Locale.getDefault().toString());
        putString(jsonObject,"osVersionName", Build.VERSION.RELEASE);
        // SDK_INT goes in as a JSON number, not a string, despite the helper's name.
        putString(jsonObject,"osVersionCode", Build.VERSION.SDK_INT);

        // System resources are used because a static initializer has no Context to ask.
        Resources resources = Resources.getSystem();
        DisplayMetrics dm = resources.getDisplayMetrics();
        putString(jsonObject,"screenWidth", dm.widthPixels);
        putString(jsonObject,"screenHeight", dm.heightPixels);
        // Looks up the framework's status bar height dimension by name and converts it to pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resources.getDimensionPixelSize(resourceId);
        putString(jsonObject,"statusBarHeight", statusBarHeight);
        putString(jsonObject,"screenDensity", dm.density);
    }

    public GetDeviceInfo(Context context){
    }


    /**
     * Errors from put are swallowed, so a rejected value such as a non-finite double just leaves
     * that key out.
     */
    private static void putString(JSONObject jsonObject, String name, Object value){
        try {
            jsonObject.put(name,value);
        }catch (JSONException e){

        }
    }

    @Override
    public String invoke(String... datas) {
        return jsonObject.toString();
    }
}
