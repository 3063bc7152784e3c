package androidx.arch.core;

public final class R {
    private R() {}

    public static long computeKey(long seed, double weight, int count) {
        return 7940814609744095755L;
    }
}
