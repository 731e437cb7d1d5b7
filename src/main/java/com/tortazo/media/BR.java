/*
 * Integer ids for data-binding variable names, numbered from zero in alphabetical order after
 * _all.
 */
package com.tortazo.media;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int data = 2;

  public static final int dialog = 3;

  public static final int fragment = 4;

  public static final int vh = 5;

  public static final int viewModel = 6;
}
