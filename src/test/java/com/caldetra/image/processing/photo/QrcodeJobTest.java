package com.caldetra.image.processing.photo;

import static com.caldetra.image.processing.photo.PhotoTestSupport.album;
import static com.caldetra.image.processing.photo.PhotoTestSupport.await;
import static com.caldetra.image.processing.photo.PhotoTestSupport.clickRow;
import static com.caldetra.image.processing.photo.PhotoTestSupport.imageResult;
import static com.caldetra.image.processing.photo.PhotoTestSupport.route;
import static com.caldetra.image.processing.photo.PhotoTestSupport.writeJpeg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.widget.EditText;

import com.caldetra.image.processing.ui.activities.CameraActivity;
import com.caldetra.image.processing.ui.activities.QrcodeGenerateActivity;
import com.caldetra.image.processing.ui.activities.SelectImageActivity;
import com.caldetra.image.processing.ui.activities.SelectImageListActivity;
import com.caldetra.image.processing.ui.dialogs.QrcodeContentDialog;
import com.caldetra.image.processing.ui.dialogs.QrcodeGenerateDialog;
import com.tortazo.databinding.DataBindingApplication;
import com.tortazo.utils.ZXUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = DataBindingApplication.class)
public class QrcodeJobTest {
    private QrcodeGenerateActivity activity;

    @Before
    public void open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(QrcodeGenerateActivity.class, route("qrcode", QrcodeGenerateActivity.class))
                .setup().get();
    }

    private EditText find() {
        return (EditText) findEdit(activity.getWindow().getDecorView());
    }

    private static android.view.View findEdit(android.view.View view) {
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findEdit(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The decoded text of a picture handed back by the camera screen. */
    private String recognise(File picture) {
        ShadowToast.reset();
        activity.startCameraScan();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, imageResult(picture.getAbsolutePath()));
        return shownText();
    }

    private static String shownText() {
        Dialog[] shown = new Dialog[1];
        await(() -> (shown[0] = ShadowDialog.getLatestDialog()) instanceof QrcodeContentDialog
                || ShadowToast.getTextOfLatestToast() != null);
        return shown[0] instanceof QrcodeContentDialog ? ((QrcodeContentDialog) shown[0]).content : null;
    }

    @Test
    public void textBecomesASavedCodeThatIsRecognisedAndCopied() {
        File dcim = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), activity.getPackageName());
        find().setText("第一段 text");
        assertEquals("8/100", activity.textCount.get());
        activity.createQrcode();
        await(() -> ShadowDialog.getLatestDialog() instanceof QrcodeGenerateDialog);
        ((QrcodeGenerateDialog) ShadowDialog.getLatestDialog()).findViewById(com.caldetra.image.processing.R.id.saveButton).performClick();
        await(() -> dcim.listFiles() != null && dcim.listFiles().length == 1 && "保存图片成功".equals(ShadowToast.getTextOfLatestToast()));
        File saved = dcim.listFiles()[0];
        assertTrue(saved.getName().endsWith(".jpeg"));
        File[] album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, album.length);

        assertEquals("第一段 text", recognise(saved));
        ShadowDialog.getLatestDialog().findViewById(com.caldetra.image.processing.R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        await(() -> clipboard.getPrimaryClip() != null);
        assertEquals("第一段 text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private static void relay(Activity from, Activity to, Intent started) {
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void aCodePickedFromTheAlbumOnTheCameraScreenIsRecognised() throws Exception {
        album(writeJpeg(ZXUtil.generateBitmap("second 第二", 400, 400), new File(activity.getCacheDir(), "code.jpeg")));
        activity.startCameraScan();
        Intent cameraIntent = shadowOf(activity).getNextStartedActivity();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, cameraIntent).setup().get();
        camera.onImageClick();
        Intent listIntent = shadowOf(camera).getNextStartedActivity();
        SelectImageListActivity list = Robolectric.buildActivity(SelectImageListActivity.class, listIntent).setup().get();
        clickRow(list.getWindow().getDecorView(), 0);
        Intent pager = shadowOf(list).getNextStartedActivity();
        SelectImageActivity select = Robolectric.buildActivity(SelectImageActivity.class, pager).setup().get();
        await(() -> select.currentPage.get() == 0);
        select.confirmSelection();

        relay(select, list, pager);
        relay(list, camera, listIntent);
        assertTrue(camera.isFinishing());
        relay(camera, activity, cameraIntent);
        assertEquals("second 第二", shownText());
    }

    @Test
    public void emptyTextIsRefused() {
        activity.createQrcode();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入二维码内容", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof QrcodeGenerateDialog);
    }

    @Test
    public void aPictureWithoutACodeIsNotRecognised() throws Exception {
        Bitmap plain = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.GRAY);
        assertEquals(null, recognise(writeJpeg(plain, new File(activity.getCacheDir(), "plain.jpeg"))));
        assertEquals("识别失败", ShadowToast.getTextOfLatestToast());
    }
}
