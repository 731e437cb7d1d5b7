/*
 * Saves and restores the title and url fields of a Web activity through a Bundle, storing each
 * field object as a Serializable under the keys "text" and "url". A null bundle makes either call
 * do nothing.
 */
package com.caldetra.image.processing.ui.activities;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.tortazo.databinding.inter.InstanceState;

public final class Web$InstanceState_ implements InstanceState {

    private Web obj;

    public Web$InstanceState_(Web o) {
        obj = o;
    }

    @Override
    public void get(Bundle bundle) {
        if (null == bundle) return;
        obj.title = (ObservableField<String>) bundle.getSerializable("text");
        obj.url = (ObservableField<String>) bundle.getSerializable("url");
    }

    @Override
    public void save(Bundle bundle) {
        if (null == bundle) return;
        bundle.putSerializable("text", obj.title);
        bundle.putSerializable("url", obj.url);
    }
}
