package com.tortazo.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

    /**
     * 删除文件或目录（含其中所有内容）
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * 打开文件输出流，父目录不存在时创建；失败返回 null
     */
    public static FileOutputStream file2outputStream(File file) {
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            return new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 打开文件输入流；失败返回 null
     */
    public static InputStream file2inputStream(File file) {
        try {
            return new FileInputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 文件大小，目录为其中所有文件大小之和
     */
    public static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /**
     * 扫描目录下的所有文件（不含目录），最多深入 depth 层
     */
    public static List<File> scanFile(File dir, int depth) {
        return scanFile(dir, null, depth);
    }

    /**
     * 扫描目录下文件名以 suffix 结尾（不区分大小写）的文件，最多深入 depth 层；suffix 为 null 时返回所有文件
     */
    public static List<File> scanFile(File dir, String suffix, int depth) {
        List<File> files = new ArrayList<>();
        scan(dir, suffix == null ? null : suffix.toLowerCase(), depth, files);
        return files;
    }

    private static void scan(File dir, String suffix, int depth, List<File> out) {
        if (dir == null || depth <= 0) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                scan(child, suffix, depth - 1, out);
            } else if (suffix == null || child.getName().toLowerCase().endsWith(suffix)) {
                out.add(child);
            }
        }
    }
}
