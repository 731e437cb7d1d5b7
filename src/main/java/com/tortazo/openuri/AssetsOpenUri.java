package com.tortazo.openuri;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * android_asset资源打开器，支持2种格式
 * <p>
 * 1./android_asset/xxxx
 * <p>
 * 2.file:///android_asset/xxx
 */
class AssetsOpenUri implements OpenUri {

    protected static final String ANDROID_ASSET = "android_asset";
    private static final String ASSETS_FILE_PATH = "file:///" + ANDROID_ASSET + "/";
    private static final int ASSET_PREFIX_LENGTH = ASSETS_FILE_PATH.length();

    private AssetManager assetManager;

    public AssetsOpenUri(Context context) {
        assetManager = context.getAssets();
    }

    @Override
    public InputStream openUri(String uri) {
        return UriDispatcher.dispatch(this, uri);
    }

    @Override
    public InputStream openUri(Uri uri) {
        if (!uri.toString().startsWith(ASSETS_FILE_PATH)) return null;
        try {
            // A missing asset gives null, so the next opener in the chain is tried.
            return assetManager.open(Uri.decode(uri.toString().substring(ASSET_PREFIX_LENGTH)));
        } catch (IOException e) {
            return null;
        }
    }
}
