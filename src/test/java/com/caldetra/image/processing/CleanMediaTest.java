package com.caldetra.image.processing;

import static com.caldetra.image.processing.CleanScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;

import com.caldetra.image.processing.databinding.ActivityCleanImageBinding;
import com.caldetra.image.processing.databinding.ActivityCleanVideoBinding;
import com.caldetra.image.processing.databinding.SpaceCleanActivityBinding;
import com.caldetra.image.processing.widget.WaveView;
import com.caldetra.image.processing.ui.activities.CleanImageActivity;
import com.caldetra.image.processing.models.DownFileCleanItemModel;
import com.caldetra.image.processing.ui.activities.CleanVideoActivity;
import com.caldetra.image.processing.ui.activities.DownFileCleanActivity;
import com.caldetra.image.processing.ui.activities.SpaceCleanActivity;
import com.caldetra.image.processing.ui.fragments.DownFileCleanFragment;
import com.caldetra.image.processing.utils.Constants;
import com.caldetra.image.processing.utils.FormatUtil;
import com.caldetra.image.processing.ui.adapters.SelectImageCleanAdapter;
import com.tortazo.databinding.DataBindingApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = DataBindingApplication.class)
public class CleanMediaTest {

    @Before
    public void setUp() {
        grantAll();
        MediaRows.rows.clear();
        MediaRows.uris.clear();
        Robolectric.setupContentProvider(MediaRows.class, "media");
    }

    /** A file under external storage with a MediaStore row of the given size. */
    private static File media(boolean video, String path, long size) throws Exception {
        File file = file(path, 1);
        MediaRows.add(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file.getPath(), size);
        return file;
    }

    /** Starts the activity the screen started last, selects all and deletes. */
    private static void deleteAllIn(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity select = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        SelectImageCleanAdapter adapter = (SelectImageCleanAdapter) select.getClass().getField("adapter").get(select);
        waitUntil(() -> adapter.getCount() == 1);
        click(select, "全选");
        click(select, "删除");
    }

    // Test names must not hold "screenshot": the emulated storage path is named after the test.
    @Test
    public void imageCleanSplitsLargeImagesFromScreenCapturesAndDeletesTheSelected() throws Exception {
        File large = media(false, "DCIM/Camera/large.jpg", 1024 * 1024);
        File small = media(false, "DCIM/Camera/small.jpg", 1024 * 1024 - 1);
        File shot = media(false, "Pictures/Screenshots/Screenshot_1.png", 10);

        CleanImageActivity activity = start(cleanIntent("图片清理"));
        waitUntil(() -> "1张".equals(activity.imageCountText.get()));
        assertEquals("过大图片（1MB）", activity.titleText.get());
        assertEquals("1张", activity.statusText.get());

        Thread.sleep(600);
        ((ActivityCleanImageBinding) activity.getDataBinding().getBinding()).imageArea.performClick();
        idle();
        deleteAllIn(activity);
        waitUntil(() -> !large.exists());
        assertTrue(small.exists());
        assertTrue(shot.exists());
    }

    @Test
    public void videoCleanSplitsLargeVideosFromRecordingsAndDeletesTheSelected() throws Exception {
        File large = media(true, "Movies/large.mp4", 6 * 1024 * 1024);
        File small = media(true, "Movies/small.mp4", 6 * 1024 * 1024 - 1);
        File recording = media(true, "DCIM/ScreenShots/rec.mp4", 20);

        CleanVideoActivity activity = start(cleanIntent("视频清理"));
        waitUntil(() -> "1张".equals(activity.imageCountText.get()));
        assertEquals("过大视频（6MB）", activity.titleText.get());
        assertEquals("1张", activity.screenCountText.get());

        Thread.sleep(600);
        ((ActivityCleanVideoBinding) activity.getDataBinding().getBinding()).screenArea.performClick();
        idle();
        deleteAllIn(activity);
        waitUntil(() -> !recording.exists());
        assertTrue(large.exists());
        assertTrue(small.exists());
    }

    @Test
    public void spaceCleanShowsUsedShareAndCleanableSizesPerKind() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 25, 25);
        // Constants reads the storage root once, so the folder may hold the files of an earlier test.
        String download = Constants.downloadDirs.get(0);
        com.tortazo.utils.FileUtil.deleteFile(new File(download));
        file(download + "/a.mp4", 100);
        file(download + "/b.mp3", 200);
        file(download + "/c.pdf", 300);
        file(download + "/d.apk", 400);

        SpaceCleanActivity activity = start(cleanIntent("空间清理"));
        assertEquals(75, activity.usedPercent.get());
        waitUntil(() -> activity.adapter.getCount() == 4);
        String[] sizes = {FormatUtil.formatSize(100), FormatUtil.formatSize(200), FormatUtil.formatSize(300), FormatUtil.formatSize(400)};
        for (int i = 0; i < 4; i++) {
            assertEquals(sizes[i], activity.adapter.getItem(i).size);
        }
        assertEquals("activity://%s/apk_manage", activity.adapter.getItem(3).action);
    }

    @Test
    public void spaceCleanClosedWhileLoadingTakesItsLoadingDialogAlong() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 25, 25);
        // created only: not started, so no list has arrived yet
        ActivityController<SpaceCleanActivity> controller = Robolectric.buildActivity(SpaceCleanActivity.class, cleanIntent("空间清理")).create();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        controller.destroy();
        assertFalse(loading.isShowing());
    }

    @Test
    public void spaceCleanWaveKeepsOneFrameChainHoweverOftenItIsRedrawn() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 25, 25);
        SpaceCleanActivity activity = start(cleanIntent("空间清理"));
        // loaded, so nothing else posts to the main looper meanwhile
        waitUntil(() -> activity.adapter.getCount() == 4);
        WaveView wave = ((SpaceCleanActivityBinding) activity.getDataBinding().getBinding()).waveView;
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        int before = queued();
        // as a progress or label change redraws it while it animates
        for (int i = 0; i < 3; i++) {
            wave.draw(canvas);
        }
        assertTrue(queued() - before <= 1);
    }

    /** Messages waiting in the main looper's queue. */
    private static int queued() {
        int count = 0;
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            count++;
        }
        return count;
    }

    @Test
    public void downloadTabsFilterByExtensionAndCleanDeletesTheTickedFile() throws Exception {
        // Constants reads the storage root once, so the folder may hold the files of an earlier test.
        String download = Constants.downloadDirs.get(0);
        com.tortazo.utils.FileUtil.deleteFile(new File(download));
        File apk = file(download + "/a.apk", 10);
        file(download + "/b.zip", 20);
        file(download + "/c.mp4", 30);
        file(download + "/d.mp3", 40);
        file(download + "/e.txt", 50);

        DownFileCleanActivity activity = start(route("down_file_clean"));
        String[][] tabs = {{"a.apk", "b.zip", "c.mp4", "d.mp3", "e.txt"}, {"a.apk"}, {"b.zip"}, {"c.mp4", "d.mp3"}, {"e.txt"}};
        for (int tab = 0; tab < 5; tab++) {
            activity.selectedItem.set(tab);
            idle();
            DownFileCleanFragment fragment = (DownFileCleanFragment) activity.pagerAdapter.getItem(tab);
            waitUntil(() -> fragment.adapter != null && fragment.adapter.getCount() > 0);
            java.util.Set<String> names = new java.util.HashSet<>();
            for (int i = 0; i < fragment.adapter.getCount(); i++) {
                names.add(((DownFileCleanItemModel) fragment.adapter.getItem(i)).name);
            }
            assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(tabs[tab])), names);
        }

        activity.selectedItem.set(1);
        idle();
        DownFileCleanFragment apks = (DownFileCleanFragment) activity.pagerAdapter.getItem(1);
        click(apks.getView(), "a.apk");
        click(apks.getView(), "清理");
        waitUntil(() -> !apk.exists() && apks.adapter.getCount() == 0);
        assertTrue(new File(download, "b.zip").exists());
    }
}
