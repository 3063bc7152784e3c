package app.device2;

import android.content.Context;

/** The device helpers the ad adapters reach through one name. */
public class AdUtils {
    public static class AppUtils extends app.device2.AppUtils {
    }

    public static class DensityUtil extends app.device2.DensityUtil {
        public static int dp2px(Context context, float dp) {
            return dpToPx(context, dp);
        }
    }

    public static class Logger extends app.device2.Logger {
    }

    public static class StringDecoder {
        /** A value of the app's manifest meta-data ("" when not set); the flag is the caller's test/production choice, already in the key. */
        public static String getConfigValue(Context context, String key, boolean production) {
            return config.UrlBuilder.buildUrl(context, key, production);
        }
    }
}
