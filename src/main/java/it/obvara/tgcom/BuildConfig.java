package it.obvara.tgcom;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "it.obvara.tgcom";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 40524002;
  public static final String VERSION_NAME = "4.5.24";
  public static final boolean SHOW_LOG = DEBUG;
}
