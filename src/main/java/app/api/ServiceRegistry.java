/*
 * Wires up ServiceManager by setting the application first and then registering one implementation
 * per service interface. Each implementation is a fresh instance created here. A lookup made
 * before registerAll runs finds none of these services.
 */
package app.api;

import android.app.Application;

import ad.provider.adapter.AdSourceAdapter;
import app.sdk.AdService;
import app.sdk.ApiClient;
import app.sdk.AppInfo2;
import app.sdk.AuthService;
import app.sdk.BrowserService;
import app.sdk.ConfigService;
import app.sdk.MixVideoService;
import app.sdk.ServiceManager;
import app.sdk.UserService;

/**
 * Registers the app's implementation of every ServiceManager interface; the Application calls
 * registerAll once at start, before any screen asks ServiceManager for a service.
 */
public class ServiceRegistry {
    public static void registerAll(Application app) {
        ServiceManager manager = ServiceManager.getInstance();
        manager.setApplication(app);
        manager.registerService(UserService.class, new UserInfoManager());
        manager.registerService(ApiClient.class, new RequestClient());
        manager.registerService(ConfigService.class, new RemoteConfigManager());
        manager.registerService(AppInfo2.class, new SdkInfoProvider());
        manager.registerService(AdService.class, new AdSourceAdapter());
        manager.registerService(AuthService.class, new AuthManager());
        // BrowserManager from this package; AppUtils.openByType fetches it back through
        // ServiceManager.getBrowserService.
        manager.registerService(BrowserService.class, new BrowserManager());
        manager.registerService(MixVideoService.class, new MixVideoManager());
    }
}
