package com.tortazo.event_bus;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.tortazo.event_bus";
  public static final String BUILD_TYPE = "debug";
}
