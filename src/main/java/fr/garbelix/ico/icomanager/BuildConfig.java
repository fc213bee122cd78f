package fr.garbelix.ico.icomanager;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "fr.garbelix.ico.icomanager";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "garbelix";
  public static final int VERSION_CODE = 40200003;
  public static final String VERSION_NAME = "4.2.0";
  // Field from default config.
  public static final String devApplicationIdSuffix = ".developer";
  public static final int versionBuild = 3;
}
