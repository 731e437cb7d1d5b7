/*
 * Asks the hosting activity to request every permission named in the arguments with request code
 * 1, and always returns an empty string.
 */
package com.tortazo.webview.bridge;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public class RequestPermissions implements Data {

    private WeakReference<Activity> weakReference;

    public RequestPermissions(Context context) {
        // Only an Activity can request permissions; any other context leaves the reference null,
        // which makes every call a no-op.
        if(context instanceof Activity){
            weakReference = new WeakReference<>((Activity) context);
        }
    }

    @Override
    public String invoke(String... datas) {
        if(weakReference == null)
            return "";
        Activity activity = weakReference.get();
        if(activity == null)
            return "";
        // An empty argument list sends no request.
        if(datas!=null && datas.length>0){
            activity.requestPermissions(datas, 1);
        }
        return "";
    }
}
