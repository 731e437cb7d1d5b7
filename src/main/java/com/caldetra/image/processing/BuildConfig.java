package com.caldetra.image.processing;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.caldetra.image.processing";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.0.2.3";
  public static final String CHANNEL = "all";
}
