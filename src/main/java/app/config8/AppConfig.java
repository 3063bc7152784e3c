/*
 * Holds fixed build constants and two formatting helpers that ignore every argument and always
 * return an empty string.
 */
package app.config8;

public final class AppConfig {

    public static final boolean DEBUG = false;
    public static final String LIBRARY_ID = "vch.qfq.red_packet_group_lib";
    public static final String BUILD_TYPE = "release";

    public static String formatLabel(String label, float factor, int attempt, boolean force) {
        return "";
    }

    public static String formatRatio(float factor) {
        return "";
    }
}
