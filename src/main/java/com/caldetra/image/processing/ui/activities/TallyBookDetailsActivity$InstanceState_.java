/*
 * Saves the details activity's time as a long and its timeText field as a Serializable into a
 * Bundle, and reads both back; a null bundle is ignored.
 */
package com.caldetra.image.processing.ui.activities;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.tortazo.databinding.inter.InstanceState;

public final class TallyBookDetailsActivity$InstanceState_ implements InstanceState {
    private TallyBookDetailsActivity obj;

    public TallyBookDetailsActivity$InstanceState_(TallyBookDetailsActivity obj) {
        this.obj = obj;
    }

    @Override
    public void get(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        obj.time = bundle.getLong("time");
        // The ObservableField object itself is stored and restored, so after restore obj.timeText
        // is the field held in the bundle.
        obj.timeText = ((ObservableField<java.lang.String>) bundle.getSerializable("timeText"));
    }

    @Override
    public void save(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        bundle.putLong("time", obj.time);
        bundle.putSerializable("timeText", obj.timeText);
    }
}
