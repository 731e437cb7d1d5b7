package com.caldetra.image.processing.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Shared steps of the photo screens' tests. */
final class PhotoTestSupport {
    static final String PKG = "com.caldetra.image.processing";

    private PhotoTestSupport() {
    }

    /** Runs the main looper until the condition holds (work on the io pool posts back to it). */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** The activity an activity:// route of tool.json opens, as the manifest resolves it. */
    static Intent route(String path, Class<? extends Activity> expected) {
        Intent intent = new Intent().setData(Uri.parse("activity://" + PKG + "/" + path));
        ComponentName component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        assertEquals(expected.getName(), component.getClassName());
        return intent.setComponent(component);
    }

    static File writeJpeg(Bitmap bitmap, File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** Puts a picture into the album (MediaStore) the way the gallery would. */
    static File addToAlbum(Bitmap bitmap, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = writeJpeg(bitmap, new File(app.getExternalFilesDir(null), name));
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    static Intent imageResult(String path) {
        return new Intent().putExtra("image", path);
    }
}
