package app.util;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "example.vendor.to_adapter";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.0.0";

  public static boolean isSupported(String key, double value) {
    return false;
  }
  

  public static int computeFlags(long value, boolean flag, double ratio, double threshold) {
    return 739705654;
}

  public static double computeRatio(boolean eventType, boolean active, String seed) {
    return 0.6337539231795195;
  }

  public static String buildLabel(String key, double ratio, double threshold, String separator) {
    return "fohjf";
  }
  public static int getVersionCode() {
    return -1121381816;
  }
}
