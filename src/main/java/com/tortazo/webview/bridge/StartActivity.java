/*
 * Launches an activity either from a package's launch intent or from a class name loaded by this
 * app. It starts through the hosting activity when one is alive, and otherwise through the
 * application context in a new task. Every outcome, including failure, returns an empty string.
 */
package com.tortazo.webview.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

public class StartActivity implements Data {

    private Context context;

    /**
     * Set only when constructed with an Activity.
     */
    private WeakReference<Activity> weakReference;

    public StartActivity(Context context) {
        this.context = context.getApplicationContext();
        if(context instanceof Activity){
            weakReference = new WeakReference<>((Activity) context);
        }
    }

    @Override
    public String invoke(String... datas) {
        if(datas == null || datas.length<=0){
            return "";
        }
        String packageName = datas[0];
        String className = datas.length > 1 ? datas[1] : "";
        // Both arguments empty means there is nothing to launch.
        if(packageName.isEmpty() && className.isEmpty()){
            return "";
        }

        Intent intent = null;

        // Example: ["pkg.name"] uses that package's launch intent, while ["", "pkg.name.Main"]
        // builds an explicit intent for a class this app can load, and the first argument is then
        // ignored.
        if(className.isEmpty()){
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if(intent == null)
                return "";

        }else{
            try {
                intent = new Intent(context,Class.forName(className));
            }catch (ClassNotFoundException e){
                return "";
            }
        }

        // The activity may be absent or already collected, so the code falls through to the
        // application context.
        Activity activity = weakReference != null ? weakReference.get() : null;
        if(activity != null){
            activity.startActivity(intent);
            return "";
        }

        // A start from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or the platform
        // throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return "";
    }
}
