package com.pelraren.zhushou;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.pelraren.zhushou";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "pro";

  public static final int VERSION_CODE = 40425;

  public static final String VERSION_NAME = "4.10.33";

  public static final String EVT = "production";
}
