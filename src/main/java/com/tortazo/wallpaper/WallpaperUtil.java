/*
 * Fits an image stream to the screen and installs it through WallpaperManager as the home
 * wallpaper, the lock wallpaper or both. It also launches the live-wallpaper preview and reads
 * back current wallpapers. screenBitmap is the shared step: it scales the image to cover the
 * display height plus the status bar, then centre-crops it to exactly that size. The setters
 * return false instead of throwing for a null context, stream or manager and for an IOException,
 * and the lock-screen calls depend on API level 24. The two getters return null without storage
 * read permission.
 */
package com.tortazo.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.tortazo.wallpaper.engines.IEngine;
import com.tortazo.wallpaper.services.Wallpaper;

import java.io.IOException;
import java.io.InputStream;

public class WallpaperUtil {

    /**
     * 获取当前屏幕的宽度（px）
     *
     * @return 当前屏幕的宽度（px）
     */
    public static int getWindowWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取当前屏幕的高度（px）
     *
     * @return 当前屏幕的高度（px）
     */
    public static int getWindowHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取状态栏的高度
     *
     * @return 状态栏的高度
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();

        // getIdentifier looks up the platform's status_bar_height dimension by name and returns 0
        // if no such resource exists.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");

        return resources.getDimensionPixelSize(id);
    }

    /**
     * 根据输入流，把图片缩放和裁剪为屏幕大小的图片
     *
     * @param fis 图片的输入流
     * @return 缩放和裁剪后的bitmap，该函数内部没有做图片输入流的判空
     */
    public static Bitmap screenBitmap(InputStream fis) {

        Bitmap decodeStream = BitmapFactory.decodeStream(fis);

        int width = decodeStream.getWidth();
        int height = decodeStream.getHeight();

        final int windowWidth = WallpaperUtil.getWindowWidth();
        final int windowHeight = WallpaperUtil.getWindowHeight() + WallpaperUtil.getStatusBarHeight();

        float ratioWidth = windowWidth * 1.0f / width;
        float ratioHeight = windowHeight * 1.0f / height;

        // The larger ratio makes both sides at least as big as the target, overfilling one axis
        // rather than leaving gaps. For example, a 1000x1000 image on a 1080x2400 target has
        // ratios 1.08 and 2.4, so it is scaled to 2400x2400.
        float v1 = Math.max(ratioWidth, ratioHeight);

        Matrix matrix = new Matrix();
        matrix.postScale(v1, v1);

        Bitmap bitmap1 = Bitmap.createBitmap(decodeStream, 0, 0, width, height, matrix, true);

        int w = bitmap1.getWidth();

        int h = bitmap1.getHeight();

        // Half the overflow is cut from each side to centre the crop; in the example above,
        // offsetWith is (2400 - 1080) >> 1 = 660 and offsetHeight is 0.
        int offsetWith = (w - windowWidth) >> 1;
        int offsetHeight = (h - windowHeight) >> 1;

        return Bitmap.createBitmap(bitmap1, offsetWith, offsetHeight, windowWidth, windowHeight);
    }

    /**
     * 设置动态壁纸
     * @param ctx Activity
     * @param className 动态壁纸类名
     */
    public static void dynamicWallpaper(Activity ctx,Class<? extends IEngine> className){

        String name = className.getName();

        // commit() writes synchronously, so the engine class name is stored before the picker
        // starts. The same "test" file holds the "url" entry that SVGAEngine reads.
        ctx.getSharedPreferences("test",Context.MODE_PRIVATE).edit().putString("engine",name).commit();

        // Opens the system live-wallpaper preview with this app's Wallpaper service as the
        // component to show.
        Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");

        ComponentName componentName = new ComponentName(ctx, Wallpaper.class);

        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);

        ctx.startActivity(intent);
    }

    /**
     * 设置桌面壁纸
     *
     * @param context 上下文
     * @param fis     图片的输入流
     * @return 是否设置成功
     */
    public static boolean setWallpaper(Context context, InputStream fis) {
        if (context == null) {
            return false;
        }

        if (fis == null) {
            return false;
        }

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);

        if (wallpaperManager == null) {
            return false;
        }

        try {
            wallpaperManager.setBitmap(screenBitmap(fis));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 设置锁屏壁纸
     *
     * @param context 上下文
     * @param fis     图片的输入流
     * @return 是否设置成功
     */
    public static boolean setLockWallpaper(Context context, InputStream fis) {

        // The flagged setBitmap overload needs API 24, so older devices get false before any other
        // check.
        if (Build.VERSION.SDK_INT < 24) {
            return false;
        }

        if (context == null) {
            return false;
        }

        if (fis == null) {
            return false;
        }

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);

        if (wallpaperManager == null) {
            return false;
        }

        try {
            // A null crop hint uses the whole bitmap, true allows backup, and FLAG_LOCK targets
            // only the lock screen.
            wallpaperManager.setBitmap(screenBitmap(fis), null, true, WallpaperManager.FLAG_LOCK);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 设置桌面和锁屏壁纸
     *
     * @param context 上下文
     * @param fis     图片的输入流
     * @return 是否设置成功
     */
    public static boolean setWallpaperAndLockWallpaper(Context context, InputStream fis) {

        if (context == null) {
            return false;
        }

        if (fis == null) {
            return false;
        }

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);

        if (wallpaperManager == null) {
            return false;
        }

        // The stream is decoded once, outside the try, and the same bitmap is reused for both
        // targets, since the stream cannot be read twice.
        Bitmap screenBitmap = screenBitmap(fis);

        try {
            wallpaperManager.setBitmap(screenBitmap);
            // Below API 24 only the home wallpaper changes, yet the method still returns true.
            if (Build.VERSION.SDK_INT >= 24) {
                wallpaperManager.setBitmap(screenBitmap, null, true, WallpaperManager.FLAG_LOCK);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 获取当前壁纸的drawable
     *
     * @param ctx 上下文
     * @return 当前壁纸的drawable
     */
    public static Drawable getWallpaperDrawable(Context ctx) {
        if (ctx == null) {
            return null;
        }

        // Reading the wallpaper is gated on READ_EXTERNAL_STORAGE; without it, callers get null
        // rather than an exception.
        int ps = ContextCompat.checkSelfPermission(ctx, "android.permission.READ_EXTERNAL_STORAGE");

        if (ps != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(ctx);

        if (wallpaperManager == null) {
            return null;
        }

        return wallpaperManager.getDrawable();
    }

    /**
     * 获取系统内置的锁屏壁纸Drawable
     *
     * @param ctx 上下文
     * @return 内置锁屏壁纸的drawable
     */
    public static Drawable getLockWallpaperDrawable(Context ctx) {

        if (ctx == null) {
            return null;
        }
        int ps = ContextCompat.checkSelfPermission(ctx, "android.permission.READ_EXTERNAL_STORAGE");

        if (ps != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(ctx);

        if (wallpaperManager == null) {
            return null;
        }

        // getBuiltInDrawable returns the system's built-in lock wallpaper, not the user's current
        // one, and needs API 24.
        if (Build.VERSION.SDK_INT < 24) {
            return null;
        }

        return wallpaperManager.getBuiltInDrawable(WallpaperManager.FLAG_LOCK);
    }
}
