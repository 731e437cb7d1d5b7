package com.caldetra.image.processing.photo;

import static com.caldetra.image.processing.photo.PhotoTestSupport.album;
import static com.caldetra.image.processing.photo.PhotoTestSupport.await;
import static com.caldetra.image.processing.photo.PhotoTestSupport.route;
import static com.caldetra.image.processing.photo.PhotoTestSupport.writeJpeg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetra.image.processing.models.WallpaperModel;
import com.caldetra.image.processing.ui.activities.WallpaperActivity;
import com.caldetra.image.processing.ui.fragments.ImageFragment;
import com.caldetra.image.processing.ui.fragments.VideoFragment;
import com.google.gson.Gson;
import com.tortazo.databinding.DataBindingApplication;
import com.tortazo.wallpaper.engines.VideoEngine;
import com.tortazo.wallpaper.services.Wallpaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** Jobs 37 and 38 from the Wallpaper tab's wallpaper.json, and the live-wallpaper service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DataBindingApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** The WallpaperActivity intent the Wallpaper tab sends for the wallpaper.json entry at index. */
    private WallpaperActivity open(int index) throws Exception {
        WallpaperModel[] items = new Gson().fromJson(new InputStreamReader(app.getAssets().open("wallpaper.json")), WallpaperModel[].class);
        String path = Uri.parse(String.format(items[index].action, app.getPackageName())).getPath().substring(1)
                + "?" + Uri.parse(String.format(items[index].action, app.getPackageName())).getQuery();
        return Robolectric.buildActivity(WallpaperActivity.class, route(path, WallpaperActivity.class)).setup().get();
    }

    private static <T extends Fragment> T page(WallpaperActivity activity, Class<T> type) {
        return type.cast(activity.getSupportFragmentManager().getFragments().get(0));
    }

    private static void click(Fragment fragment, String text) throws InterruptedException {
        View root = fragment.requireView();
        Thread.sleep(600);
        for (View view : root.getTouchables()) {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void secondPhotoBecomesHomeAndLockWallpaper() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Bitmap blue = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        album(writeJpeg(red, new File(dir, "a.jpg")), writeJpeg(blue, new File(dir, "b.jpg")));

        WallpaperActivity activity = open(0);
        ImageFragment fragment = page(activity, ImageFragment.class);
        await(() -> fragment.adapter.getItemCount() == 2);
        ((ViewPager2) fragment.requireView().findViewById(com.caldetra.image.processing.R.id.viewPager)).setCurrentItem(1, false);
        await(() -> fragment.getChildFragmentManager().getFragments().size() > 0);

        WallpaperManager manager = WallpaperManager.getInstance(app);
        click(fragment, "设为壁纸");
        await(() -> manager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM) != null);
        assertTrue(Color.blue(pixel(manager, WallpaperManager.FLAG_SYSTEM)) > 200);

        ((ViewPager2) fragment.requireView().findViewById(com.caldetra.image.processing.R.id.viewPager)).setCurrentItem(0, false);
        click(fragment, "设为锁屏");
        await(() -> Color.red(pixel(manager, WallpaperManager.FLAG_LOCK)) > 200);
        assertTrue(Color.blue(pixel(manager, WallpaperManager.FLAG_SYSTEM)) > 200);
    }

    private static int pixel(WallpaperManager manager, int which) {
        return BitmapFactory.decodeFileDescriptor(manager.getWallpaperFile(which).getFileDescriptor()).getPixel(4, 4);
    }

    @Test
    public void chosenVideoIsStoredAndPickerNamesTheService() throws Exception {
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "v.mp4");
        writeJpeg(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), video);
        album(video);

        WallpaperActivity activity = open(1);
        VideoFragment fragment = page(activity, VideoFragment.class);
        await(() -> fragment.pagerAdapter.getItemCount() == 1);
        await(() -> fragment.getChildFragmentManager().getFragments().size() > 0);
        click(fragment, "设为壁纸");

        assertEquals(VideoEngine.class.getName(), app.getSharedPreferences("test", Context.MODE_PRIVATE).getString("engine", null));
        assertEquals(video.getAbsolutePath(), app.getSharedPreferences("test", Context.MODE_PRIVATE).getString("video", null));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(app, Wallpaper.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void serviceEnginePlaysTheStoredVideoMutedAndLooping() {
        app.getSharedPreferences("test", Context.MODE_PRIVATE).edit()
                .putString("engine", VideoEngine.class.getName()).putString("video", "/sdcard/Movies/v.mp4").commit();
        Wallpaper.Engine engine = Robolectric.buildService(Wallpaper.class).create().get().onCreateEngine();
        engine.onCreate(new CanvasHolder());
        engine.onVisibilityChanged(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(1, players.size());
        ShadowMediaPlayer player = shadowOf(players.get(0));
        assertEquals(DataSource.toDataSource(app, Uri.parse("/sdcard/Movies/v.mp4")), player.getDataSource());
        assertTrue(players.get(0).isPlaying());
        assertTrue(players.get(0).isLooping());
        assertEquals(0f, player.getLeftVolume(), 0f);
    }

    @Test
    public void engineIsChosenByStoredClassNameElseColourCycle() {
        Wallpaper.Engine engine = Robolectric.buildService(Wallpaper.class).create().get().onCreateEngine();
        CanvasHolder holder = new CanvasHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(players.isEmpty());
        assertEquals(Color.WHITE, holder.bitmap.getPixel(1, 1));
    }

    /** A surface holder drawing into a bitmap. */
    private static final class CanvasHolder implements SurfaceHolder {
        final Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        @Override public Canvas lockCanvas() { return new Canvas(bitmap); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public Surface getSurface() { return null; }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 4, 4); }
        @Override public boolean isCreating() { return false; }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
    }
}
