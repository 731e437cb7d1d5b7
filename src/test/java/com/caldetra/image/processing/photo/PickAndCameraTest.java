package com.caldetra.image.processing.photo;

import static com.caldetra.image.processing.photo.PhotoTestSupport.album;
import static com.caldetra.image.processing.photo.PhotoTestSupport.await;
import static com.caldetra.image.processing.photo.PhotoTestSupport.clickRow;
import static com.caldetra.image.processing.photo.PhotoTestSupport.solid;
import static com.caldetra.image.processing.photo.PhotoTestSupport.writeJpeg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.caldetra.base.widget.GLCameraView;
import com.caldetra.image.processing.Apps;
import com.caldetra.image.processing.ui.activities.CameraActivity;
import com.caldetra.image.processing.ui.activities.SelectImageActivity;
import com.caldetra.image.processing.ui.activities.SelectImageListActivity;
import com.tortazo.databinding.DataBindingApplication;
import com.tortazo.utils.AndroidFileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = DataBindingApplication.class)
public class PickAndCameraTest {

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void pickingFromTheAlbumReturnsThePathOfTheConfirmedPicture() throws Exception {
        File cacheDir = RuntimeEnvironment.getApplication().getCacheDir();
        File first = writeJpeg(solid(Color.RED, 40, 40), new File(cacheDir, "a.jpeg"));
        File second = writeJpeg(solid(Color.BLUE, 40, 40), new File(cacheDir, "b.jpeg"));
        album(first, second);
        SelectImageListActivity list = Robolectric.buildActivity(SelectImageListActivity.class).setup().get();
        clickRow(list.getWindow().getDecorView(), 1);
        ShadowActivity shadowList = shadowOf(list);
        Intent pager = shadowList.getNextStartedActivity();
        assertEquals(1, pager.getIntExtra("page", -1));

        SelectImageActivity select = Robolectric.buildActivity(SelectImageActivity.class, pager).setup().get();
        await(() -> select.currentPage.get() == 1);
        assertEquals("2/2", select.pageText.get());
        select.confirmSelection();
        ShadowActivity shadowSelect = shadowOf(select);
        assertEquals(Activity.RESULT_OK, shadowSelect.getResultCode());
        assertEquals(second.getAbsolutePath(), shadowSelect.getResultIntent().getStringExtra("image"));

        shadowList.receiveResult(pager, Activity.RESULT_OK, shadowSelect.getResultIntent());
        assertTrue(list.isFinishing());
        assertEquals(second.getAbsolutePath(), shadowList.getResultIntent().getStringExtra("image"));
    }

    @Test
    public void eachClickOnChangeSwitchesTheCamera() throws InterruptedException {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        GLCameraView preview = Apps.find(camera, GLCameraView.class);
        View change = ((ViewGroup) preview.getParent()).getChildAt(4);
        assertFalse(preview.isFrontCamera());
        change.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preview.isFrontCamera());
        Thread.sleep(600);  // past the click debounce (wall clock)
        change.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preview.isFrontCamera());
    }

    @Test
    public void takingAPhotoWritesItIntoTheCacheAndReturnsItsPath() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        camera.onCameraClick();
        await(camera::isFinishing);
        File photo = new File(AndroidFileUtil.getCacheDir(camera), "camera/camera/camera_image.jpeg");
        assertTrue(photo.length() > 0);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals(photo.getAbsolutePath(), shadowOf(camera).getResultIntent().getStringExtra("image"));
    }
}
