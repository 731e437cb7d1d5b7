package com.tortazo.utils;

import android.app.Application;
import android.os.Environment;

import java.io.File;

/**
 * 应用存储空间（room）初始化：建好应用私有的文件与缓存目录，供之后保存图片、下载等使用
 */
public class RoomUtil {

    public static void init(Application application) {
        mkdirs(application.getFilesDir());
        mkdirs(application.getCacheDir());
        mkdirs(application.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        mkdirs(application.getExternalCacheDir());
    }

    private static void mkdirs(File dir) {
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }
}
