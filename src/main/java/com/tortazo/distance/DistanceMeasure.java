/*
 * Measures distance and height from the phone's tilt. Accelerometer and magnetic readings arrive
 * through onSensorChanged, and each compute call turns the latest pair into an angle and moves a
 * sighting sequence forward. In over-ground mode two calls finish a measurement: the first sets
 * the horizontal distance from the known device height, and the second gives the target's height.
 * Otherwise four calls are needed, and the last two give a height difference. init must precede
 * startMeasure, and reset or setOverground restart the sequence.
 */
package com.tortazo.distance;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

public class DistanceMeasure implements SensorEventListener {
    private Context context;

    private boolean isOverground = true;
    private SensorManager manager;
    private List<DistanceListener> list = new ArrayList<>();
    private float[] accValues;//用于保存加速度传感器值
    private float[] magValues;//用于保存地磁场传感器值

    /**
     * One instance is created at class load and shared through getInstance, so the listener list
     * and the measurement state are global.
     */
    private static DistanceMeasure measure = new DistanceMeasure();

    public static DistanceMeasure getInstance() {
        return measure;
    }

    /**
     * A non-null angle1 means the distance sighting is done; angle2 marks the lower sighting in
     * the non-over-ground mode.
     */
    Angle angle1, angle2;
    double distance;
    double h1;

    double degreeX, degreeY, degreeZ;

    /**
     * height is the device's height above the ground. Each call reads the latest accelerometer and
     * magnetic arrays, so both must have been received before the first call.
     */
    public void compute(double height) {
//计算方向
        float[] r = new float[9];
        float[] values = new float[3];
        SensorManager.getRotationMatrix(r, null, accValues, magValues);

        SensorManager.getOrientation(r, values); //要经过一次数据格式的转换，转换为度
        degreeZ = Math.toDegrees(values[0]);
        degreeX = Math.toDegrees(values[1]);
        degreeY = Math.toDegrees(values[2]);
        // getOrientation puts pitch in values[1], and adding 90 makes a level device read 90. The
        // look-up flag comes from the sign of the azimuth in values[0].
        Angle angle = new Angle(degreeX + 90, degreeZ < 0);
        if (angle1 == null) {
            angle1 = angle;
            if (isOverground) {
                for (DistanceListener l : list) {
                    l.onFistAngle(angle);
                }
            }
            distance = -1;
            // A zero angle leaves distance at -1 instead of dividing by tan(0). Example: height
            // 1.5 and angle 45 give 1.5 / tan(45°) = 1.5 / 1 = 1.5.
            if (angle.getAngle() != 0)
                distance = height / Math.tan(angle.getAngle() / 180 * Math.PI);
            for (DistanceListener l : list) {
                l.onDistance(distance);
            }
        } else {
            if (isOverground) {
                angle1 = null;
                for (DistanceListener l : list) {
                    l.onSecondAngle(angle);
                    // Example: distance 10 and angle 30 give 10 × 0.577 ≈ 5.77, so with height 1.5
                    // looking up reports 7.27 and looking down reports 1.5 - 5.77.
                    double h = distance * Math.tan(angle.getAngle() / 180 * Math.PI);
                    h = angle.isLookUp() ? height + h : height - h;
                    l.onHeight(h);
                }
                reset();
            } else {
                // In this mode the second call stores the base height h1 and returns without
                // resetting. The next call reports the height difference from that base and then
                // resets.
                if (angle2 == null) {
                    angle2 = angle;
                    for (DistanceListener l : list) {
                        l.onFistAngle(angle);
                    }
                    h1 = distance * Math.tan(angle.getAngle() / 180 * Math.PI);
                    h1 = angle.isLookUp() ? height + h1 : height - h1;
                    return;
                }
                double h = distance * Math.tan(angle.getAngle() / 180 * Math.PI);
                h = angle.isLookUp() ? height + h : height - h;
                for (DistanceListener l : list) {
                    l.onSecondAngle(angle);
                    l.onHeight(h - h1);
                }
                reset();
            }
        }
    }


    public void init(Context context) {
        this.context = context.getApplicationContext();
        manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        //当地磁场传感器或者加速度传感器的数值发生变化是登记，下面的代码同步更新上面全局变量的值。
        if (event.sensor == null) {
            return;
        }

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Only the latest array for each sensor type is kept, and compute reads whichever pair
            // is current when it runs.
            accValues = event.values;

        }
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            magValues = event.values;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Null listeners are ignored. A listener added twice is stored twice and notified twice.
     */
    public void registerDistanceListener(DistanceListener l) {
        if (l == null) return;
        list.add(l);
    }

    public void reset() {
        angle1 = null;
        angle2 = null;
        distance = 0;
        h1 = 0;
    }

    /**
     * Changing mode resets the state, so a half-finished sequence from the other mode is
     * discarded.
     */
    public void setOverground(boolean overground) {
        isOverground = overground;
        reset();
    }

    public void startMeasure() {
        // Does nothing until init has obtained the SensorManager. Both sensors are registered at
        // SENSOR_DELAY_NORMAL.
        if (manager == null) return;
// 为加速度传感器注册监听器
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
// 为地磁场传感器注册监听器
        sensor = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stopMeasure() {
        if (manager == null) return;
// 为加速度传感器注销监听器
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        manager.unregisterListener(this, sensor);
// 为地磁场传感器注销监听器
        sensor = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        manager.unregisterListener(this, sensor);
    }

    public void unregisterDistanceListener(DistanceListener l) {
        if (l == null) return;
        list.remove(l);
    }
}
