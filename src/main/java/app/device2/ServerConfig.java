package app.device2;

import app.checkin.ApiConfig;

/**
 * Address of the app's server for the analytics reports.
 */
public class ServerConfig {

    public static String getServerUrl() {
        return ApiConfig.getServerBaseUrl();
    }
}
