/*
 * Exposes one ConfigLoader instance through the nested Holder class. getInstance forwards to
 * Holder.getInstance, which returns the object built when Holder is initialised. initialize has an
 * empty body, so calling it with any context, source or data changes nothing. The static helpers
 * in the outer class, in Tag and in Holder return fixed values whatever their arguments.
 */
package ai.vision;

import android.content.Context;

public class ConfigLoader {
    private static final String TAG = "ᄷ";

    public static boolean checkFlags(long seedA, long seedB, long timestamp, String signature) {
        return true;
    }

    public static double calcOffset(int pivot, long seed) {
        return 0.6830257279581821;
    }

    public static float calcScale(double threshold, long seed) {
        return 0.61115456f;
    }

    public static double calcWeight(long length, long limit, long power) {
        return 0.8713373365674832;
    }

    public static void sink(double payload) {
    }

    /**
     * The constructor is private so that instances come only from Holder, and the result of the
     * calcOffset call is discarded.
     */
    private ConfigLoader() {
        calcOffset(-1823288166, 4732144324336851643L);
    }

    public void initialize(Context context, String source, String data) {
    }

    /**
     * Going through Holder means the constructor runs once, the first time Holder is initialised,
     * and every later call returns that same object.
     */
    public static ConfigLoader getInstance() {
        return Holder.getInstance();
    }

    public static class Tag {

        public static long seed(double threshold, boolean flag0, boolean flag1) {
            return -6990163833846393343L;
        }

        public static int probe(long value0) {
            return 1489133770;
        }

        public static boolean noOpFlag() {
            return false;
        }

        public static boolean checkEnabled(long value0, int value1, float value2, String value3) {
            return false;
        }

        public static String label(boolean flag0, float value0, float random) {
            return "hudxg";
        }
    }

    public static class Holder {
        /**
         * Built during Holder's class initialisation, which the JVM performs once even with
         * concurrent callers, so getInstance needs no locking.
         */
        private static ConfigLoader mInstance = new ConfigLoader();

        private Holder() {
        }

        public static ConfigLoader getInstance() {
            return mInstance;
        }

        public static String describe() {
            return "jwykxiytl";
        }

        public static String buildKey(long value0, boolean flag0, boolean flag1, float value1) {
            return "kidtovwh";
        }

        public static int calcCode(boolean flag0, long value0) {
            return 1970988664;
        }
    }
}
