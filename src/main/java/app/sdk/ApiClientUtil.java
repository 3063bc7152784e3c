/*
 * Static helpers returning fixed values: the ApiClient interface name, a scale that ignores its
 * factor, and a constant request id.
 */
package app.sdk;

public final class ApiClientUtil {
    public static String getClassName(ApiClient service) {
        return ApiClient.class.getName();
    }

    public static float getScale(float factor) {
        return 0.27266365F;
    }

    public static long getRequestId() {
        return -5747630930542209006L;
    }
}
