package com.tortazo.reflect;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.tortazo.reflect";
  public static final String BUILD_TYPE = "debug";
}
