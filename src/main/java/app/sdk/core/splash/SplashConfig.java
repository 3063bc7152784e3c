/*
 * Holds the settings for a splash screen: texts for the loading, reloading and error states, flags
 * for showing an icon or app name at the bottom, permission tips, a permission predicate,
 * timeouts, a retry count and the activity class to start. Callers fill it through the constructor
 * or the setters and read it back through the getters. No method here checks a value or relates
 * one field to another, so a negative retry count or a load timeout above maxTimeout is returned
 * exactly as it was set.
 */
package app.sdk.core.splash;

import android.app.Activity;

import permission.ui.PermissionPredicate;
import sdk.client.core.splash.ui.SplashActivity;

public class SplashConfig {
    private String loadSplashTips;
    private String reloadSplashTips;
    private String loadSplashErrorTips;
    private boolean showIconInSplashBottom;
    private boolean showAppNameInSplashBottom;

    private boolean isOriginalLogicLoadSplash;

    /**
     * 是否允许缓存
     */
    private boolean shouldCache = false;

    /**
     * Stays null until setIntercept is called, and getIntercept hands back whatever was stored.
     */
    private PermissionPredicate intercept;

    /**
     * Splash加载超时时间
     */
    private long loadSplashTimeout;
    /**
     * 开屏失败自动重试次数
     */
    private int autoRetryTimes;
    /**
     * 授权声明书的内容
     */
    private String phonePermissionTips;
    /**
     * Kept apart from phonePermissionTips, so each permission gets its own text; both are null
     * unless set.
     */
    private String storagePermissionTips;
    /**
     * 是否必须同意协议
     */
    private boolean mustAgreeProtocol = true;

    /**
     * Defaults to true, so it reads as enabled unless a caller turns it off.
     */
    private boolean supportTimeoutStarted = true;

    /**
     * A null value here means "use the default", and getSplashActivity resolves it.
     */
    private Class<? extends Activity> splashActivity;

    /**
     * Defaults to 30000, which the inline note reads as 30 seconds. It is stored independently of
     * loadSplashTimeout, and nothing here clamps one to the other.
     */
    private long maxTimeout = 30000;//30s

    public SplashConfig() {
    }

    /**
     * Sets only the three text fields. The rest keep their defaults: shouldCache false,
     * mustAgreeProtocol and supportTimeoutStarted true, maxTimeout 30000, the other numbers 0 and
     * the other references null.
     */
    public SplashConfig(String loadSplashTips, String reloadSplashTips, String loadSplashErrorTips) {
        this.loadSplashTips = loadSplashTips;
        this.reloadSplashTips = reloadSplashTips;
        this.loadSplashErrorTips = loadSplashErrorTips;
    }

    public int getAutoRetryTimes() {
        return autoRetryTimes;
    }

    public PermissionPredicate getIntercept() {
        return intercept;
    }

    public String getLoadSplashErrorTips() {
        return loadSplashErrorTips;
    }

    public long getLoadSplashTimeout() {
        return loadSplashTimeout;
    }

    public String getLoadSplashTips() {
        return loadSplashTips;
    }

    public long getMaxTimeout() {
        return maxTimeout;
    }

    public String getPhonePermissionTips() {
        return phonePermissionTips;
    }

    public String getReloadSplashTips() {
        return reloadSplashTips;
    }

    /**
     * Never returns null. If setSplashActivity was never called or was given null,
     * SplashActivity.class is returned; otherwise the stored class is returned.
     */
    public Class<? extends Activity> getSplashActivity() {
        if (splashActivity == null) {
            return SplashActivity.class;
        }
        return splashActivity;
    }

    public String getStoragePermissionTips() {
        return storagePermissionTips;
    }

    public boolean isMustAgreeProtocol() {
        return mustAgreeProtocol;
    }

    public boolean isOriginalLogicLoadSplash() {
        return isOriginalLogicLoadSplash;
    }

    public boolean isShouldCache() {
        return shouldCache;
    }

    public boolean isShowAppNameInSplashBottom() {
        return showAppNameInSplashBottom;
    }

    public boolean isShowIconInSplashBottom() {
        return showIconInSplashBottom;
    }

    public boolean isSupportTimeoutStarted() {
        return supportTimeoutStarted;
    }

    public void setAutoRetryTimes(int autoRetryTimes) {
        this.autoRetryTimes = autoRetryTimes;
    }

    public void setIntercept(PermissionPredicate intercept) {
        this.intercept = intercept;
    }

    public void setLoadSplashErrorTips(String loadSplashErrorTips) {
        this.loadSplashErrorTips = loadSplashErrorTips;
    }

    public void setLoadSplashTimeout(long loadSplashTimeout) {
        this.loadSplashTimeout = loadSplashTimeout;
    }

    public void setLoadSplashTips(String loadSplashTips) {
        this.loadSplashTips = loadSplashTips;
    }

    public void setMaxTimeout(long maxTimeout) {
        this.maxTimeout = maxTimeout;
    }

    public void setMustAgreeProtocol(boolean mustAgreeProtocol) {
        this.mustAgreeProtocol = mustAgreeProtocol;
    }

    public void setOriginalLogicLoadSplash(boolean originalLogicLoadSplash) {
        isOriginalLogicLoadSplash = originalLogicLoadSplash;
    }

    public void setPhonePermissionTips(String phonePermissionTips) {
        this.phonePermissionTips = phonePermissionTips;
    }

    public void setReloadSplashTips(String reloadSplashTips) {
        this.reloadSplashTips = reloadSplashTips;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public void setShowAppNameInSplashBottom(boolean showAppNameInSplashBottom) {
        this.showAppNameInSplashBottom = showAppNameInSplashBottom;
    }

    /**
     * Unlike the other setters, this one returns the same instance, so only this call can be
     * chained, for example new SplashConfig().setShowIconInSplashBottom(true) yields the
     * configured object.
     */
    public SplashConfig setShowIconInSplashBottom(boolean showIconInSplashBottom) {
        this.showIconInSplashBottom = showIconInSplashBottom;
        return this;
    }

    public void setSplashActivity(Class<? extends Activity> splashActivity) {
        this.splashActivity = splashActivity;
    }

    public void setStoragePermissionTips(String storagePermissionTips) {
        this.storagePermissionTips = storagePermissionTips;
    }

    public void setSupportTimeoutStarted(boolean supportTimeoutStarted) {
        this.supportTimeoutStarted = supportTimeoutStarted;
    }
}
