package com.selrador.tree.n.back.training;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.selrador.tree.n.back.training";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 21;

  public static final String VERSION_NAME = "1.6.0";
}
