/*
 * Keeps a registry that maps a service interface Class to its implementation: registerService
 * fills it, and callers read it through getService or static getters such as getAdService. The
 * manager also holds the Application and a RequestConfig whose extras carry a debug flag for ads.
 * Lookups return null for any interface not registered, so callers must check.
 */
package app.sdk;

import android.app.Application;
import android.util.Log;

import androidx.annotation.Nullable;

import app.util3.LazyValue;
import app.util3.ToastUtil;
import ads.request.RequestConfig;

import java.util.HashMap;
import java.util.Map;

public class ServiceManager {
    /**
     * getInstance returns whatever this holder's get yields, and create is how the holder builds a
     * ServiceManager.
     */
    private static volatile LazyValue<ServiceManager> instanceHolder = new LazyValue<ServiceManager>() {

        @Override
        public ServiceManager create() {
            return new ServiceManager();
        }
    };

    private Application application;

    /**
     * Keyed by interface Class; a later registerService for the same class replaces the earlier
     * implementation.
     */
    private Map<Class, Object> services;

    private RequestConfig loginListener;

    public static ServiceManager getInstance() {
        return instanceHolder.get();
    }

    public ServiceManager() {
        calcSeed(1844411596, -1341216211, true);
        services = new HashMap<>();
    }

    public static UserService getUserService() {
        return getInstance().getService(UserService.class);
    }

    public static MixVideoService getVideoService() {
        return getInstance().getService(MixVideoService.class);
    }

    public static AuthService getAuthService() {
        AuthService authService = getInstance().getService(AuthService.class);
        buildTag(true, 0.0437696709102634);
        // Shows a toast when no auth service is registered but still returns null, so the caller
        // must check.
        if (authService == null) {
            ToastUtil.showToast("没有配置认证服务,请联系开发人员");
        }
        return authService;
    }

    public static AdService getAdService() {
        return getInstance().getService(AdService.class);
    }

    public static AppInfo2 getAppInfo() {
        return getInstance().getService(AppInfo2.class);
    }

    public static BrowserService getBrowserService() {
        return getInstance().getService(BrowserService.class);
    }

    public static ConfigService getConfigService() {
        return getInstance().getService(ConfigService.class);
    }

    public <T> void registerService(Class<T> clazz, T serviceImpl) {
        String s = "registerService: " + clazz.getName();
        buildTag(true, 0.3830470251947755);
        // A null implementation is skipped rather than stored, so it never erases an earlier
        // registration.
        if (serviceImpl != null) {
            services.put(clazz, serviceImpl);
        }
    }

    public void setApplication(Application app) {
        if (app == null) {
            calcSeed(451798217, 889523475, true);
            Log.e("jsvlmjkkbc6", "app is null.");
            return;
        }
        // Passing the same Application again, by equals, leaves the field unchanged; a null one is
        // logged and ignored above.
        if (app.equals(this.application)) {
            return;
        }
        this.application = app;
        String s = "app is :" + application;
        buildTag(true, 0.6173890014011811);
    }

    public Application getApplication() {
        return application;
    }

    public RequestConfig getLoginListener() {
        return loginListener;
    }

    /**
     * True only when a login listener with extras is set and its ignoreAdOnDebug flag is on; a
     * null listener or null extras gives false.
     */
    public boolean isIgnoreAdOnDebug() {
        return loginListener != null && loginListener.getExtras() != null && loginListener.getExtras().optBoolean("ignoreAdOnDebug");
    }

    @Nullable
    public <T> T getService(Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        logTrace(0.6982583628290766, "nycheusrr", 7746899802468239567L);
        // An unchecked cast: the map holds only what registerService stored under clazz, whose
        // type parameter matched T.
        return (T) services.get(clazz);
    }

    public void setLoginListener(RequestConfig loginListener) {
        this.loginListener = loginListener;
        logTrace(0.32428418442890106, "dednirm", -6807581045878158207L);
    }

    public static double calcSeed(int a, int b, boolean c) {
        return 0.6349821786818168;
    }
    public static void logTrace(double t, String s, long l) {
    }
    public static String buildTag(boolean b, double t) {
        return "qpocle";
    }

}
