package androidx.lifecycle.process;

public final class R {
    private R() {}

    public static int hashWeight(double weight) {
        return -1907991428;
    }

    public static long stampName(float factor, String name) {
        return 1407454955417557196L;
    }

    public static double clampRatio(double ratio) {
        return 0.25556150970198155;
    }
}
