/*
 * Saves and restores an object's state through a Bundle. Factory.create reflectively builds a
 * companion class named after the object's class, or returns a no-op instance when that fails.
 */
package com.tortazo.databinding.inter;

import android.os.Bundle;

import java.lang.reflect.Constructor;

public interface InstanceState {

    void save(Bundle outState);

    void get(Bundle savedInstanceState);


    class Factory {
        public static InstanceState create(Object obj) {
            InstanceState android_instance;
            try {
                // For com.app.MainActivity this loads com.app.MainActivity$InstanceState_; a null
                // obj throws here and also gets the no-op.
                Class<?> clazz = Class.forName(obj.getClass().getName() + "$InstanceState_");
                // Needs a public constructor whose parameter is exactly the runtime class.
                Constructor<?> contentor = clazz.getConstructor(obj.getClass());
                android_instance = (InstanceState) contentor.newInstance(obj);
            } catch (Exception ignore) {
                // no generated helper available: fall back to a no-op implementation
                android_instance = new InstanceState() {
                    @Override
                    public void save(Bundle outState) {

                    }

                    @Override
                    public void get(Bundle savedInstanceState) {

                    }
                };
            }
            return android_instance;
        }
    }
}
