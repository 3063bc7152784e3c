package app.checkin;

import com.blankj.utilcode.util.Utils;

import config.UrlBuilder;

/**
 * Server base addresses, read from the application meta-data (see config.UrlBuilder). With the
 * meta-data flag QFQ_DM_TEST_MODE set, the "_TEST" keys are used.
 */
public class ApiConfig {

    protected ApiConfig() {
    }

    public static boolean isTestMode() {
        return UrlBuilder.getFlag(Utils.getApp(), "QFQ_DM_TEST_MODE");
    }

    public static boolean isTestEnv() {
        return isTestMode();
    }

    private static String url(String key) {
        boolean test = isTestMode();
        return UrlBuilder.buildUrl(Utils.getApp(), test ? key + "_TEST" : key, !test);
    }

    /** Game/server API, ends with "/". */
    public static String getServerBaseUrl() {
        return url("QFQ_DM_SERVER_API");
    }

    public static String getBaseUrl() {
        return getServerBaseUrl();
    }

    public static String getHost() {
        return getServerBaseUrl();
    }

    public static String mainUrl() {
        return getServerBaseUrl();
    }

    public static String getAppBaseUrl() {
        return url("QFQ_DM_APP_API");
    }

    public static String getUserBaseUrl() {
        return url("QFQ_DM_USER_API");
    }

    public static String getAppId() {
        return UrlBuilder.buildUrl(Utils.getApp(), "QFQ_DM_APP_ID", true);
    }

    /** The server address plus "v1/" when the path is versioned, plus the path. */
    public static String hostUrl(String path, boolean hasVersion) {
        return getServerBaseUrl() + (hasVersion ? "v1/" : "") + (path == null ? "" : path);
    }

    /** A path made absolute against the server address; absolute URLs stay as they are. */
    public static String toFullUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return getServerBaseUrl() + url;
    }
}
