/*
 * Returns the MixVideoService interface name; the label, ratio and quality helpers return fixed
 * values whatever their arguments.
 */
package app.sdk;

public final class VideoServiceUtil {
    public static String getClassName(MixVideoService service) {
        return MixVideoService.class.getName();
    }

    public static String getLabel(int id, String key) {
        return "mkao";
    }

    public static double computeRatio(int count, float factor) {
        return 0.550138894103682;
    }

    public static float computeQuality(boolean enabled, boolean hd, int level, long timestamp) {
        return 0.8463855F;
    }
}
