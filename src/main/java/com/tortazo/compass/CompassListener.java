/*
 * Callback that receives each compass heading, in degrees, that CompassMeasure computes.
 */
package com.tortazo.compass;

public interface CompassListener {

    void onCompassChange(float angle);
}
