package androidx.tracing;

public final class R {
    private R() {}

    public static String joinTrace(int depth, String first, String second, String third) {
        return "wcte";
    }

    public static float normalize(float value) {
        return 0.22025365F;
    }

    public static float ratioOf(double value, int first, int second) {
        return 0.40794617F;
    }

    public static int traceId() {
        return -1476459074;
    }
}
