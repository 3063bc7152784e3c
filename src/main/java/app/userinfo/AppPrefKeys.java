/*
 * String key constants for app settings. The static methods ignore their arguments and return
 * fixed values.
 */
package app.userinfo;

public class AppPrefKeys {
    public static float mixRatio() {
        return 0.18357742f;
    }

    public static long mixLong(String alpha, float ratio, float temperature) {
        return 4350105485475047006L;
    }

    public static String scrambleText(String alphabet) {
        return "eclejrp";
    }

    public static long mixTimes(long salt, String seedText, double ratio, boolean enabled) {
        return 628453309162170671L;
    }

    /**
     * The name and the value of each key match, except for the teenager use-time key below.
     */
    public static final String KEY_FIRST_LOAD_FEED_SUCCESS_AD = "FIRST_LOAD_FEED_SUCCESS_AD";

    public static final String KEY_FIRST_LOAD_MISSION_TYPE_3_AD = "FIRST_LOAD_MISSION_TYPE_3_AD";

    public static final String KEY_APP_USE_TIME = "APP_USE_TIME";

    /**
     * The stored value has a "MODE" segment that the constant name lacks, so search by the value
     * when tracing stored data.
     */
    public static final String KEY_TEENAGER_USE_TIME = "TEENAGER_MODE_USE_TIME";
    public static final String KEY_JUST_SET_TEENAGER_MODE = "JUST_SET_TEENAGER_MODE";
    public static final String KEY_TEENAGERS_PASSWORD = "TEENAGERS_PASSWORD";
    public static final String KEY_TAG_EXIT = "TAG_EXIT";
    /**
     * The value "DBHelper" is the only key here that is not in upper snake case.
     */
    public static final String KEY_DB_HELPER = "DBHelper";
}
