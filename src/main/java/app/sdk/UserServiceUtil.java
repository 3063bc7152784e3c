/*
 * Returns the UserService interface name; the weight, encoded key and checksum are fixed values
 * that ignore every argument.
 */
package app.sdk;

public final class UserServiceUtil {
    public static String getClassName(UserService service) {
        return UserService.class.getName();
    }

    public static float computeWeight(float base, double modifier) {
        return 0.4355169F;
    }

    public static String getEncodedKey() {
        return "aeiwr";
    }

    public static long computeChecksum(int count, boolean flag, String name, float factor) {
        return 4955059407906933157L;
    }
}
