// Stand-in for libGDX's Android backend (not served) DefaultAndroidFiles: internal files are the
// app's assets (read through the AssetManager), local files lie in the app's files directory.
package com.badlogic.gdx.backends.android;

import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class P_2 implements n_2 {
    private final AssetManager assets;
    private final String localPath;

    public P_2(AssetManager assets, ContextWrapper context, boolean useExternalFiles) {
        this.assets = assets;
        this.localPath = context.getFilesDir().getAbsolutePath() + "/";
    }

    @Override
    public FileHandle getFileHandle(String path, FileType type) {
        if (type == FileType.Internal) {
            return new FileHandle(new File(path), FileType.Internal) {
                @Override
                public InputStream read() {
                    try {
                        return assets.open(path);
                    } catch (IOException e) {
                        throw new GdxRuntimeException("Error reading asset: " + path, e);
                    }
                }
            };
        }
        return new FileHandle(type == FileType.Local ? new File(localPath, path) : new File(path), type) {
        };
    }

    @Override public FileHandle classpath(String path) { return getFileHandle(path, FileType.Classpath); }
    @Override public FileHandle internal(String path) { return getFileHandle(path, FileType.Internal); }
    @Override public FileHandle external(String path) { return getFileHandle(path, FileType.External); }
    @Override public FileHandle absolute(String path) { return getFileHandle(path, FileType.Absolute); }
    @Override public FileHandle local(String path) { return getFileHandle(path, FileType.Local); }
    @Override public String getExternalStoragePath() { return null; }
    @Override public boolean isExternalStorageAvailable() { return false; }
    @Override public String getLocalStoragePath() { return localPath; }
    @Override public boolean isLocalStorageAvailable() { return true; }
}
