/*
 * Turns accelerometer and magnetic-field readings into a compass heading for registered listeners.
 * The shared instance needs init with a Context before startMeasure can register for both sensors;
 * until then, start and stop return at once. Each sensor event stores the newest values of its
 * type. Once both types are present, compute sends the azimuth in degrees to every listener, and
 * angle2direction can map that heading to one of eight direction labels.
 */
package com.tortazo.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

public class CompassMeasure implements SensorEventListener {

    /**
     * Built when the class loads, so getInstance always returns this one object.
     */
    private static CompassMeasure measure = new CompassMeasure();
    private SensorManager manager;
    private Context context;

    private float[] accValues;
    private float[] magValues;

    private List<CompassListener> list = new ArrayList<>();

    public static CompassMeasure getInstance() {
        return measure;
    }

    /**
     * Expects degrees in the range -180 to 180, as compute produces. Each exact compass point gets
     * a band of about ±5, so 3 is north, 90 is east, -90 is west and ±178 is south. Anything left
     * over, such as -45 or -5.5, falls to the northwest label.
     */
    public static String angle2direction(float angle) {
        if (angle >= -5 && angle <= 5) {
            return "正北";
        } else if (angle > 5 && angle < 85) {
            return "东北";
        } else if (angle >= 85 && angle <= 95) {
            return "正东";
        } else if (angle > 95 && angle < 175) {
            return "东南";
        } else if (angle >= 175 && angle <= 185) {
            return "正南";
        } else if (angle >= -185 && angle <= -175) {
            return "正南";
        } else if (angle > -175 && angle < -95) {
            return "西南";
        } else if (angle >= -95 && angle <= -85) {
            return "正西";
        } else {
            return "西北";
        }
    }

    public synchronized void init(Context context) {
        // Later calls keep the first Context, and the application context is stored instead of the
        // caller's.
        if (this.context != null) return;
        this.context = context.getApplicationContext();
        manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void startMeasure() {
        if (manager == null) return;
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        Sensor mag = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        manager.registerListener(this, mag, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stopMeasure() {
        if (manager == null) return;
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        manager.unregisterListener(this, sensor);
        Sensor mag = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        manager.unregisterListener(this, mag);
    }

    public synchronized void registerDistanceListener(CompassListener listener) {
        if (listener == null) return;
        // A listener that is already in the list, judged by equals, is not added twice.
        int i = list.indexOf(listener);
        if (i >= 0) return;
        list.add(listener);
    }

    public synchronized void unregisterDistanceListener(CompassListener listener) {
        if (listener == null) return;
        list.remove(listener);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        if (sensor == null) return;
        int type = sensor.getType();
        if (type == Sensor.TYPE_ACCELEROMETER) {
            accValues = event.values;
        } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
            magValues = event.values;
        }
        compute();
    }

    private void compute() {
        // No heading is sent until both kinds of reading have arrived.
        if (accValues == null) return;
        if (magValues == null) return;
        final float[] values = new float[3];
        final float[] R = new float[9];
        // Passing null skips the inclination matrix. getOrientation writes azimuth, pitch and roll
        // in radians, and only the azimuth is sent; for example, π/2 becomes 90 degrees.
        SensorManager.getRotationMatrix(R, null, accValues, magValues);
        SensorManager.getOrientation(R, values);
        // A listener may register or unregister from inside onCompassChange, because the loop
        // walks a copy of the list.
        synchronized (CompassMeasure.this) {
            // The instance lock is the one the synchronized register and unregister methods hold,
            // so the list cannot change while it is being copied.
            for (CompassListener listener : new ArrayList<>(list)) {
                listener.onCompassChange((float) Math.toDegrees(values[0]));
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
