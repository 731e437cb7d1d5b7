package com.tortazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.caldetra.image.processing.databinding.ActivityLedBinding;
import com.caldetra.image.processing.ui.activities.ClockActivity;
import com.caldetra.image.processing.ui.activities.LedActivity;
import com.caldetra.image.processing.ui.dialogs.QrcodeContentDialog;
import com.tortazo.click.Util;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = DataBindingApplication.class)
public class FrameworkTest {

    @Test
    public void clickRunsTheHostMethodNamedByTheLayoutOncePerDebounceWindow() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        AtomicInteger copies = new AtomicInteger();
        clipboard.addPrimaryClipChangedListener(copies::incrementAndGet);
        // the debounce reads the wall clock: a first click elsewhere loads the classes, so the two
        // clicks below (nothing runs between them) fall in one 500 ms window
        View warmUp = new View(activity);
        Util.bindClick(warmUp, new QrcodeContentDialog(activity, "warm"), "copy");
        warmUp.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View button = new View(activity);
        Util.bindClick(button, new QrcodeContentDialog(activity, "first"), "copy");

        copies.set(0);
        button.performClick();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("first", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(1, copies.get());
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
    public void aQueuedTaskThatIsRemovedNeverRuns() throws Exception {
        java.util.concurrent.CountDownLatch busy = new java.util.concurrent.CountDownLatch(1);
        AtomicBoolean ran = new AtomicBoolean();
        Runnable removed = () -> ran.set(true);
        PoolManager.single(() -> {
            try {
                busy.await();
            } catch (InterruptedException ignored) {
            }
        });
        PoolManager.single(removed);
        PoolManager.singleRemove(removed);
        busy.countDown();
        PoolManager.single(() -> { }).get();
        assertEquals(false, ran.get());
    }

    @Test
    public void recreatedScreenGetsItsSavedFieldsBack() {
        ActivityController<LedActivity> controller = Robolectric.buildActivity(LedActivity.class,
                LedActivity.createIntent(RuntimeEnvironment.getApplication(), "hello", 1, 2, 50, 30)).setup();
        controller.get().text = "changed";
        controller.get().textColor = 7;

        LedActivity recreated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("changed", recreated.text);
        assertEquals(7, recreated.textColor);
        assertEquals("changed", ((ActivityLedBinding) recreated.getDataBinding().getBinding()).textView.getText().toString());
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
