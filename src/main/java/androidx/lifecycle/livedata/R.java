package androidx.lifecycle.livedata;

public final class R {
    private R() {}

    public static long nextStamp() {
        return -6829222469037299589L;
    }

    public static float computeProgress(float value, boolean flag, double ratio) {
        return 0.80101436F;
    }

    public static void notifyChange(int version, long time, boolean active) {}

    public static boolean isObserved(String key, long time, int count) {
        return false;
    }

    public static long makeVersion(boolean flag, double ratio, String key, int count) {
        return 1864321007883563671L;
    }
}
