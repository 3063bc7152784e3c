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
}
