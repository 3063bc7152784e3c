package androidx.lifecycle.livedata.core;

public final class R {
    private R() {}

    public static long buildKey(int first, boolean flag, int second, float factor) {
        return 1156517699093467688L;
    }

    public static boolean hasPending(int count, long time) {
        return false;
    }

    public static void dispatch(boolean flag, long time, String key, double ratio) {}
}
