package com.tortazo.image;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.tortazo.image.def.DefaultLoadImage;
import com.tortazo.image.transform.ITransform;

/**
 * Loads images given by path or URI (file, asset, raw resource, network) or by resource id into an
 * ImageView (load) or a view's background (loadBg).
 */
public interface IImageLoad {

    void load(int placeholderImage, int errImage, String path, ImageView view, ITransform transform);

    void loadBg(int placeholderImage, int errImage, String path, View view, ITransform transform);

    void load(String path, ImageView view, ITransform transform);

    void loadBg(String path, View view, ITransform transform);

    void load(int resId, ImageView view, ITransform transform);

    void loadBg(int resId, View view, ITransform transform);

    void load(Context context, String path, ImageView view, ITransform transform);

    void loadBg(Context context, String path, View view, ITransform transform);

    void load(Context context, int width, int height, String path, ImageView view, ITransform transform);

    void loadBg(Context context, int width, int height, String path, View view, ITransform transform);

    void load(Context context, int resId, ImageView view, ITransform transform);

    void loadBg(Context context, int resId, View view, ITransform transform);

    void load(Fragment fragment, String path, ImageView view, ITransform transform);

    void loadBg(Fragment fragment, String path, View view, ITransform transform);

    void load(Fragment fragment, int width, int height, String path, ImageView view, ITransform transform);

    void loadBg(Fragment fragment, int width, int height, String path, View view, ITransform transform);

    void load(Fragment fragment, int resId, ImageView view, ITransform transform);

    void loadBg(Fragment fragment, int resId, View view, ITransform transform);

    void load(androidx.fragment.app.Fragment fragment, String path, ImageView view, ITransform transform);

    void loadBg(androidx.fragment.app.Fragment fragment, String path, View view, ITransform transform);

    void load(androidx.fragment.app.Fragment fragment, int width, int height, String path, ImageView view, ITransform transform);

    void loadBg(androidx.fragment.app.Fragment fragment, int width, int height, String path, View view, ITransform transform);

    void load(androidx.fragment.app.Fragment fragment, int resId, ImageView view, ITransform transform);

    void loadBg(androidx.fragment.app.Fragment fragment, int resId, View view, ITransform transform);

    /**
     * Builds the default loader (decoding as RGB_565).
     */
    class Builder {
        private Context context;
        private Bitmap.Config config = Bitmap.Config.RGB_565;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public IImageLoad build() {
            return new DefaultLoadImage(config, context);
        }
    }
}
