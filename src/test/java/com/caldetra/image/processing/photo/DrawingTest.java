package com.caldetra.image.processing.photo;

import static com.caldetra.image.processing.photo.PhotoTestSupport.await;
import static com.caldetra.image.processing.photo.PhotoTestSupport.imageResult;
import static com.caldetra.image.processing.photo.PhotoTestSupport.route;
import static com.caldetra.image.processing.photo.PhotoTestSupport.solid;
import static com.caldetra.image.processing.photo.PhotoTestSupport.writeJpeg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.util.SparseArray;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.caldetra.image.processing.R;
import com.caldetra.image.processing.ui.activities.BlackBoard;
import com.caldetra.image.processing.ui.activities.DoodleActivity;
import com.caldetra.image.processing.ui.activities.SelectImageListActivity;
import com.caldetra.image.processing.ui.dialogs.SelectColorDialog;
import com.caldetra.image.processing.ui.dialogs.SetPaintSize;
import com.tortazo.databinding.DataBindingApplication;
import com.tortazo.special.effects.FilterBitmapCallback;
import com.tortazo.special.effects.OpenGLView;
import com.tortazo.special.effects.renders.filter.FilterRender;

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
import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = DataBindingApplication.class)
public class DrawingTest {

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** One stroke drawn on the filter as the GL view hands touches on. */
    private static void stroke(FilterRender filter, float x) {
        long t = SystemClock.uptimeMillis();
        filter.onTouchEvent(new FilterRender.Event(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 0.1f, 0)));
        filter.onTouchEvent(new FilterRender.Event(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 0.5f, 0)));
        filter.onTouchEvent(new FilterRender.Event(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 0.6f, 0)));
    }

    /** Opens the activity's popup menu (attached by MenuManager) and clicks one item. */
    private static void menu(Activity activity, int anchor, int item) throws Exception {
        View view = activity.findViewById(anchor);
        view.performClick();
        Object menus = shadowOf(view).getOnClickListener();
        PopupWindow popup = (PopupWindow) ((SparseArray<?>) field(menus, menus.getClass(), "popupArray")).get(anchor);
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(item).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Dialog click(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        await(() -> !dialog.isShowing());
        return dialog;
    }

    /** What the GL read-back would hand over for the save; the screen flips it upright and saves it. */
    private static void readBack(OpenGLView view, Bitmap frame) throws Exception {
        ((FilterBitmapCallback) field(view, OpenGLView.class, "filterBitmapCallback")).onFilterBitmapCallback(frame);
    }

    private static File savedToAlbum() {
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        await(() -> album.listFiles() != null && album.listFiles().length == 1);
        return album.listFiles()[0];
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the pen colour is painted onto a bitmap
    public void blackBoardMenuActsOnTheStrokesAndSaves() throws Exception {
        BlackBoard board = Robolectric.buildActivity(BlackBoard.class, route("blackboard", BlackBoard.class)).setup().get();
        FilterRender filter = (FilterRender) field(board, BlackBoard.class, "paintFilter");
        List<?> strokes = (List<?>) field(filter, filter.getClass(), "strokes");
        stroke(filter, 0.1f);
        stroke(filter, 0.2f);
        stroke(filter, 0.3f);

        menu(board, R.id.menu, R.id.menu_back);
        assertEquals(2, strokes.size());
        menu(board, R.id.menu, R.id.menu_clean);
        assertEquals(0, strokes.size());

        menu(board, R.id.menu, R.id.menu_size);
        assertTrue(ShadowDialog.getLatestDialog() instanceof SetPaintSize);
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.sizeSeekBar)).setProgress(40);
        click(R.id.confirmButton);
        menu(board, R.id.menu, R.id.menu_color);
        SelectColorDialog colors = (SelectColorDialog) ShadowDialog.getLatestDialog();
        colors.color.set(Color.GREEN);
        click(R.id.confirmButton);
        stroke(filter, 0.4f);
        Object next = strokes.get(0);
        assertEquals((40 * 0.001f + 0.01f) / 2, (float) field(next, next.getClass(), "halfWidth"), 1e-6f);
        assertEquals(Color.GREEN, ((Bitmap) field(next, next.getClass(), "bitmap")).getPixel(0, 0));

        menu(board, R.id.menu, R.id.menu_save);
        readBack((OpenGLView) board.findViewById(R.id.gl_view), solid(Color.BLUE, 20, 30));
        assertTrue(new File(board.getCacheDir(), "temp.jpeg").isFile());
        assertTrue(savedToAlbum().getName().endsWith("temp.jpeg"));
    }

    @Test
    public void doodleDrawsOnAPickedPhotoAndSaves() throws Exception {
        DoodleActivity doodle = Robolectric.buildActivity(DoodleActivity.class, route("doodle", DoodleActivity.class)).setup().get();
        FilterRender filter = (FilterRender) field(doodle, DoodleActivity.class, "filter");
        List<?> strokes = (List<?>) field(filter, filter.getClass(), "strokes");

        menu(doodle, R.id.tv_pixelation_bmp, R.id.tv_save_photograph_preview);
        Intent pick = shadowOf(doodle).getNextStartedActivity();
        assertEquals(SelectImageListActivity.class.getName(), pick.getComponent().getClassName());
        File photo = writeJpeg(solid(Color.RED, 30, 30), new File(doodle.getCacheDir(), "photo.jpeg"));
        shadowOf(doodle).receiveResult(pick, Activity.RESULT_OK, imageResult(photo.getAbsolutePath()));
        Bitmap overlay = (Bitmap) field(filter, filter.getClass(), "overlayBitmap");
        assertNotNull(overlay);
        assertEquals(30, overlay.getWidth());

        stroke(filter, 0.1f);
        stroke(filter, 0.2f);
        menu(doodle, R.id.tv_pixelation_bmp, R.id.btn_last_step);
        assertEquals(1, strokes.size());
        menu(doodle, R.id.tv_pixelation_bmp, R.id.btn_new);
        assertEquals(0, strokes.size());

        menu(doodle, R.id.tv_pixelation_bmp, R.id.btn_save);
        readBack((OpenGLView) doodle.findViewById(R.id.gl_view), solid(Color.RED, 20, 30));
        assertTrue(savedToAlbum().length() > 0);
    }
}
