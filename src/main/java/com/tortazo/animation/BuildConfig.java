package com.tortazo.animation;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.tortazo.animation";
  public static final String BUILD_TYPE = "debug";
}
