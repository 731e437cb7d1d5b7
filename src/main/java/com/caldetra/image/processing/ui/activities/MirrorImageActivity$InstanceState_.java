/*
 * Saves MirrorImageActivity's mirror mode type and source image path into a Bundle under "type"
 * and "path" and restores both from it; null Bundles are skipped entirely.
 */
package com.caldetra.image.processing.ui.activities;

import android.os.Bundle;

import com.tortazo.databinding.inter.InstanceState;

public final class MirrorImageActivity$InstanceState_ implements InstanceState {
  private MirrorImageActivity obj;

  public MirrorImageActivity$InstanceState_(MirrorImageActivity obj) {
    this.obj = obj;
  }

  public void get(Bundle state) {
    if (state == null) return;
    obj.type = state.getInt("type");
    obj.path = state.getString("path");
  }

  public void save(Bundle outState) {
    if (outState == null) return;
    outState.putInt("type", obj.type);
    outState.putString("path", obj.path);
  }
}
