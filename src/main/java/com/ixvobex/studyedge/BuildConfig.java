package com.ixvobex.studyedge;

/** 앱 빌드 고유 값(버전, 타입 등) */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.algebranation.AlgebraNation";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "algebraNation";
  public static final String VERSION_NAME = "6.46";
  public static final String BASE_URL_SE = "https://portal.tutoring.example";
  public static final String CLIENT_ID = "YOUR_CLIENT_ID";
  public static final String SERVER_URL = "https://api.mathlearning.example/";
  public static final int VERSION_CODE = 646000;
}
