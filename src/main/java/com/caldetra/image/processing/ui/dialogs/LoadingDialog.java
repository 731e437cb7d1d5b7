/*
 * Shows a small animated loading image and dismisses itself after ten seconds if nothing closes it
 * sooner. show posts a timeout task on the UI thread and starts the animation. dismiss withdraws
 * that same task and stops the animation.
 */
package com.caldetra.image.processing.ui.dialogs;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.caldetra.image.processing.R;
import com.tortazo.databinding.ui.BaseDialog;
import com.tortazo.thread.PoolManager;
import com.tortazo.utils.ObjectUtil;

/**
 * 耗时加载对话框
 */
public class LoadingDialog extends BaseDialog {

    /**
     * Created once so that show posts the same Runnable instance that dismiss later withdraws.
     */
    private Runnable timeoutTask;

    public LoadingDialog(Context context) {
        super(context);
        timeoutTask = LoadingDialog.this::onTimeout;
    }

    private void onTimeout() {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // 10 * 1000L is 10,000 ms, after which onTimeout dismisses the dialog.
        PoolManager.runUiThread(timeoutTask, 10 * 1000L);
        // 开始动画
        ImageView imageView = findViewById(R.id.loading_image);
        Drawable drawable = imageView.getDrawable();
        // The image is animated only when its drawable is an AnimatedVectorDrawable; any other
        // drawable stays still.
        if (drawable instanceof AnimatedVectorDrawable) {
            ((AnimatedVectorDrawable) drawable).start();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The timeout is withdrawn before the view lookup, so it is removed even when the early
        // return below is taken.
        PoolManager.removeUi(timeoutTask);
        // 停止动画
        ImageView imageView = findViewById(R.id.loading_image);
        // A missing image view ends the method without stopping any animation.
        if (ObjectUtil.isEmpty(imageView)) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof AnimatedVectorDrawable) {
            ((AnimatedVectorDrawable) drawable).stop();
        }
    }

    @Override
    public int layout() {
        return R.layout.dialog_loading;
    }

    @Override
    public int width() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.px_180);
    }

    @Override
    public int height() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.px_180);
    }
}
