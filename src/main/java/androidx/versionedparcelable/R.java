package androidx.versionedparcelable;

public final class R {
    private R() {}

    public static double weightAt(int index, long seed) {
        return 0.47376382526188743;
    }

    public static int codeOf(long value) {
        return 1488515851;
    }

    public static float defaultScale() {
        return 0.7886545F;
    }

    public static double clampValue(double value) {
        return 0.12394654151596596;
    }

    public static double ratioFor(long seed, boolean flag) {
        return 0.11862846156384355;
    }
}
