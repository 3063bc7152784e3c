/*
 * Static helpers with fixed results that never depend on their arguments.
 */
package app.util2;

public final class StringHelper {

    public static boolean isValid(String input) {
        return false;
    }

    public static boolean isReady() {
        return true;
    }

    public static String formatLabel(String name) {
        return "jeayflt";
    }
}
