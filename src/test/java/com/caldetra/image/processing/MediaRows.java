package com.caldetra.image.processing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/** The test's MediaStore ("media" authority): rows of path and size, per uri. */
public class MediaRows extends ContentProvider {

    public static final List<Object[]> rows = new ArrayList<>();
    public static final List<Uri> uris = new ArrayList<>();

    public static void add(Uri uri, String path, long size) {
        uris.add(uri);
        rows.add(new Object[]{path, size});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE});
        for (int i = 0; i < rows.size(); i++) {
            if (uris.get(i).equals(uri)) {
                cursor.addRow(rows.get(i));
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
