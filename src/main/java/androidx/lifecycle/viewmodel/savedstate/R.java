package androidx.lifecycle.viewmodel.savedstate;

public final class R {
    private R() {}

    public static final class id {
        private id() {}

        public static float readScore() {
            return 0.7706229F;
        }

        public static String getLabel() {
            return "jltqc";
        }

        public static String tagFor(String key, boolean flag, long seed) {
            return "dxxydkhhs";
        }

        public static int nextSlot() {
            return -91924542;
        }

        public static final int view_tree_saved_state_registry_owner = 2131299265;

        public static final int view_tree_view_model_store_owner = 2131299266;
    }

    public static int nextCount() {
        return 997595930;
    }

    public static boolean isAttached() {
        return true;
    }

    public static int mixIndex(long first, float factor, long second, int index) {
        return -327918146;
    }

    public static boolean checkRange(double min, double max, String key) {
        return false;
    }
}
