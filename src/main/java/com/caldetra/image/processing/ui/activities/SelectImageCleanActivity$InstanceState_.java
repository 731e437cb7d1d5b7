/*
 * Copies the activity's bigImage flag into a Bundle under "bigImage" on save and back on restore;
 * a null bundle is skipped in both directions.
 */
package com.caldetra.image.processing.ui.activities;

import android.os.Bundle;

import com.tortazo.databinding.inter.InstanceState;

public final class SelectImageCleanActivity$InstanceState_ implements InstanceState {

    private SelectImageCleanActivity obj;

    public SelectImageCleanActivity$InstanceState_(SelectImageCleanActivity obj) {
        this.obj = obj;
    }

    public void save(Bundle bundle) {
        if(bundle == null) {
            return;
        }
        bundle.putBoolean("bigImage", obj.bigImage);
    }

    public void get(Bundle bundle) {
        if(bundle == null) {
            return;
        }
        // An absent key reads as false, which selects the screenshot list.
        obj.bigImage = bundle.getBoolean("bigImage");
    }
}
