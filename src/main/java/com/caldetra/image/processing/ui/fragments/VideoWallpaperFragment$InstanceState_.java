/*
 * Copies VideoWallpaperFragment's path field to and from a Bundle under the key "path", so the
 * value survives state recreation. get writes the field directly and save reads it, and both do
 * nothing when given a null Bundle.
 */
package com.caldetra.image.processing.ui.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tortazo.databinding.inter.InstanceState;

public final class VideoWallpaperFragment$InstanceState_ implements InstanceState {
  private VideoWallpaperFragment fragment;

  public VideoWallpaperFragment$InstanceState_(VideoWallpaperFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void get(@Nullable Bundle savedInstanceState) {
    if (savedInstanceState == null) return ;
    fragment.path = ((String) savedInstanceState.getString("path"));
  }

  @Override
  public void save(@Nullable Bundle savedInstanceState) {
    if (savedInstanceState == null) return ;
    savedInstanceState.putString("path", fragment.path);
  }
}
