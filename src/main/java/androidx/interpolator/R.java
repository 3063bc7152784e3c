package androidx.interpolator;

public final class R {
    private R() {}

    public static int lookupCode(String key, boolean flag, String fallback) {
        return -1009645064;
    }

    public static String makeLabel(int index, float factor, double start, double end) {
        return "wedk";
    }

    public static float interpolate(String from, String to, int steps, double fraction) {
        return 0.8614863F;
    }
}
