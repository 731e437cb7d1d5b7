/*
 * Runs bitmap drawing off the main thread. post queues a BitmapTask on one HandlerThread that is
 * created when the class loads, so tasks run one at a time in posting order. Each task draws onto
 * a mutable copy of its source bitmap and hands the result, or null on failure, to its callback on
 * the main looper.
 */
package com.caldetra.image.processing.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class BitmapWorker {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Handler workerHandler;

    static {
        HandlerThread handlerThread = new HandlerThread("merge_bitmap");
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());
    }

    public static void post(BitmapTask task) {
        workerHandler.post(task);
    }

    public interface BitmapCallback {
        void onResult(Bitmap bitmap);
    }

    public abstract static class BitmapTask implements Runnable {
        private Bitmap bitmap;
        private BitmapCallback callback;

        public BitmapTask(String path, BitmapCallback callback) {
            // Decoding happens here, on the thread that constructs the task, not on the worker
            // thread.
            bitmap = BitmapFactory.decodeFile(path);
            this.callback = callback;
        }

        public BitmapTask(Bitmap bitmap, BitmapCallback callback) {
            this.bitmap = bitmap;
            this.callback = callback;
        }

        private void notifyFailure() {
            if (callback != null) {
                callback.onResult(null);
            }
        }

        private void notifyResult(Bitmap bitmap) {
            if (callback != null) {
                callback.onResult(bitmap);
            }
        }

        @Override
        public void run() {
            if (bitmap == null || bitmap.isRecycled()) {
                mainHandler.post(() -> notifyFailure());
                return;
            }
            // draw works on an ARGB_8888 mutable copy, so it does not change the source bitmap.
            Bitmap bmp = Bitmap.createBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true));
            Canvas canvas = new Canvas(bmp);
            draw(canvas);
            mainHandler.post(() -> notifyResult(bmp));
        }

        public abstract void draw(Canvas canvas);
    }
}
