package app.startup;

import android.app.Activity;
import android.content.Context;

import app.ads2.AppLogger;
import app.api.ServiceRegistry;
import app.config.SdkConfig;
import app.sdk.core.splash.SplashConfig;
import hostapp.base.core.BaseApplication;

/**
 * Application base of an app that starts with a splash screen. The app supplies its SDK config,
 * splash config and main activity through the hooks below; this class hands them to
 * BaseApplication, registers the app's services before the base start-up and runs initSdk() once
 * it is done.
 */
public abstract class SplashAppBase extends BaseApplication {

    /** Runs in attachBaseContext, before anything else of the app. */
    public void initPlatform() {
    }

    /** Runs at the start of onCreate, before the base start-up. */
    public void initRuntime() {
    }

    public abstract SdkConfig buildSdkConfig();

    /** Runs in the main process after the base start-up (services, login, splash manager). */
    public void initSdk() {
    }

    /** The screen the splash opens when it is done. */
    public abstract Class getMainActivityClass();

    /** The splash settings, or null for the defaults. */
    public SplashConfig getSplashConfig() {
        return null;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        initPlatform();
    }

    @Override
    public void onCreate() {
        initRuntime();
        ServiceRegistry.registerAll(this);
        super.onCreate();
        if (AppLogger.isMainProcess(this)) {
            initSdk();
        }
    }

    @Override
    public SdkConfig createConfig() {
        return buildSdkConfig();
    }

    @Override
    public SplashConfig getPlugin() {
        return getSplashConfig();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<? extends Activity> getMainActivity() {
        return (Class<? extends Activity>) getMainActivityClass();
    }

    @Override
    public boolean isSdkEnabled() {
        return true;
    }
}
