package com.caldetra.image.processing;

/**
 * Ids used by data binding for bindable variables, with _all being 0; the same numbers as the
 * libraries' BR classes, which the bindings' setVariable checks.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int data = 2;

  public static final int dialog = 3;

  public static final int fragment = 4;

  public static final int vh = 5;

  public static final int viewModel = 6;
}
