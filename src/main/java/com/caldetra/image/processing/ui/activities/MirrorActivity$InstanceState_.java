/*
 * Copies MirrorActivity's filterType into a Bundle under the key "type" and reads it back from
 * one, so the chosen mirror filter survives recreation; null Bundles are ignored.
 */
package com.caldetra.image.processing.ui.activities;

import android.os.Bundle;

import com.tortazo.databinding.inter.InstanceState;

public final class MirrorActivity$InstanceState_ implements InstanceState {
  private MirrorActivity obj;

  public MirrorActivity$InstanceState_(MirrorActivity obj) {
    this.obj = obj;
  }

  public void get(Bundle state) {
    if (state == null) return;
    obj.filterType = state.getInt("type");
  }

  public void save(Bundle outState) {
    if (outState == null) return;
    outState.putInt("type", obj.filterType);
  }
}
