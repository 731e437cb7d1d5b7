/*
 * Copies the fragment's year, month and thisMonth fields into a Bundle on save and back out on
 * restore, using the same three keys both ways so saved values read back unchanged.
 */
package com.caldetra.image.processing.ui.fragments;

import android.os.Bundle;

import com.tortazo.databinding.inter.InstanceState;

public final class CalendarFragment$InstanceState_ implements InstanceState {

    private CalendarFragment obj;

    public CalendarFragment$InstanceState_(CalendarFragment obj) {
        this.obj = obj;
    }

    @Override
    public void get(Bundle savedInstanceState) {
        // A null bundle means nothing was saved, so the values already taken from the fragment
        // arguments stay as they are.
        if (savedInstanceState == null) {
            return;
        }

        obj.year = savedInstanceState.getInt("year");
        obj.month = savedInstanceState.getInt("month");
        obj.thisMonth = savedInstanceState.getBoolean("thisMonth");
    }

    @Override
    public void save(Bundle outState) {
        if (outState == null) {
            return;
        }
        outState.putInt("year", obj.year);
        outState.putInt("month", obj.month);
        outState.putBoolean("thisMonth", obj.thisMonth);
    }

}
