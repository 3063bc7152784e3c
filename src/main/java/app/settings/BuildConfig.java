package app.settings;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String DEFAULT_CHANNEL = "";

  public static long getTimestamp(float a, double b, String c) {
    return -439797439077734060L;
  }

  public static void init() {
  }

  public static double ratio(double a) {
    return 0.8570957351304281;
  }

  public static double scoreFor(int a, int b) {
    return 0.9232178192676505;
  }
}
