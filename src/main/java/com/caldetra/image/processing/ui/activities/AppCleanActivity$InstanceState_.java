/*
 * Saves and restores AppCleanActivity's packageName under the bundle key packageName, so the
 * chosen app is carried across saved state; a null bundle is ignored in both directions.
 */
package com.caldetra.image.processing.ui.activities;

import android.os.Bundle;

import com.tortazo.databinding.inter.InstanceState;

public final class AppCleanActivity$InstanceState_ implements InstanceState {
  private AppCleanActivity obj;

  public AppCleanActivity$InstanceState_(AppCleanActivity obj) {
    this.obj = obj;
  }

  public void get(Bundle bundle) {
    if (bundle == null) return;
    this.obj.packageName = bundle.getString("packageName");
  }

  public void save(Bundle bundle) {
    if (bundle == null) return;
    bundle.putString("packageName", this.obj.packageName);
  }
}
