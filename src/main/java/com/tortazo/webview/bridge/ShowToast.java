/*
 * Shows the first argument as a toast, with an optional duration in the second argument. It posts
 * to the main thread, so it works from whatever thread invokes it.
 */
package com.tortazo.webview.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ShowToast implements Data {

    /**
     * One main-looper handler is shared by all instances.
     */
    private static  Handler workHandler;
    static {
        workHandler = new Handler(Looper.getMainLooper());
    }

    Context context;

    public ShowToast(Context context){
        this.context = context.getApplicationContext();
    }

    @Override
    public String invoke(String... datas) {
        if(datas==null || datas.length<=0){
            return "";
        }
        int duration = 0;
        // A missing or non-numeric second argument falls back to 0, Toast.LENGTH_SHORT; 1 is
        // LENGTH_LONG.
        if(datas.length > 1){
            try {
                duration = Integer.parseInt(datas[1]);
            }catch (Exception e){
                duration = 0;
            }
        }
        // Copied into an effectively final local because the lambda captures it.
        int finalDuration = duration;
        workHandler.post(()->Toast.makeText(context,datas[0], finalDuration).show());
        return "";
    }
}
