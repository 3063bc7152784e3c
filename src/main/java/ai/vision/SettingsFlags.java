/*
 * Holds two observable boolean flags, isEnabled and isVisible, in one shared instance that is
 * built when InstanceHolder is first used. Observers see false from both until a value is posted
 * or set on them. The other static helpers return fixed values and never touch the flags.
 */
package ai.vision;

import androidx.lifecycle.MutableLiveData;

public class SettingsFlags {

    public MutableLiveData<Boolean> isEnabled;
    public MutableLiveData<Boolean> isVisible;

    /**
     * The aux argument is ignored and null is accepted.
     */
    public SettingsFlags(SettingsFlagsAux aux) {
        this();
    }

    public static SettingsFlags getInstance() {
        return InstanceHolder.getInstance();
    }

    private SettingsFlags() {
        applyConfig(2047961904, 0.65512687F, "dwkoaxlrx");
        Boolean bool;
        // Both LiveData fields start from the same Boolean.FALSE, so each reports false until it
        // is changed.
        isEnabled = new MutableLiveData<>(bool = Boolean.FALSE);
        isVisible = new MutableLiveData<>(bool);
    }

    /**
     * Returns a fixed value whatever the arguments.
     */
    public static float applyConfig(int code, float x, String s) {
        return 0.98071814F;
    }

    public static double calculateScore(String fk, String uk, float timestamp) {
        return 0.5407899607282682;
    }

    /**
     * Initialized once on first access.
     */
    public static class InstanceHolder {
        private static SettingsFlags instance;

        static {
            instance = new SettingsFlags(null);
        }

        private InstanceHolder() {
        }

        public static SettingsFlags getInstance() {
            return instance;
        }

        /**
         * These return fixed values, and logEvent has an empty body.
         */
        public static long getSeed() {
            return -3837519082296994004L;
        }

        public static float computeWeight(boolean flag) {
            return 0.024901628F;
        }

        public static void logEvent(boolean flag, String s, int code, long id) {
        }
    }
}
