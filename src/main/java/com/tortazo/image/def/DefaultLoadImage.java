/*
 * Loads an image from a URI string into an ImageView's bitmap or into any View's background,
 * showing an optional placeholder first and an optional error image on failure. Each request is
 * posted to the view, then run on a shared thread pool that opens the stream through the OpenUri
 * chain, reads it fully into memory, decodes it downsampled to the view's size and applies the
 * optional transform. Every finished bitmap is handed back to the main thread through a Handler
 * before it touches the view.
 */
package com.tortazo.image.def;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.tortazo.image.AImageLoad;
import com.tortazo.image.transform.ITransform;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultLoadImage extends AImageLoad {

    OpenUri uri;
    /**
     * Pixel format requested from the decoder; the constructor replaces this default with the
     * caller's value.
     */
    private Bitmap.Config config = Bitmap.Config.RGB_565;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Context context;

    public DefaultLoadImage(Bitmap.Config config, Context context) {
        uri = new OpenUri.Builder().setContext(context).build();
        this.config = config;
        this.context = context;
    }

    /**
     * Decodes twice: first only the bounds, to choose a sample size, then the pixels. A target of
     * 0 or less falls back to the image's own size, giving a factor of 1. Example: a 1000x800
     * image for a 300x300 view gives max(1000/300, 800/300) = max(3, 2) = 3, so the image is
     * decoded at about a third of its size. Null or empty data returns null, which callers treat
     * as failure.
     */
    private Bitmap bytes2bitmap(final int targetWidth, final int targetHeight, final byte[] data) {
        if (data != null && data.length > 0) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            int h = targetHeight > 0 ? targetHeight : opts.outHeight;
            int w = targetWidth > 0 ? targetWidth : opts.outWidth;
            int scala = Math.max(Math.max(opts.outWidth / w, opts.outHeight / h), 1);
            opts.inSampleSize = scala;
            opts.inJustDecodeBounds = false;
            opts.inPreferredConfig = config;
            return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        }
        return null;
    }

    private Bitmap inputStream2bitmap(final int targetWidth, final int targetHeight, InputStream inputStream) {
        return bytes2bitmap(targetWidth, targetHeight, inputStream2bytes(inputStream));
    }

    /**
     * Reads the stream in 1 MB chunks until read returns 0 or less, and always closes it. A read
     * error is only logged, so the bytes read before it are returned. A null stream gives null,
     * and an empty stream gives an empty array, which bytes2bitmap turns into null.
     */
    private static byte[] inputStream2bytes(InputStream inputStream) {
        if (inputStream == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte buffers[] = new byte[1024 * 1024];
        int length;
        try {
            while ((length = inputStream.read(buffers)) > 0) {
                out.write(buffers, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return out.toByteArray();
    }

    /**
     * Shared by every instance. With a SynchronousQueue each task needs a free or new thread: up
     * to 1024 threads are created and idle extras die after 60 seconds. A task arriving while all
     * 1024 are busy is rejected by execute with RejectedExecutionException.
     */
    private static volatile ThreadPoolExecutor io = new ThreadPoolExecutor(
            Runtime.getRuntime().availableProcessors(),
            1024,
            60,
            TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>()
    );

    /**
     * Runs on a pool thread, so resource decoding, the network or file read and the transform stay
     * off the main thread. Each result is posted to the main-looper handler, because views may
     * only be changed there. The placeholder is posted before the fetch starts, so it shows until
     * the real or error image replaces it. A resource id of 0 means none.
     */
    private void loadImage(final int placeholderImage, final int errImage, final String url, final ImageView imageView, final ITransform iTransform) {
        io.execute(() -> {
            if (placeholderImage != 0) {
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), placeholderImage);
                if (iTransform != null) {
                    bmp = iTransform.transform(bmp);
                }
                Bitmap finalBmp = bmp;
                handler.post(() -> {
                    imageView.setImageBitmap(finalBmp);
                });
            }

            // The view's current size is the decode target; if it is still 0 the full image size
            // is used.
            Bitmap bmp = inputStream2bitmap(imageView.getWidth(), imageView.getHeight(), uri.openUri(url));
            if (bmp == null) {
                if (errImage != 0) {
                    bmp = BitmapFactory.decodeResource(context.getResources(), errImage);
                    if (iTransform != null) {
                        bmp = iTransform.transform(bmp);
                    }
                    Bitmap finalBmp = bmp;
                    handler.post(() -> {
                        imageView.setImageBitmap(finalBmp);
                    });
                }
                // On failure with no error image, the placeholder, if any, stays shown.
                return;
            }

            if (iTransform != null) {
                bmp = iTransform.transform(bmp);
            }
            Bitmap finalBmp = bmp;
            handler.post(() -> {
                imageView.setImageBitmap(finalBmp);
            });
        });
    }

    /**
     * Same sequence as loadImage, but each result is wrapped in a BitmapDrawable and set as the
     * view's background, so it works for any View.
     */
    private void loadImageBg(final int placeholderImage, final int errImage, final String url, final View imageView, final ITransform iTransform) {
        io.execute(() -> {
            if (placeholderImage != 0) {
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), placeholderImage);
                if (iTransform != null) {
                    bmp = iTransform.transform(bmp);
                }
                Bitmap finalBmp = bmp;
                handler.post(() -> {
                    imageView.setBackground(new BitmapDrawable(context.getResources(), finalBmp));
                });
            }

            Bitmap bmp = inputStream2bitmap(imageView.getWidth(), imageView.getHeight(), uri.openUri(url));
            if (bmp == null) {
                if (errImage != 0) {
                    bmp = BitmapFactory.decodeResource(context.getResources(), errImage);
                    if (iTransform != null) {
                        bmp = iTransform.transform(bmp);
                    }
                    Bitmap finalBmp = bmp;
                    handler.post(() -> {
                        imageView.setBackground(new BitmapDrawable(context.getResources(), finalBmp));
                    });
                }
                return;
            }

            if (iTransform != null) {
                bmp = iTransform.transform(bmp);
            }

            Drawable drawable = new BitmapDrawable(context.getResources(), bmp);
            handler.post(() -> {
                imageView.setBackground(drawable);
            });
        });
    }


    @Override
    public void load(int placeholderImage, int errImage, String url, ImageView imageView, ITransform iTransform) {
        // Deferring through the view's own queue lets the view be laid out before its width and
        // height are read on the worker thread.
        imageView.post(() -> loadImage(placeholderImage, errImage, url, imageView, iTransform));
    }

    @Override
    public void loadBg(int placeholderImage, int errImage, String url, View imageView, ITransform iTransform) {
        imageView.post(() -> loadImageBg(placeholderImage, errImage, url, imageView, iTransform));
    }
}
