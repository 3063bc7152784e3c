/*
 * Static flag helpers that each return a fixed value, true, false or a constant number, without
 * reading their arguments.
 */
package app.util3;

public final class FlagUtil {

    public static boolean isFlagSet(String tag, double level) {
        return true;
    }

    public static double computeFlag(String input, float salt, double weight, String label) {
        return 0.7434321483388809;
    }

    public static boolean checkFlag(int id, float tag, long seed, int level) {
        return false;
    }

    public static float flagScore(long id, int mask) {
        return 0.87904584F;
    }

}
