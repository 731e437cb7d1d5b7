package com.caldetra.image.processing.photo;

import static com.caldetra.image.processing.photo.PhotoTestSupport.await;
import static com.caldetra.image.processing.photo.PhotoTestSupport.clickRow;
import static com.caldetra.image.processing.photo.PhotoTestSupport.imageResult;
import static com.caldetra.image.processing.photo.PhotoTestSupport.solid;
import static com.caldetra.image.processing.photo.PhotoTestSupport.writeJpeg;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.databinding.DialogAddTextBinding;
import com.caldetra.image.processing.ui.activities.CameraActivity;
import com.caldetra.image.processing.ui.activities.PictureFrameShow;
import com.caldetra.image.processing.ui.activities.StickerActivity;
import com.caldetra.image.processing.ui.dialogs.AddTextDialog;
import com.caldetra.image.processing.ui.dialogs.SelectColorDialog;
import com.caldetra.image.processing.ui.fragments.PictureFrame;
import com.caldetra.image.processing.widget.CropOverlay;
import com.caldetra.image.processing.widget.StickerView;
import com.tortazo.databinding.DataBindingApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = DataBindingApplication.class)
public class FrameAndStickerTest {
    private final File dcim = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            PhotoTestSupport.PKG);
    private final File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 24 && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24;
    }

    /** The DCIM file exists while the worker still writes it: the save ends with its album copy. */
    private Bitmap saved() {
        await(() -> album.listFiles() != null && album.listFiles().length == 1);
        assertEquals(1, dcim.listFiles().length);
        return BitmapFactory.decodeFile(dcim.listFiles()[0].getAbsolutePath());
    }

    @Test
    public void framedPhotoFillsTheWindowScaledByPlanWidth() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PictureFrame()).commitNow();
        clickRow(host.getWindow().getDecorView(), 0);
        Intent camera = shadowOf(host).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        File photo = writeJpeg(solid(Color.RED, 120, 160), new File(host.getCacheDir(), "photo.jpeg"));
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, imageResult(photo.getAbsolutePath()));

        Intent crop = shadowOf(host).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(600, crop.getIntExtra("outputX", 0));
        // the system crop writes the picked part where it was asked to
        File cropped = new File(new File(host.getExternalCacheDir(), "camera"), "screen.jpeg");
        writeJpeg(solid(Color.RED, 600, 800), cropped);
        shadowOf(host).receiveResult(crop, Activity.RESULT_OK, new Intent());

        Intent show = shadowOf(host).getNextStartedActivity();
        PictureFrameShow frameShow = Robolectric.buildActivity(PictureFrameShow.class, show).setup().get();
        await(() -> frameShow.image.get() != null);
        frameShow.saveImage();
        Bitmap result = saved();
        // frame1.png is 300 wide for planWidth 900: the window (150,100 600x800) lands at (50,33) 200x266
        assertEquals(300, result.getWidth());
        assertTrue(near(Color.RED, result.getPixel(60, 45)));
        assertTrue(near(Color.RED, result.getPixel(240, 290)));
        assertTrue(near(Color.rgb(240, 200, 120), result.getPixel(40, 45)));
        assertTrue(near(Color.rgb(240, 200, 120), result.getPixel(150, 310)));
    }

    private StickerActivity openSticker() throws Exception {
        File photo = writeJpeg(solid(Color.WHITE, 320, 320), new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpeg"));
        return Robolectric.buildActivity(StickerActivity.class,
                StickerActivity.createIntent(RuntimeEnvironment.getApplication(), photo.getAbsolutePath())).setup().get();
    }

    /** Where a point of a sticker's picture lies on the photo, through the photo view's fitCenter. */
    private static float[] onPhoto(View photo, CropOverlay sticker, float x, float y) {
        float[] point = {x, y};
        sticker.matrix.mapPoints(point);
        Matrix viewToPhoto = new Matrix();
        ((ImageView) photo).getImageMatrix().invert(viewToPhoto);
        viewToPhoto.mapPoints(point);
        return point;
    }

    /** Drags the sticker by its middle over the spot (x, y) of the photo. */
    private static void drag(StickerView stickers, CropOverlay sticker, View photo, float x, float y) {
        float[] spot = {x, y};
        ((ImageView) photo).getImageMatrix().mapPoints(spot);
        stickers.onTouchEvent(touch(MotionEvent.ACTION_DOWN, sticker.displayRect.centerX(), sticker.displayRect.centerY()));
        stickers.onTouchEvent(touch(MotionEvent.ACTION_MOVE, spot[0], spot[1]));
        stickers.onTouchEvent(touch(MotionEvent.ACTION_UP, spot[0], spot[1]));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the text is drawn into its sticker
    public void stickerAndTextAreSavedWherePlacedOverThePhoto() throws Exception {
        StickerActivity activity = openSticker();
        View root = activity.getWindow().getDecorView();
        StickerView stickers = root.findViewById(R.id.stickerView);
        View photo = root.findViewById(R.id.topImage);
        // the photo and the sticker layer are one area
        int[] photoAt = new int[2];
        int[] stickersAt = new int[2];
        photo.getLocationInWindow(photoAt);
        stickers.getLocationInWindow(stickersAt);
        assertArrayEquals(photoAt, stickersAt);
        assertEquals(photo.getWidth(), stickers.getWidth());
        assertEquals(photo.getHeight(), stickers.getHeight());

        // white text on a background picked from the colour wheel (its red) dragged to the photo's middle;
        // then a star dragged over the spot (250, 60) of the photo
        assertTrue(activity.menuItemClick(R.id.add_text));
        shadowOf(Looper.getMainLooper()).idle();  // binds the dialog's clicks
        DialogAddTextBinding dialog = (DialogAddTextBinding) ((AddTextDialog) ShadowDialog.getLatestDialog()).getDataBinding().getBinding();
        dialog.inputText.setText("Hi");
        dialog.backgroundText.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof SelectColorDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        ((ViewGroup) dialog.inputText.getParent()).getChildAt(5).performClick();  // "确定"
        await(() -> stickers.getOverlays().size() == 1);
        CropOverlay text = stickers.getOverlays().get(0);
        drag(stickers, text, photo, 160, 160);
        clickRow(root.findViewById(R.id.pager), 0);
        await(() -> stickers.getOverlays().size() == 2);
        drag(stickers, stickers.getOverlays().get(1), photo, 250, 60);
        float[] textBox = onPhoto(photo, text, 0, 0);
        float[] textEnd = onPhoto(photo, text, text.bitmap.getWidth(), text.bitmap.getHeight());

        assertTrue(activity.menuItemClick(R.id.save));
        Bitmap result = saved();
        assertEquals(Color.rgb(255, 210, 0), result.getPixel(250, 60), 0x202020);
        assertTrue(near(Color.WHITE, result.getPixel(2, 2)));
        // the text's box: red behind, white letters inside, below the star
        RectF box = new RectF(textBox[0], textBox[1], textEnd[0], textEnd[1]);
        assertTrue(near(Color.RED, result.getPixel((int) box.left + 2, (int) box.top + 2)));
        boolean letters = false;
        for (int x = (int) box.left + 2; x < box.right - 2; x++) {
            letters |= near(Color.WHITE, result.getPixel(x, (int) box.centerY()));
        }
        assertTrue(letters);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSecondSaveOfTheUnchangedScreenKeepsTheStickerWhereItIs() throws Exception {
        StickerActivity activity = openSticker();
        View root = activity.getWindow().getDecorView();
        StickerView stickers = root.findViewById(R.id.stickerView);
        clickRow(root.findViewById(R.id.pager), 0);
        await(() -> stickers.getOverlays().size() == 1);
        CropOverlay star = stickers.getOverlays().get(0);
        Matrix shown = new Matrix(star.matrix);
        float[] centre = onPhoto(root.findViewById(R.id.topImage), star, 32, 32);
        for (int save = 0; save < 2; save++) {
            assertTrue(activity.menuItemClick(R.id.save));
            Bitmap result = saved();
            assertEquals(Color.rgb(255, 210, 0), result.getPixel((int) centre[0], (int) centre[1]), 0x202020);
            assertEquals(shown, star.matrix);
            dcim.listFiles()[0].delete();
            album.listFiles()[0].delete();
        }
    }

    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    @Test
    public void stickerDragsScalesAndRotatesByItsHandles() {
        StickerView view = new StickerView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 1000, 1000);
        view.addOverlay(solid(Color.BLUE, 400, 200), "0.25", "0.25");
        CropOverlay overlay = view.getOverlays().get(0);
        assertEquals(250f, overlay.displayRect.left, 0.01f);
        assertEquals(400f, overlay.displayRect.width(), 0.01f);

        // a touch outside every overlay is not taken
        assertTrue(!view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 900, 900)));
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 500, 300));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 550, 330));
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, 550, 330));
        assertEquals(300f, overlay.displayRect.left, 0.01f);
        assertEquals(280f, overlay.displayRect.top, 0.01f);

        // dragging the bottom-left handle straight away from the centre doubles the size
        float cx = overlay.displayRect.centerX();
        float cy = overlay.displayRect.centerY();
        float hx = overlay.bottomLeftHandleBase.centerX();
        float hy = overlay.bottomLeftHandleBase.centerY();
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, hx, hy));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, hx - (cx - hx), hy - (cy - hy)));
        assertEquals(800f, overlay.displayRect.width(), 0.5f);
        assertEquals(0f, overlay.rotation, 0.01f);
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, 0, 0));

        // dragging it a quarter turn round the centre rotates the sticker by 90 degrees
        hx = overlay.bottomLeftHandleBase.centerX();
        hy = overlay.bottomLeftHandleBase.centerY();
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, hx, hy));
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, cx - (hy - cy), cy + (hx - cx)));
        assertEquals(90f, overlay.rotation, 0.5f);
        assertEquals(800f, overlay.displayRect.width(), 0.5f);

        // the top-right handle takes the sticker away
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, 0, 0));
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, overlay.topRightHandleBase.centerX(), overlay.topRightHandleBase.centerY()));
        assertTrue(view.getOverlays().isEmpty());
    }
}
