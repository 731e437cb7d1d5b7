/*
 * Gives AppFloat a system overlay window type through type().
 */
package com.tortazo.suspend;

import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

public class SystemFloat extends AppFloat {
    public SystemFloat(Context context, WindowManager windowManager) {
        super(context, windowManager);
    }

    @Override
    protected int type() {
        // TYPE_APPLICATION_OVERLAY exists only from API 26 (Android O), so older versions fall
        // back to TYPE_SYSTEM_ERROR.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        return WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
    }
}
