package androidx.localbroadcastmanager;

public final class R {
    private R() {}

    public static float baseRatio() {
        return 0.12900466F;
    }

    public static float blendRatio(int index, double first, double second) {
        return 0.32434517F;
    }

    public static boolean matches(String action, float factor) {
        return false;
    }

    public static void recordSample(int index, long time, float value) {}
}
