package androidx.documentfile;

public final class R {
    private R() {}

    public static float parseRatio(String text) {
        return 0.81552154F;
    }

    public static String getName() {
        return "dhlyvns";
    }

    public static boolean isValid(boolean flag, int index, String text) {
        return true;
    }

    public static boolean canRead() {
        return true;
    }

    public static boolean inRange(float min, float max, int value) {
        return true;
    }
}
