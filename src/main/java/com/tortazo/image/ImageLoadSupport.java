package com.tortazo.image;

import android.app.Fragment;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.tortazo.image.transform.ITransform;

/**
 * The Context and Fragment overloads of AImageLoad: a load for a fragment that is no longer
 * attached, or for a finished activity, is dropped; otherwise it goes to the plain load.
 */
public class ImageLoadSupport {

    private static boolean alive(Context context) {
        if (context instanceof android.app.Activity) {
            android.app.Activity activity = (android.app.Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    private static boolean alive(Fragment fragment) {
        return fragment != null && fragment.isAdded() && alive(fragment.getActivity());
    }

    private static boolean alive(androidx.fragment.app.Fragment fragment) {
        return fragment != null && fragment.isAdded() && alive(fragment.getActivity());
    }

    public static void loadFromContext(AImageLoad imageLoad, Context context, int width, int height, String path, ImageView view, ITransform transform) {
        if (alive(context)) imageLoad.load(width, height, path, view, transform);
    }

    public static void loadBgFromContext(AImageLoad imageLoad, Context context, int width, int height, String path, View view, ITransform transform) {
        if (alive(context)) imageLoad.loadBg(width, height, path, view, transform);
    }

    public static void loadResFromContext(AImageLoad imageLoad, Context context, int resId, ImageView view, ITransform transform) {
        if (alive(context)) imageLoad.load(resId, view, transform);
    }

    public static void loadBgResFromContext(AImageLoad imageLoad, Context context, int resId, View view, ITransform transform) {
        if (alive(context)) imageLoad.loadBg(resId, view, transform);
    }

    public static void loadFromFragment(AImageLoad imageLoad, Fragment fragment, int width, int height, String path, ImageView view, ITransform transform) {
        if (alive(fragment)) imageLoad.load(width, height, path, view, transform);
    }

    public static void loadBgFromFragment(AImageLoad imageLoad, Fragment fragment, int width, int height, String path, View view, ITransform transform) {
        if (alive(fragment)) imageLoad.loadBg(width, height, path, view, transform);
    }

    public static void loadResFromFragment(AImageLoad imageLoad, Fragment fragment, int resId, ImageView view, ITransform transform) {
        if (alive(fragment)) imageLoad.load(resId, view, transform);
    }

    public static void loadBgResFromFragment(AImageLoad imageLoad, Fragment fragment, int resId, View view, ITransform transform) {
        if (alive(fragment)) imageLoad.loadBg(resId, view, transform);
    }

    public static void loadFromSupportFragment(AImageLoad imageLoad, androidx.fragment.app.Fragment fragment, int width, int height, String path, ImageView view, ITransform transform) {
        if (alive(fragment)) imageLoad.load(width, height, path, view, transform);
    }

    public static void loadBgFromSupportFragment(AImageLoad imageLoad, androidx.fragment.app.Fragment fragment, int width, int height, String path, View view, ITransform transform) {
        if (alive(fragment)) imageLoad.loadBg(width, height, path, view, transform);
    }

    public static void loadResFromSupportFragment(AImageLoad imageLoad, androidx.fragment.app.Fragment fragment, int resId, ImageView view, ITransform transform) {
        if (alive(fragment)) imageLoad.load(resId, view, transform);
    }

    public static void loadBgResFromSupportFragment(AImageLoad imageLoad, androidx.fragment.app.Fragment fragment, int resId, View view, ITransform transform) {
        if (alive(fragment)) imageLoad.loadBg(resId, view, transform);
    }
}
