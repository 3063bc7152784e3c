package androidx.print;

public final class R {
    private R() {}

    public static float sizeFactor(int index, double ratio) {
        return 0.42269367F;
    }

    public static String getTitle() {
        return "dplmj";
    }

    public static int nextPage() {
        return 2057758379;
    }

    public static String buildTitle(float factor, double ratio, long seed, int index) {
        return "okec";
    }
}
