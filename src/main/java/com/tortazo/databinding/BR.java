/*
 * Integer ids for the names activity, data, dialog, fragment, vh and viewModel, with _all fixed at
 * 0.
 */
package com.tortazo.databinding;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int data = 2;

  public static final int dialog = 3;

  public static final int fragment = 4;

  public static final int vh = 5;

  public static final int viewModel = 6;
}
