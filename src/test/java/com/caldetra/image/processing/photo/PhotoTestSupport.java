package com.caldetra.image.processing.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldetra.image.processing.Apps;
import com.caldetra.image.processing.MediaRows;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the photo screens' tests. */
final class PhotoTestSupport {
    static final String PKG = "com.caldetra.image.processing";

    private PhotoTestSupport() {
    }

    /** Runs the main looper until the condition holds (work on the io pool posts back to it). */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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

    /** Puts pictures (or videos) into the album: the MediaStore images and videos queries answer with their paths. */
    static void album(File... pictures) {
        MediaRows.rows.clear();
        MediaRows.uris.clear();
        for (File picture : pictures) {
            MediaRows.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture.getAbsolutePath(), picture.length());
            MediaRows.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, picture.getAbsolutePath(), picture.length());
        }
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
    }

    /** Clicks row i of the first list on screen once it is shown. */
    static void clickRow(View root, int i) {
        RecyclerView list = Apps.find(root, RecyclerView.class);
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > i;
        });
        list.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap solid(int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    static Intent imageResult(String path) {
        return new Intent().putExtra("image", path);
    }
}
