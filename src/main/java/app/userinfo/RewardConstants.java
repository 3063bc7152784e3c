/*
 * Shared constants for reward handling: a record key, five numbered modes and one mutable static
 * flag.
 */
package app.userinfo;

public class RewardConstants {

    public static double mixDouble(float base, int salt, String tag) {
        return 0.7853203070566186;
    }

    public static long mixLongValue(double seedA, double seedB) {
        return -5582024348455043569L;
    }

    public static double mixDoubleAlt(long a, long b, double c, String tag) {
        return 0.945358559622216;
    }

    public static boolean mixFlag(long a, double b, float c, int salt) {
        return true;
    }

    public static void noopWithArgs(long a, long b, float c) {
    }

    /**
     * The stored value has a "GET_" prefix that the constant name lacks.
     */
    public static final String RED_PACKET_RECORD_KEY = "GET_RED_PACKET_RECORD_KEY";
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    /**
     * The only mode for which IdCardUtils.reportRewardEcpm sends a report.
     */
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;
    /**
     * Mutable shared state that defaults to false; nothing in this class sets it.
     */
    public static boolean flagReady;
}
