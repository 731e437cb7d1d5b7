/*
 * Base image loader that fills in most IImageLoad overloads by delegation. The fragment, context
 * and support-fragment variants pass this loader and their arguments to the matching
 * ImageLoadSupport static method. The path-only variants forward 0 for both numeric arguments.
 * Only the resource variants do work here: they decode the bitmap, run the transform and set the
 * result on the view.
 */
package com.tortazo.image;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.tortazo.image.transform.ITransform;

public abstract class AImageLoad implements IImageLoad {


    /**
     * The android.app.Fragment variants pass width, height, path, view and transform through
     * unchanged.
     */
    @Override
    public void load(Fragment fragment, int width, int height, String path, ImageView view, ITransform transform) {
        ImageLoadSupport.loadFromFragment(this, fragment, width, height, path, view, transform);
    }

    @Override
    public void loadBg(Fragment fragment, int width, int height, String path, View view, ITransform transform) {
        ImageLoadSupport.loadBgFromFragment(this, fragment, width, height, path, view, transform);
    }

    @Override
    public void load(Fragment fragment, int resId, ImageView view, ITransform transform) {
        ImageLoadSupport.loadResFromFragment(this, fragment, resId, view, transform);
    }

    @Override
    public void loadBg(Fragment fragment, int resId, View view, ITransform transform) {
        ImageLoadSupport.loadBgResFromFragment(this, fragment, resId, view, transform);
    }

    /**
     * The context and support-fragment variants take yearClass and gpuVertexOpsScore in the two
     * positions where the fragment variants take width and height.
     */
    @Override
    public void load(Context context, int yearClass, int gpuVertexOpsScore, String path, ImageView view, ITransform transform) {
        ImageLoadSupport.loadFromContext(this, context, yearClass, gpuVertexOpsScore, path, view, transform);
    }

    @Override
    public void loadBg(Context context, int yearClass, int gpuVertexOpsScore, String path, View view, ITransform transform) {
        ImageLoadSupport.loadBgFromContext(this, context, yearClass, gpuVertexOpsScore, path, view, transform);
    }

    @Override
    public void load(Context context, int resId, ImageView view, ITransform transform) {
        ImageLoadSupport.loadResFromContext(this, context, resId, view, transform);
    }

    @Override
    public void loadBg(Context context, int resId, View view, ITransform transform) {
        ImageLoadSupport.loadBgResFromContext(this, context, resId, view, transform);
    }

    @Override
    public void load(androidx.fragment.app.Fragment fragment, int yearClass, int gpuVertexOpsScore, String path, ImageView view, ITransform transform) {
        ImageLoadSupport.loadFromSupportFragment(this, fragment, yearClass, gpuVertexOpsScore, path, view, transform);
    }

    @Override
    public void loadBg(androidx.fragment.app.Fragment fragment, int yearClass, int gpuVertexOpsScore, String path, View view, ITransform transform) {
        ImageLoadSupport.loadBgFromSupportFragment(this, fragment, yearClass, gpuVertexOpsScore, path, view, transform);
    }

    @Override
    public void load(androidx.fragment.app.Fragment fragment, int resId, ImageView view, ITransform transform) {
        ImageLoadSupport.loadResFromSupportFragment(this, fragment, resId, view, transform);
    }

    @Override
    public void loadBg(androidx.fragment.app.Fragment fragment, int resId, View view, ITransform transform) {
        ImageLoadSupport.loadBgResFromSupportFragment(this, fragment, resId, view, transform);
    }

    /**
     * The path-only variants pass 0 in both numeric positions. This form is used by callers that
     * give no size.
     */
    @Override
    public void load(String path, ImageView view, ITransform transform) {
        load(0, 0, path, view, transform);
    }

    @Override
    public void loadBg(String path, View view, ITransform transform) {
        loadBg(0, 0, path, view, transform);
    }

    /**
     * Decodes through the view's resources, so resource selection follows the view's
     * configuration. The work runs synchronously on the calling thread. transform must be non-null
     * because it is called directly.
     */
    @Override
    public void load(int resId, ImageView view, ITransform transform) {
        Bitmap bitmap = BitmapFactory.decodeResource(view.getResources(), resId);
        bitmap = transform.transform(bitmap);
        view.setImageBitmap(bitmap);
    }

    /**
     * The context, support-fragment and fragment path-only variants below likewise forward zeros
     * to their numeric overloads.
     */
    @Override
    public void loadBg(Context context, String path, View view, ITransform transform) {
        loadBg(context, 0, 0, path, view, transform);
    }

    @Override
    public void loadBg(androidx.fragment.app.Fragment fragment, String path, View view, ITransform transform) {
        loadBg(fragment, 0, 0, path, view, transform);
    }

    @Override
    public void load(Context context, String path, ImageView view, ITransform transform) {
        load(context, 0, 0, path, view, transform);
    }

    @Override
    public void loadBg(Fragment fragment, String path, View view, ITransform transform) {
        loadBg(fragment, 0, 0, path, view, transform);
    }

    @Override
    public void load(androidx.fragment.app.Fragment fragment, String path, ImageView view, ITransform transform) {
        load(fragment, 0, 0, path, view, transform);
    }

    /**
     * Uses the same decode and transform as load(int, ...). The result is wrapped in a
     * BitmapDrawable built with the view's resources and set as the background instead of the
     * image.
     */
    @Override
    public void loadBg(int resId, View view, ITransform transform) {
        Bitmap bitmap = BitmapFactory.decodeResource(view.getResources(), resId);
        bitmap = transform.transform(bitmap);
        Drawable drawable = new BitmapDrawable(view.getResources(), bitmap);
        view.setBackground(drawable);
    }

    @Override
    public void load(Fragment fragment, String path, ImageView view, ITransform transform) {
        load(fragment, 0, 0, path, view, transform);
    }
}
