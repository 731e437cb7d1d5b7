package com.caldetra.image.processing.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.caldetra.image.processing.Apps;
import com.caldetra.image.processing.R;
import com.caldetra.image.processing.databinding.ActivityCompassBinding;
import com.caldetra.image.processing.databinding.ActivityLedBinding;
import com.caldetra.image.processing.databinding.ActivityLedSelectColorBinding;
import com.caldetra.image.processing.ui.dialogs.SelectColorDialog;
import com.caldetra.image.processing.ui.dialogs.SelectColorDialogClickConfirm;
import com.caldetra.image.processing.utils.Constants;
import com.caldetra.image.processing.viewmodel.WifiSpeedViewModel;
import com.tortazo.databinding.DataBindingApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = DataBindingApplication.class)
public class ToolsTest {

    private static String drawnText(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 400, 400);
        view.draw(canvas);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) text.append(shadowOf(canvas).getDrawnTextEvent(i).text).append(' ');
        return text.toString();
    }

    @Test
    public void compassDrawsTheHeadingFromAccelerometerAndMagnetometer() throws Exception {
        SensorManager sensors = (SensorManager) Apps.context().getSystemService(Context.SENSOR_SERVICE);
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(acc);
        shadowOf(sensors).addSensor(mag);
        CompassActivity compass = Apps.<CompassActivity>route("compass").get();

        // lying flat, north to the device's right: its top points west
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc).setValues(new float[]{0, 0, 9.81f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(mag).setValues(new float[]{20, 0, -40}).build());
        String dial = drawnText(((ActivityCompassBinding) compass.getDataBinding().getBinding()).compassView);
        assertTrue(dial, dial.contains("270°") && dial.contains("正西"));
    }

    private static CameraManager torch() {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        CameraManager cameras = (CameraManager) Apps.context().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", back);
        return cameras;
    }

    @Test
    public void flashlightTurnsTheTorchOnAndOffAndOffOnPause() throws Exception {
        CameraManager cameras = torch();
        ActivityController<FlashlightActivity> controller = Apps.route("flashlight");
        FlashlightActivity light = controller.get();
        new FlashlightActivityClickIllumination(light).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        new FlashlightActivityClickClose(light).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        new FlashlightActivityClickIllumination(light).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void flickerTogglesTheTorchEveryTwoSecondsUntilSteadyLight() throws Exception {
        CameraManager cameras = torch();
        FlashlightActivity light = Apps.<FlashlightActivity>route("flashlight").get();
        new FlashlightActivityClickFlicker(light).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        new FlashlightActivityClickIllumination(light).invoke();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertTrue(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void ledShowsTheTypedTextInTheChosenColours() throws Exception {
        LedSelectColorActivity select = Apps.<LedSelectColorActivity>route("led").get();
        ActivityLedSelectColorBinding form = (ActivityLedSelectColorBinding) select.getDataBinding().getBinding();
        form.editText.setText("HELLO");
        form.seekBarOne.setProgress(50);
        new LedSelectColorActivityClickSelectTextColor(select).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        SelectColorDialog dialog = (SelectColorDialog) ShadowDialog.getLatestDialog();
        dialog.color.set(Color.BLUE);
        new SelectColorDialogClickConfirm(dialog).invoke();
        new LedSelectColorActivityClickConfirm(select).invoke();
        shadowOf(Looper.getMainLooper()).idle();

        Intent shown = shadowOf(select).getNextStartedActivity();
        LedActivity led = Robolectric.buildActivity(LedActivity.class, shown).setup().get();
        TextView text = ((ActivityLedBinding) led.getDataBinding().getBinding()).textView;
        assertEquals("HELLO", text.getText().toString());
        assertEquals(Color.BLUE, text.getCurrentTextColor());
        assertEquals(Color.WHITE, led.backgroundColor);
        float small = led.getResources().getDimensionPixelSize(R.dimen.sp_30);
        float big = led.getResources().getDimensionPixelSize(R.dimen.sp_100);
        assertEquals((small + big) / 2, text.getTextSize(), 0.5f);
    }

    @Test
    public void ledSpeedMapsToOnePassEvery10To1Seconds() {
        Intent slowest = LedActivity.createIntent(Apps.context(), "A", Color.RED, Color.BLACK, 0, 0);
        Intent fastest = LedActivity.createIntent(Apps.context(), "A", Color.RED, Color.BLACK, 100, 100);
        assertEquals(10000, Robolectric.buildActivity(LedActivity.class, slowest).setup().get().scrollInterval);
        LedActivity fast = Robolectric.buildActivity(LedActivity.class, fastest).setup().get();
        assertEquals(1000, fast.scrollInterval);
        assertEquals(fast.getResources().getDimensionPixelSize(R.dimen.sp_100),
                ((ActivityLedBinding) fast.getDataBinding().getBinding()).textView.getTextSize(), 0.5f);
    }

    @Test
    public void noiseMeterShowsTheDecibelsOfTheMicrophoneAndTheLevelTable() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // a steady amplitude of 100: mean square 10,000, so 40 dB
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                java.util.Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts, (short) 100);
                return sizeInShorts;
            }
        });
        ActivityController<NoiseDetectionActivity> controller = Apps.route("noise");
        NoiseDetectionActivity noise = controller.get();
        // the level table laid out at a real size shows noise.json's rows
        Apps.await(() -> "40".equals(noise.dbText.get()) && Apps.list(noise).getChildCount() > 0);
        assertTrue(Apps.texts(noise).containsAll(java.util.Arrays.asList("40", "0-20", "很静", "几乎听不到，如树叶沙沙声", "20-40", "安静")));
        controller.pause().stop().destroy();
    }

    @Test
    public void wifiSpeedPingsAndTimesDownloadsFromTheStandIn() throws Exception {
        // the pom sets ping.host and download.base.url (a folder) before any test loads Constants
        for (String url : Constants.downloadUrls) {
            File file = new File(new java.net.URI(url));
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[64 * 1024]);
        }
        ActivityController<WifiSpeedActivity> controller = Apps.route("wifi_speed");
        WifiSpeedViewModel test = new ViewModelProvider(controller.get()).get(WifiSpeedViewModel.class);
        Apps.await(() -> !"--".equals(test.downloadSpeed.get()));
        assertTrue(test.pingTime.get(), test.pingTime.get().endsWith("ms"));
        // destroying the screen cancels the ping and download threads
        controller.pause().stop().destroy();
    }

    @Test
    public void angleIsTheSmallerTurnBetweenTheTwoArms() throws Exception {
        MeasuringAngleActivity angle = Apps.<MeasuringAngleActivity>route("angle").get();
        View gonio = Apps.find(angle, com.caldetra.image.processing.widget.GonioView.class);
        gonio.layout(0, 0, 400, 400);
        long now = SystemClock.uptimeMillis();
        // arms start at 0° and 90°; a touch at 45° takes the first, then one at 180° the second
        gonio.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0));
        assertEquals("45", angle.angleText.get());
        gonio.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        assertEquals("135", angle.angleText.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Apps.texts(angle).contains("135°"));
    }

    @Test
    public void clockTicksAndShowsSolarAndLunarDates() throws Exception {
        ClockActivity clock = Apps.<ClockActivity>route("clock").get();
        String time = clock.timeText.get();
        assertTrue(time, time.matches("\\d+:\\d+:\\d+"));
        assertTrue(clock.dateText, clock.dateText.matches("\\d{4}年\\d+月\\d+日 .+"));
        assertTrue(clock.lunarDateText, clock.lunarDateText.contains("年") && clock.lunarDateText.endsWith("日"));
        assertTrue(clock.ganzhiText, clock.ganzhiText.matches(".年 ..年..月..日"));
        clock.timeText.set("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(clock.timeText.get().matches("\\d+:\\d+:\\d+"));
    }
}
