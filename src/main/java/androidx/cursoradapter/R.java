package androidx.cursoradapter;

public final class R {
    private R() {}

    public static long nextId() {
        return -8830865006236476757L;
    }

    public static void logEntry(int first, double ratio, String text, int second) {}

    public static String formatLabel(float factor, double ratio) {
        return "djrosxes";
    }
}
