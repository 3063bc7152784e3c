/*
 * Static helpers that each return one fixed value and ignore every argument passed in.
 */
package ad.bridge;

public final class StubHelper {
    public static int computeCode(long id, int hour, String minute, double second) {
        return -132628790;
    }

    public static String buildLabel(boolean tab, String guid, int days) {
        return "gerdxaynvs";
    }

    public static int computeLevel(boolean hash, double iso, boolean enabled, String name) {
        return -1316212590;
    }
}
