package com.caldetra.base;

/**
 * Data-binding variable and property ids of the base module. They carry the numbers the callers pass
 * through bindModel(id, value): activity 1, the adapter model (imageInfo) 2, dialog 3, fragment 4.
 */
public class BindingIds {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int imageInfo = 2;

  public static final int dialog = 3;

  public static final int fragment = 4;

  /** An ObservableField reports its changes under id 0, so the path field is watched under that id. */
  public static final int path = 0;
}
