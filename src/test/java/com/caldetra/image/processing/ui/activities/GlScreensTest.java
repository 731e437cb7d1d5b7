package com.caldetra.image.processing.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetra.image.ad.AdCallback;
import com.caldetra.image.ad.AdItem;
import com.caldetra.image.processing.databinding.ActivityFilterBinding;
import com.caldetra.image.processing.databinding.ActivityFunCameraBinding;
import com.caldetra.image.processing.databinding.ActivityImageFilterBinding;
import com.caldetra.image.processing.databinding.ActivityMirrorBinding;
import com.caldetra.image.processing.databinding.ActivityMirrorImageBinding;
import com.caldetra.image.processing.databinding.ActivityMagnifyingGlassBinding;
import com.caldetra.image.processing.filter.ImageFilter;
import com.caldetra.image.processing.mirror.MirrorImageFilter1;
import com.caldetra.image.processing.mirror.MirrorImageFilter2;
import com.caldetra.image.processing.mirror.MirrorRender;
import com.caldetra.image.processing.mirror.SplitMirrorFilter;
import com.caldetra.image.processing.models.LUTModel;
import com.caldetra.image.processing.models.MirrorModel;
import com.caldetra.image.processing.ui.dialogs.SelectFilterDialog;
import com.caldetra.image.processing.ui.fragments.MirrorFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortazo.databinding.DataBindingApplication;
import com.tortazo.databinding.ui.RecyclerViewAdapter;
import com.tortazo.special.effects.FilterBitmapCallback;
import com.tortazo.special.effects.OpenGLView;
import com.tortazo.special.effects.draw.IDraw;
import com.tortazo.special.effects.renders.RenderImpl;
import com.tortazo.special.effects.renders.filter.AbsFrameFilter;
import com.tortazo.special.effects.renders.filter.BeautyFilter;
import com.tortazo.special.effects.renders.filter.FilterRender;
import com.tortazo.special.effects.utils.MatrixState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = DataBindingApplication.class)
public class GlScreensTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static Intent route(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("activity://com.caldetra.image.processing/" + path));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Object target, Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /** The filter renders the view hands to its render on the GL thread. */
    @SuppressWarnings("unchecked")
    private static List<FilterRender> renders(OpenGLView view) throws Exception {
        RenderImpl render = (RenderImpl) field(view, OpenGLView.class, "render");
        return (List<FilterRender>) field(render, RenderImpl.class, "renders");
    }

    private static void clickItem(RecyclerViewAdapter<?> adapter, int position) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the view's save callback the frame a GL read-back would give. */
    private static void feedFrame(Object view, Class<?> owner, String callbackField, Bitmap frame) throws Exception {
        ((FilterBitmapCallback) field(view, owner, callbackField)).onFilterBitmapCallback(frame);
    }

    private static File[] album(String suffix) {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.endsWith(suffix));
        return files == null ? new File[0] : files;
    }

    private static Bitmap twoRows() {
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 4; y++) {
                frame.setPixel(x, y, y < 2 ? Color.RED : Color.BLUE);
            }
        }
        return frame;
    }

    @Test
    public void funCameraTakesTheChosenEffectAndShootsToTheAlbum() throws Exception {
        FunCameraActivity activity = Robolectric.buildActivity(FunCameraActivity.class, route("fun_camera")).setup().get();
        ActivityFunCameraBinding binding = (ActivityFunCameraBinding) activity.getDataBinding().getBinding();

        binding.captionText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SelectFilterDialog dialog = (SelectFilterDialog) field(activity, FunCameraActivity.class, "filterDialog");
        assertTrue(dialog.isShowing());
        assertEquals(27, dialog.adapter.getCount());
        clickItem(dialog.adapter, 1);
        assertFalse(dialog.isShowing());
        List<FilterRender> renders = renders(binding.cameraView);
        await(() -> renders.size() == 2);
        assertTrue(renders.get(1) instanceof BeautyFilter);

        binding.filterSeekBar.setProgress(40);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("40", binding.flashText.getText().toString());

        int before = album(".jpeg").length;
        activity.savePicture();
        feedFrame(binding.cameraView, OpenGLView.class, "filterBitmapCallback", twoRows());
        await(() -> album(".jpeg").length > before);
        assertEquals(before + 1, album(".jpeg").length);
    }

    /** An ad that counts how often it is shown. */
    private static AdItem ad(int[] shown) {
        return new AdItem() {
            public String getType() { return "incentive"; }
            public void show(AdCallback callback) { shown[0]++; }
            public double getPrice() { return 0; }
            public String getId() { return "test"; }
            public String getSource() { return "test"; }
        };
    }

    @Test
    public void magnifierMapsLensAndZoomAndShowsItsAdEveryEighthTap() throws Exception {
        MagnifyingGlassActivity activity = Robolectric.buildActivity(MagnifyingGlassActivity.class, route("magnifier")).setup().get();
        ActivityMagnifyingGlassBinding binding = (ActivityMagnifyingGlassBinding) activity.getDataBinding().getBinding();
        assertEquals(View.VISIBLE, binding.openGLView.getVisibility());
        int[] shown = new int[1];
        activity.notifyChanged(ad(shown));

        String[] lens = {"magnify1x", "magnify1_5x", "magnify2x", "magnify3x", "magnify5x"};
        float[] magnification = {1f, 1.5f, 2f, 3f, 5f};
        Object filter = field(activity, MagnifyingGlassActivity.class, "magnifyingGlassFilter");
        for (int i = 0; i < lens.length; i++) {
            MagnifyingGlassActivity.class.getMethod(lens[i]).invoke(activity);
            assertEquals(i, activity.magnificationIndex.get());
            assertEquals(magnification[i], (float) field(filter, filter.getClass(), "magnification"), 0f);
        }
        for (int i = 0; i < 3; i++) {
            MagnifyingGlassActivity.class.getMethod("zoomLevel" + i).invoke(activity);
            assertEquals(i, activity.zoomIndex.get());
        }
        assertEquals(1, shown[0]);  // the 8th tap
        activity.notifyChanged(ad(shown));
        for (int i = 0; i < 7; i++) {
            activity.zoomLevel4();
        }
        assertEquals(1, shown[0]);
        activity.zoomLevel3();
        assertEquals(2, shown[0]);  // the 16th tap
    }

    @Test
    public void familyJsonListsItsLutsWithTheOriginalFirstAndSelected() throws Exception {
        List<MirrorModel> families = new Gson().fromJson(new InputStreamReader(app.getAssets().open("filters/filter.json")),
                new TypeToken<List<MirrorModel>>() {}.getType());
        assertEquals(18, families.size());
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, FilterActivity.createIntent(app, 2)).setup().get();
        await(() -> activity.adapter.getCount() > 0);
        LUTModel first = activity.adapter.getItem(0);
        assertTrue(first.select);
        assertNull(first.lut);

        ImageFilter filter = (ImageFilter) field(activity, FilterActivity.class, "filter");
        clickItem(activity.adapter, 1);
        await(() -> fieldOrNull(filter, "lutBitmap") != null);
        Bitmap lut = (Bitmap) fieldOrNull(filter, "lutBitmap");
        assertEquals(512, lut.getWidth());
        assertFalse(first.select);
        clickItem(activity.adapter, 0);
        assertNull(fieldOrNull(filter, "lutBitmap"));

        activity.savePicture();
        feedFrame(((ActivityFilterBinding) activity.getDataBinding().getBinding()).cameraView,
                OpenGLView.class, "filterBitmapCallback", twoRows());
        await(() -> album("pic.jpeg").length > 0);
        assertTrue(album("pic.jpeg").length > 0);
    }

    private static Object fieldOrNull(Object target, String name) {
        try {
            return field(target, target.getClass(), name);
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoLutListsTheFamilyAndSavesToTheAlbum() throws Exception {
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            twoRows().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageFilterActivity activity = Robolectric.buildActivity(ImageFilterActivity.class,
                ImageFilterActivity.createIntent(app, 17, photo.getAbsolutePath())).setup().get();
        await(() -> activity.adapter.getCount() > 0);
        assertEquals(2, activity.adapter.getCount());

        activity.saveFilteredImage();
        Object renderer = field(((ActivityImageFilterBinding) activity.getDataBinding().getBinding()).glView,
                com.caldetra.image.processing.widget.opengl.OpenGLView.class, "renderer");
        feedFrame(renderer, renderer.getClass(), "filterCallback", twoRows());
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // the read-back comes upside down: the saved picture is turned half round
        Bitmap saved = BitmapFactory.decodeFile(album("pic.jpeg")[0].getPath());
        assertTrue(Color.blue(saved.getPixel(0, 0)) > 200);  // red was on top
        assertTrue(Color.red(saved.getPixel(0, 3)) > 200);
    }

    @Test
    public void everyListedMirrorTypeReachesItsFilterAndAnUnknownOneSplits() throws Exception {
        List<MirrorModel> types = new Gson().fromJson(new InputStreamReader(app.getAssets().open("mirror/mirror.json")),
                new TypeToken<List<MirrorModel>>() {}.getType());
        assertEquals(20, types.size());
        for (MirrorModel type : types) {
            assertEquals("com.caldetra.image.processing.mirror.MirrorImageFilter" + type.type, mirrorFilter(type.type).getClass().getName());
        }
        assertTrue(mirrorFilter(99) instanceof SplitMirrorFilter);
    }

    private FilterRender mirrorFilter(int type) throws Exception {
        MirrorActivity activity = Robolectric.buildActivity(MirrorActivity.class, MirrorActivity.createIntent(app, type)).create().get();
        List<FilterRender> renders = renders(((ActivityMirrorBinding) activity.getDataBinding().getBinding()).openGlView);
        await(() -> renders.size() == 2);
        return renders.get(1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void liveMirrorFromTheListSavesTheShownFrameToTheAlbum() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MirrorFragment list = new MirrorFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        await(() -> list.adapter.getCount() > 0);
        clickItem(list.adapter, 0);
        MirrorActivity activity = Robolectric.buildActivity(MirrorActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ActivityMirrorBinding binding = (ActivityMirrorBinding) activity.getDataBinding().getBinding();

        ((ViewGroup) ((ViewGroup) binding.getRoot()).getChildAt(0)).getChildAt(1).performClick();  // "拍照"
        shadowOf(Looper.getMainLooper()).idle();
        feedFrame(binding.openGlView, OpenGLView.class, "filterBitmapCallback", twoRows());
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Bitmap saved = BitmapFactory.decodeFile(album("pic.jpeg")[0].getPath());
        assertTrue(Color.red(saved.getPixel(0, 0)) > 200);  // saved as shown
        assertTrue(Color.blue(saved.getPixel(0, 3)) > 200);
    }

    /** The model-view-projection matrices a filter hands GL for each copy it draws in one frame. */
    private static List<float[]> copies(AbsFrameFilter filter) throws Exception {
        List<float[]> matrices = new ArrayList<>();
        Field state = AbsFrameFilter.class.getDeclaredField("matrixState");
        state.setAccessible(true);
        state.set(filter, new MatrixState() {
            @Override
            public float[] getFinalMatrix() {
                float[] m = super.getFinalMatrix();
                matrices.add(m);
                return m;
            }
        });
        filter.resize(4, 4);
        filter.render(0, new IDraw() {
            public IDraw setBitmap(Bitmap bitmap) { return this; }
            public void destroy() { }
            public void draw(int location) { }
            public int getTextureId() { return 0; }
        });
        return matrices;
    }

    /** Where a corner of the unit quad (and so of the texture) lands on screen, -1..1. */
    private static float[] onScreen(float[] mvp, float x, float y) {
        float[] p = new float[4];
        android.opengl.Matrix.multiplyMV(p, 0, mvp, 0, new float[]{x, y, 0, 1}, 0);
        return new float[]{p[0] / p[3], p[1] / p[3]};
    }

    @Test
    public void twoCopyMirrorsDrawThePictureAndItsReflectionSideBySide() throws Exception {
        for (AbsFrameFilter filter : new AbsFrameFilter[]{new MirrorImageFilter1(), new MirrorImageFilter2(), new SplitMirrorFilter()}) {
            List<float[]> copies = copies(filter);
            assertEquals(2, copies.size());
            for (float[] corner : new float[][]{{0, 0}, {1, 0}, {0, 1}, {1, 1}}) {
                float[] a = onScreen(copies.get(0), corner[0], corner[1]);
                float[] b = onScreen(copies.get(1), corner[0], corner[1]);
                assertEquals(-a[0], b[0], 0.001f);  // reflected about the centre line
                assertEquals(a[1], b[1], 0.001f);
                assertEquals(corner[1] * 2 - 1, a[1], 0.001f);  // full height
            }
            // each copy fills one half
            assertEquals(1f, Math.abs(onScreen(copies.get(0), 1, 0)[0] - onScreen(copies.get(0), 0, 0)[0]), 0.001f);
        }
    }

    @Test
    public void photoMirrorSwitchesTheLayoutAndSaves() throws Exception {
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            twoRows().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MirrorImageActivity activity = Robolectric.buildActivity(MirrorImageActivity.class,
                MirrorImageActivity.createIntent(app, 3, photo.getAbsolutePath())).setup().get();
        await(() -> activity.adapter.getCount() > 0);
        assertEquals(20, activity.adapter.getCount());
        MirrorRender renderer = (MirrorRender) field(activity, MirrorImageActivity.class, "renderer");
        assertEquals(3, (int) (Integer) field(renderer, MirrorRender.class, "mode"));
        clickItem(activity.adapter, 6);
        assertEquals(7, (int) (Integer) field(renderer, MirrorRender.class, "mode"));

        activity.saveImage();
        Object glRenderer = field(((ActivityMirrorImageBinding) activity.getDataBinding().getBinding()).openGlView, com.caldetra.image.processing.widget.opengl.OpenGLView.class, "renderer");
        feedFrame(glRenderer, glRenderer.getClass(), "filterCallback", twoRows());
        await(() -> album("temp.jpeg").length > 0);
        assertTrue(album("temp.jpeg").length > 0);
    }
}
