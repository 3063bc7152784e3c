/*
 * Holds compile-time constants for this build: version name and number, build type, debug and test
 * switches, and empty channel and partner strings.
 */
package app.build;

public final class BuildInfo {

    public static final String versionName = "4.0.3.6";
    public static final int buildNumber = 4036;
    public static final String buildType = "release";
    public static final boolean debugEnabled = false;
    public static final boolean testMode = false;
    public static final String channel = "";
    public static final String partner = "";

    public static int mixValue(int i, float f, float f2) {
        return -992380125;
    }
}
