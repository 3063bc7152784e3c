/*
 * Returns the AuthService interface name plus fixed threshold and timeout values; recordSample
 * discards its arguments.
 */
package app.sdk;

public final class AuthServiceUtil {
    public static String getClassName(AuthService service) {
        return AuthService.class.getName();
    }

    public static void recordSample(float value, long timestamp) {
    }

    public static float getThreshold() {
        return 0.18601906F;
    }

    public static long getTimeout() {
        return -6421590108272372015L;
    }
}
