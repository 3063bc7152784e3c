package app.sdk;

/**
 * App基础信息、设备设备
 */
public interface AppInfo2 extends ServiceBase {

    @Override
    String getName();

    /**
     * The SDK version and app code come from separate getters.
     */
    String getSdkVersion();

    String getChannelId();

    int getAppCode();

    String getPackageName();

    String getMetaValue(String key);

    boolean isDebug();

    boolean isTestEnv();

    /**
     * Takes a code in the same int form that getAppCode returns.
     */
    int mapVersionCode(int appCode);

    boolean isInstalled();

    String getProperty(String key);

    /**
     * Takes a package name, so it is not limited to this app.
     */
    String getSignature(String pkgName);

    long getBuildTime();

    String getAppName();

    String getDeviceModel();

    /**
     * The feature switches callers ask for all follow the app's switch (isInstalled): when it is
     * off, ads, money and extra features stay hidden.
     */
    default boolean isEnabled() {
        return isInstalled();
    }

    default boolean isReady() {
        return isInstalled();
    }

    default boolean isAvailable() {
        return isInstalled();
    }

    default boolean isAdEnabled() {
        return isInstalled();
    }

    default boolean shouldShowAd() {
        return isInstalled();
    }

    default boolean isWatchAdEnabled() {
        return isInstalled();
    }

    default boolean isMoneyEnabled() {
        return isInstalled();
    }

    default boolean isAudited() {
        return isInstalled();
    }

    default boolean isSpecialEffectsEnabled() {
        return isInstalled();
    }

    default boolean shouldShowTips() {
        return isInstalled();
    }

    default boolean isDebugMode() {
        return isDebug();
    }

    /** Whether a user is signed in. */
    boolean isLoggedIn();

    default boolean isLogin() {
        return isLoggedIn();
    }

    /** The value the server reads for a check-in type. */
    default String getTypeName(int type) {
        return String.valueOf(type);
    }
}
