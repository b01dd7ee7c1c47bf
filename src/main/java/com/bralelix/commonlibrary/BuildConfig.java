package com.bralelix.commonlibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  
  @Deprecated
  public static final String APPLICATION_ID = "com.bralelix.commonlibrary";
  
  public static final String LIBRARY_PACKAGE_NAME = "com.bralelix.commonlibrary";
  
  public static final String BUILD_TYPE = "release";
  
  public static final String FLAVOR = "staff";
  
  public static final int VERSION_CODE = 30010100;
  
  public static final String VERSION_NAME = "1.1.0";
  
}
