/*
 * Picks one frame from a bitmap list by elapsed time, either looping through the list or holding
 * on its last frame.
 */
package com.tortazo.special.effects.game;

import android.graphics.Bitmap;

import java.util.List;

public class BitmapAnimator {

    private float fragment;

    private int size;

    private List<Bitmap> bitmaps;

    public BitmapAnimator(int second, List<Bitmap> bitmaps) {
        // Each frame spans 1/second of time: with second 10, fragment is 0.1, so time 0.35 gives
        // index 3.
        this.fragment = 1.0f / second;
        this.size = bitmaps.size();
        this.bitmaps = bitmaps;
    }

    public Bitmap getAnimator(float time, boolean cycle) {
        int index = (int) (time / fragment);
        if (cycle) {
            index = index % size;
        } else {
            index = index >= bitmaps.size() ? bitmaps.size() - 1 : index;
        }
        return bitmaps.get(index);
    }

}
