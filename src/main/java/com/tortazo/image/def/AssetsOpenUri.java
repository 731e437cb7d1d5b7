package com.tortazo.image.def;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

class AssetsOpenUri implements OpenUri {

    protected static final String ANDROID_ASSET = "android_asset";
    private static final String ASSETS_FILE_PATH = ContentResolver.SCHEME_FILE + "://" + "/" + "android_asset" + "/";
    private static final int ASSET_PREFIX_LENGTH = ASSETS_FILE_PATH.length();
    private AssetManager assetManager;

    public AssetsOpenUri(Context context) {
        this.assetManager = context.getAssets();
    }

    @Override
    public InputStream openUri(String uriPath) {
        return UriStreamHelper.openStringUri(this, uriPath);
    }

    @Override
    public InputStream openUri(Uri uri) {

        if (!uri.toString().startsWith(ASSETS_FILE_PATH)) {
            return null;
        }

        String filePath = Uri.decode(uri.toString().substring(ASSET_PREFIX_LENGTH));
        try {
            return assetManager.open(filePath);
        } catch (IOException ignore) {
            // A missing asset yields null rather than an exception, which lets the next opener in
            // the chain try.
            return null;
        }
    }
}
