/*
 * Data-binding adapters that bind image paths and resource names to views. Path adapters without a
 * loader attribute share one IImageLoad built lazily from the application context. Adapters that
 * take a loader use the one given and return early when it is null.
 */
package com.tortazo.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.tortazo.image.transform.ITransform;

import java.util.concurrent.atomic.AtomicReference;

public class BindUtil {

    /**
     * Holds the shared loader. Atomic publication lets concurrent first calls agree on a single
     * instance.
     */
    private static AtomicReference<IImageLoad> imageLoadAtomicReference = new AtomicReference<>();

    private static IImageLoad getImageLoad(Context context) {
        IImageLoad imageLoad = imageLoadAtomicReference.get();
        if (imageLoad != null)
            return imageLoad;
        while (true) {
            IImageLoad.Builder builder = new IImageLoad.Builder();
            // The application context is passed, so the shared loader keeps no per-screen context.
            imageLoad = builder.context(context.getApplicationContext()).build();
            // If another thread published a loader first, the newly built one is dropped and the
            // published one is returned.
            if (imageLoadAtomicReference.compareAndSet(null, imageLoad)) {
                return imageLoad;
            }
            return imageLoadAtomicReference.get();
        }
    }

    @BindingAdapter({"path"})
    public static void loadBg(View view, String path) {
        loadBg(view, getImageLoad(view.getContext()), path, null);
    }

    @BindingAdapter({"path"})
    public static void loadImage(ImageView view, String path) {
        loadImage(view, getImageLoad(view.getContext()), path, null);
    }

    @BindingAdapter({"image"})
    public static void setImage(ImageView view, String image) {
        Context context = view.getContext();
        if (image == null) {
            return;
        }
        // The name is looked up first as a mipmap and then as a drawable in the app's package.
        // getIdentifier returns 0 when nothing matches, and then the view is left unchanged. A
        // name present in both folders resolves to the mipmap.
        int resId = context.getResources().getIdentifier(image, "mipmap", context.getPackageName());
        if (resId == 0) {
            resId = context.getResources().getIdentifier(image, "drawable", context.getPackageName());
        }
        if (resId == 0) {
            return;
        }
        view.setImageResource(resId);
    }

    @BindingAdapter({"path", "transform"})
    public static void loadBg(View view, String path, ITransform transform) {
        loadBg(view, getImageLoad(view.getContext()), path, transform);
    }

    @BindingAdapter({"path", "transform"})
    public static void loadImage(ImageView view, String path, ITransform transform) {
        loadImage(view, getImageLoad(view.getContext()), path, transform);
    }

    @BindingAdapter(value = {"imageLoad", "path", "transform"})
    public static void loadBg(View view, IImageLoad imageLoad, String path, ITransform transform) {
        // A null loader or a null or empty path skips loading and leaves the current background in
        // place.
        if (imageLoad == null || TextUtils.isEmpty(path)) {
            return;
        }
        imageLoad.loadBg(path, view, transform);
    }

    @BindingAdapter({"path", "transform", "default"})
    public static void loadImage(ImageView view, String path, ITransform transform, int defaultImage) {
        loadImage(view, getImageLoad(view.getContext()), path, transform, defaultImage);
    }

    @BindingAdapter(value = {"imageLoad", "path", "transform"})
    public static void loadImage(ImageView view, IImageLoad imageLoad, String path, ITransform transform) {
        // Unlike loadBg, a null or empty path still reaches the loader.
        if (imageLoad == null) {
            return;
        }
        imageLoad.load(path, view, transform);
    }

    @BindingAdapter(value = {"imageLoad", "path", "transform", "default"})
    public static void loadImage(ImageView view, IImageLoad imageLoad, String path, ITransform transform, int defaultImage) {
        // With no loader or no path, the default resource is shown instead of loading.
        if (imageLoad == null || TextUtils.isEmpty(path)) {
            view.setImageResource(defaultImage);
            return;
        }
        imageLoad.load(defaultImage, defaultImage, path, view, transform);
    }
}
