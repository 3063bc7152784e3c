package androidx.lifecycle.runtime;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static final int view_tree_lifecycle_owner = 2131299264;

        public static float weightFor(String key, long seed, double ratio) {
            return 0.23018909F;
        }

        public static long mixStamp(float first, float second) {
            return -5457573121103500963L;
        }

        public static long nextKey() {
            return -4879302922098949424L;
        }

        public static void logIndex(int index) {}
    }

    public static boolean isActive() {
        return false;
    }

    public static float diffRatio(long start, long end) {
        return 0.07272649F;
    }

    public static double scaleValue(double value, int steps, String key) {
        return 0.6495653314292291;
    }

    public static float pickWeight(int index, String first, String second, long seed) {
        return 0.59219384F;
    }
}
