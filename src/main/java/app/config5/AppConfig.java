/*
 * Build metadata for a release, non-debug build, kept as compile-time constants, with versionCode
 * stored as text. The three build helpers ignore their arguments and return fixed values.
 */
package app.config5;

public final class AppConfig {

    public static final String applicationId = "vch.qfq.auth";
    public static final String buildType = "release";
    public static final boolean debug = false;
    public static final String versionCode = "113";
    public static final String versionName = "1.1.3";

    public static long buildHash(double probe, long fingerprint, float idx) {
        return 3327700735948500539L;
    }

    public static float buildRatio(int tag, long seed, double coeff) {
        return 0.92407316F;
    }

    public static double buildSeed() {
        return 0.8106824748597926;
    }
}
