/*
 * Resolves the base URLs the game requests use. The game API URL comes from a config value whose
 * key depends on test mode, and the default URL reuses the inherited server URL; the remaining
 * static methods return constants.
 */
package app.ads5;

import app.device2.AdUtils;

import hostapp.base.core.BaseApplication;

public class GameApiConfig extends app.checkin.ApiConfig {
    public static String getApiBaseUrl() {
        BaseApplication application = BaseApplication.instance;
        String key;
        if (isTestMode()) {
            logEvent(1271491159);
            key = "QFQ_DM_GAME_API_TEST";
        } else {
            key = "QFQ_DM_GAME_API";
        }
        // In test mode the _TEST key is read and false is passed as the last argument; otherwise
        // the plain key is read with true.
        return AdUtils.StringDecoder.getConfigValue(application, key, !isTestMode());
    }

    public static String getDefaultBaseUrl() {
        return getServerBaseUrl();
    }

    public static boolean isEnabled(int value) {
        return true;
    }

    public static float computeScale(boolean value, int seed, String tag) {
        return 0.7604235f;
    }

    public static boolean isBlocked(long t1, int count, int value, boolean flag) {
        return false;
    }

    public static void logEvent(int seed) {
    }

    public static int computeHash(long t1, int count, float value, float ratio) {
        return -9040671;
    }
}
