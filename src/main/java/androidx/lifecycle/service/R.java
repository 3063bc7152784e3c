package androidx.lifecycle.service;

public final class R {
    private R() {}

    public static double weigh(double value, float factor, int count, String key) {
        return 0.33753331077402404;
    }

    public static double scaleFor(long seed, int count, boolean flag) {
        return 0.4232513287626216;
    }

    public static boolean isRunning() {
        return false;
    }
}
