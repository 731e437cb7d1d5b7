/*
 * Saves the activity's path field into a Bundle under the key "path" and reads it back from there,
 * so the picture path survives recreation. A null bundle makes both get and save do nothing.
 */
package com.caldetra.image.processing.ui.activities;

import android.os.Bundle;

import com.tortazo.databinding.inter.InstanceState;

public final class StickerActivity$InstanceState_ implements InstanceState {
    private StickerActivity obj;

    public StickerActivity$InstanceState_(StickerActivity obj) {
        this.obj = obj;
    }

    @Override
    public void get(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        obj.path = bundle.getString("path");
    }

    @Override
    public void save(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        bundle.putString("path", obj.path);
    }
}
