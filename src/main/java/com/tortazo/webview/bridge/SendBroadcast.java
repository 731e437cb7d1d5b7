/*
 * Sends a broadcast whose action is the first argument, with string extras taken from an optional
 * JSON object in the second argument.
 */
package com.tortazo.webview.bridge;

import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

import org.json.JSONObject;

public class SendBroadcast implements Data {
    private Context context;

    public SendBroadcast(Context context){
        this.context = context.getApplicationContext();
    }

    @Override
    public String invoke(String... datas) {
        // No arguments means no broadcast is sent.
        if(datas!=null && datas.length > 0){
            Intent intent = new Intent();
            intent.setAction(datas[0]);
            String extras = "";
            if(datas.length>1){
                extras = datas[1];
            }
            // Example: ["my.ACTION", '{"id":5}'] adds the extra id as the string "5", since
            // optString turns every value into text.
            if(!extras.isEmpty()){
                // Malformed JSON is ignored, and the broadcast still goes out with no extras.
                try {
                    JSONObject object = new JSONObject(extras);
                    Iterator<String> stringIterator = object.keys();
                    while (stringIterator.hasNext()){
                        String key = stringIterator.next();
                        String data = object.optString(key,"");
                        intent.putExtra(key,data);
                    }
                }catch (Exception e){

                }

            }
            // The application context is used so that sending does not depend on an activity.
            context.sendBroadcast(intent);
        }
        return "";
    }
}
