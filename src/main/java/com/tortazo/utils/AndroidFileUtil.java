package com.tortazo.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AndroidFileUtil {

    /**
     * 媒体库中的一个图片或视频文件
     */
    public static class ImageInfo {
        public String path;
        public long size;

        public ImageInfo(String path, long size) {
            this.path = path;
            this.size = size;
        }
    }

    /**
     * 缓存目录：外部缓存目录可用时用它，否则用内部缓存目录
     */
    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 媒体库中的所有图片，新修改的在前
     */
    public static List<ImageInfo> fetchImageInfoList(Context context) {
        return fetch(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * 媒体库中的所有视频，新修改的在前
     */
    public static List<ImageInfo> fetchVideoInfoList(Context context) {
        return fetch(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
    }

    private static List<ImageInfo> fetch(Context context, Uri uri) {
        List<ImageInfo> list = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    list.add(new ImageInfo(path, cursor.getLong(1)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
