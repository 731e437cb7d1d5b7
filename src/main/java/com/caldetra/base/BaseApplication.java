/*
 * Application subclass with one helper that shows a short toast with a fixed message, using the
 * application itself as the context.
 */
package com.caldetra.base;

import android.widget.Toast;

import com.tortazo.databinding.DataBindingApplication;

public class BaseApplication extends DataBindingApplication {
    public void showOpenCameraFailed() {
        Toast.makeText(this, "打开相机失败", Toast.LENGTH_SHORT).show();
    }
}
