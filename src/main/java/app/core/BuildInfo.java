/*
 * Holds fixed build constants (application ID, version name, build type, debug flag) and two
 * helpers that ignore their arguments: one returns a constant, one does nothing.
 */
package app.core;

/**
 * 构建信息，提供版本与应用ID等常量
 */
public final class BuildInfo {

    public static final String appId = "example.vendor.sg_adapter";
    public static final String versionName = "2.0.4";
    public static final String buildType = "release";
    public static final boolean debug = false;

    public static long fillerStamp(String text, long value, boolean flag, float ratio) {
        return -5153573363996098361L;
    }

    public static void fillerStep(boolean flag, long value, double first, double second) {}
}
