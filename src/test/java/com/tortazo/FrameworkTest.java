package com.tortazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.caldetra.image.processing.ui.activities.ClockActivity;
import com.caldetra.image.processing.ui.activities.LedActivity;
import com.caldetra.image.processing.ui.dialogs.QrcodeContentDialog;
import com.tortazo.click.Util;
import com.tortazo.databinding.inter.InstanceState;
import com.tortazo.databinding.DataBindingApplication;
import com.tortazo.result.Result;
import com.tortazo.result.SaveAlbumListener;
import com.tortazo.thread.Invoke;
import com.tortazo.thread.PoolManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
@Config(application = DataBindingApplication.class)
public class FrameworkTest {

    @Test
    public void clickRunsTheHostMethodNamedByTheLayoutOncePerDebounceWindow() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // a first click elsewhere loads the classes, so the two clicks below fall in one window
        View warmUp = new View(activity);
        Util.bindClick(warmUp, new QrcodeContentDialog(activity, "warm"), "copy");
        warmUp.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View button = new View(activity);
        Util.bindClick(button, new QrcodeContentDialog(activity, "first"), "copy");

        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("first", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        clipboard.clearPrimaryClip();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(clipboard.hasPrimaryClip());
    }

    @Test
    public void threadTaskRunsAtOnceThenEveryPeriodUntilCancelled() {
        ClockActivity clock = new ClockActivity();
        Invoke task = PoolManager.invoke("clock", clock);
        task.invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(null, clock.timeText.get());

        clock.timeText.set("x");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals("x", clock.timeText.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotEquals("x", clock.timeText.get());

        task.cancel();
        clock.timeText.set("y");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("y", clock.timeText.get());
    }

    @Test
    public void savedFieldsComeBackThroughTheGeneratedInstanceState() {
        LedActivity saved = new LedActivity();
        saved.text = "changed";
        saved.textColor = 7;
        Bundle bundle = new Bundle();
        InstanceState.Factory.create(saved).save(bundle);

        LedActivity restored = new LedActivity();
        InstanceState.Factory.create(restored).get(bundle);
        assertEquals("changed", restored.text);
        assertEquals(7, restored.textColor);
    }

    @Test
    public void saveToAlbumCopiesTheImageIntoPictures() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File image = new File(activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        AtomicBoolean success = new AtomicBoolean();
        new Result.Build(activity).build().save2Album(image, new SaveAlbumListener() {
            @Override
            public void onSuccess() {
                success.set(true);
            }

            @Override
            public void onError() {
            }
        });
        assertTrue(success.get());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.endsWith("photo.jpg"));
        assertEquals(1, saved.length);
        assertEquals(3, saved[0].length());
    }
}
