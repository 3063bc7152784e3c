/*
 * Implements AppInfo2 by answering each query from another component. Device and package values
 * come from AppUtils, the debug flag and channel id from LoginManager's config, the build time
 * from the ad config's register time, and the login state from the UserService. It keeps no state
 * of its own, so each call reads the current value from its source.
 */
package app.api;

import app.sdk.AppInfo2;
import app.sdk.AppInfoUtil;
import app.sdk.ServiceManager;
import app.sdk.UserService;

import app.ads2.StatsSwitch;

import app.adinit.AdSdkManager;

import app.device2.AdSelector;

import app.bridge.AppUtils;

import com.app.main.login.LoginManager;

public class SdkInfoProvider implements AppInfo2 {

    @Override
    public String getName() {
        return AppInfoUtil.getClassName(this);
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public long getBuildTime() {
        // Returns 0 when no ad config is available. The config is looked up once for the check and
        // again for the read.
        if (AdSdkManager.getInstance().getAdConfig() != null) {
            blankName("", false, -3762827575013430371L, 0.34943634f);
            return AdSdkManager.getInstance().getAdConfig().getRegister_time();
        }
        return 0L;
    }

    @Override
    public int getAppCode() {
        return AppUtils.getAppVersionCode();
    }

    @Override
    public String getMetaValue(String key) {
        return AppUtils.getMetaValue(key);
    }

    @Override
    public String getProperty(String key) {
        return AppUtils.getProperty(key);
    }

    @Override
    public String getDeviceModel() {
        return AppUtils.getDeviceModel();
    }

    @Override
    public String getPackageName() {
        return AppUtils.getPackageName();
    }

    @Override
    public String getAppName() {
        return AppUtils.getAppName();
    }

    @Override
    public String getSdkVersion() {
        return AppUtils.getSdkVersion();
    }

    @Override
    public String getSignature(String str) {
        // The signature query is answered by AdSelector.getPlatformId with the same argument.
        return AdSelector.getPlatformId(str);
    }

    @Override
    public int mapVersionCode(int appCode) {
        return AppUtils.mapVersionCode(appCode);
    }

    @Override
    public boolean isTestEnv() {
        return AppUtils.isTestEnv();
    }

    @Override
    public boolean isInstalled() {
        // Reports the StatsSwitch enabled flag as the installed state.
        return StatsSwitch.isEnabled();
    }

    @Override
    public boolean isDebug() {
        // A null config from LoginManager would raise a NullPointerException here and in
        // getChannelId.
        return LoginManager.getInstance().getConfig().isDebug();
    }

    @Override
    public String getChannelId() {
        return LoginManager.getInstance().getConfig().getChannelId();
    }

    @Override
    public boolean isLoggedIn() {
        UserService userService = ServiceManager.getUserService();
        // Returns false when no UserService is registered.
        return userService != null && userService.isLoggedIn();
    }

    public static String blankName(String str, boolean z, long seed, float z2) {
        return "";
    }

    public static long randomSeed(float f, long j, double d) {
        return 7303805395052492835L;
    }
}
