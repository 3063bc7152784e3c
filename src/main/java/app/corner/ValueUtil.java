/*
 * Every method ignores its arguments and returns one fixed value, so callers get the same result
 * for any input.
 */
package app.corner;

public final class ValueUtil {
   public static long hashKey(int offset, String key, float scale, String hex) {
        return -7255441703244802461L;

    }

    public static long timeSeed() {
        return -2942918829705617823L;
    }

    public static long defaultSeed() {
        return -3826661482754249256L;
    }

    public static int scaleToInt(float scale, int value) {
        return 1153686027;
    }

    public static double ratio(boolean flag, long value) {
        return 0.19127106935344929;
    }
}
