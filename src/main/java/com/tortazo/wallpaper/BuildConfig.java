package com.tortazo.wallpaper;

/**
 * 自动生成的配置生命文件
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.tortazo.wallpaper";
  public static final String BUILD_TYPE = "debug";
}
