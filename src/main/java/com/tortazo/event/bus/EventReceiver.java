/*
 * Receives event broadcasts from SendEvent, unpacks the key, origin and value, and reposts them as
 * in-process events so they reach local subscribers without being broadcast again.
 */
package com.tortazo.event.bus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class EventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (null == bundle) return;

        bundle = bundle.getBundle("key");
        if (null == bundle) return;
        String key = bundle.getString(SendEvent.KEY, "");

        boolean inApp = bundle.getBoolean(SendEvent.KEY_IN_APP, true);
        String packageName = context.getPackageName();
        String process = EventBus.myProcessName(context);

        String keyPackageName = bundle.getString(SendEvent.KEY_PACKAGE, "");
        String keyProcess = bundle.getString(SendEvent.KEY_PROCESS, "");
        boolean sticky = bundle.getBoolean(SendEvent.KEY_STICKY, false);
        bundle = bundle.getBundle(SendEvent.KEY_VALUE);
        if (null == bundle) {
            return;
        }

        Object value = EventBus.bundle2object(bundle);
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // The do-while(false) lets each break skip delivery. For example, an in-app event from
        // this package but another process is posted once and then stops at the package check. A
        // between-app event is posted only when the sender's package differs.
        do {
            if (inApp) {
                //只要同一App的
                if (!packageName.equals(keyPackageName)) {
                    break;
                }

                //不要同一进程的信息
                if (process.equals(keyProcess)) {
                    break;
                }
                // Posting as EVENT_TYPE_IN_PROCESS keeps the sticky flag but sends no broadcast,
                // so events do not bounce between processes.
                EventBus.getInstance().post(key, value, 0,
                        EventBus.EVENT_TYPE_IN_PROCESS, sticky);

            }

            if (packageName.equals(keyPackageName)) break;

            EventBus.getInstance().post(key, value, 0,
                    EventBus.EVENT_TYPE_IN_PROCESS, sticky);

        } while (false);


    }
}
