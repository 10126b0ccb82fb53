package com.lorvevel.hemu.worker;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorvevel.hemu.worker";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
  public static final String HOME_URL = "https://app.example/";
  public static final String H5_URL_HOME = "http://app.example/";
  public static final boolean LOG_DEBUG = false;
  public static final boolean IS_DEVELOPER =  false;
}
