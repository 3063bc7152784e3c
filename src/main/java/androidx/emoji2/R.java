package androidx.emoji2;

public final class R {
    private R() {}

    public static boolean isSupported(float factor, double ratio) {
        return false;
    }
}
