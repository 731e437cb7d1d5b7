package com.tortazo.image.def;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Files in one directory, named by the MD5 of their key. Using a file marks it as recent; beyond
 * maxCount files the least recently used ones are deleted. A new version starts an empty cache.
 */
class LruDiskCache {
    private final File dir;
    private final int maxCount;

    LruDiskCache(File directory, int version, int maxCount) {
        this.dir = new File(directory, "v" + version);
        this.maxCount = maxCount;
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
    }

    private File file(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            return new File(dir, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            return new File(dir, Integer.toHexString(key.hashCode()));
        }
    }

    /**
     * The cached file of the key, or null.
     */
    synchronized File get(String key) {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        file.setLastModified(System.currentTimeMillis());
        return file;
    }

    /**
     * Stores the stream under the key and closes it; false (and nothing stored) on a read error.
     */
    synchronized boolean save(String key, InputStream inputStream) {
        File file = file(key);
        File temp = new File(dir, file.getName() + ".tmp");
        byte[] buffer = new byte[8192];
        try (InputStream in = inputStream; FileOutputStream out = new FileOutputStream(temp)) {
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            temp.delete();
            return false;
        }
        file.delete();
        if (!temp.renameTo(file)) {
            temp.delete();
            return false;
        }
        trim();
        return true;
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files == null || files.length <= maxCount) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length - maxCount; i++) {
            files[i].delete();
        }
    }
}
