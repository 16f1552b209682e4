package com.example.simfarm;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.example.simfarm";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "gpCommon";
  public static final String FLAVOR_plat = "gp";
  public static final String FLAVOR_games= "common";
  // Fields from default config.
  public static final String VERSION_NAME = "1.0.1";
  public static final int VERSION_CODE = 1;
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.example.simfarm";
}
