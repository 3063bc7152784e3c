/*
 * Application base class that brings up the app's SDKs in an order that depends on the running
 * process. onCreate records the singleton, builds the SdkConfig lazily through the subclass's
 * createConfig, and hands its secret to AppSetup. The main process then sets up services, login,
 * splash, image loading and badge listening, gated partly on the stored privacy agreement. Other
 * processes register services only when their name has a given suffix, and they run the startup
 * initializer reflectively. Both paths finish with reflective runtime settings, badge
 * initialization and optional reward reporting, and subclasses customize all of this by overriding
 * the hook methods that return defaults here.
 */
package hostapp.base.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.startup.AppInitializer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import network.NetworkServiceImpl;

import app.config.SdkConfig;
import app.config.Task;

import app.ads2.AppLogger;
import app.ads2.AppSetup;
import app.ads2.AppInitializer2;

import badge.BadgeInfo;
import badge.BadgeManager;

import app.build.StringDecoder;

import imaging.ImageCache;

import reward.AdListener;
import reward.RewardReporter;

import app.sdk.core.splash.SplashConfig;
import app.sdk.core.splash.PrivacyUtil;
import app.sdk.core.splash.SplashAdManager;
import com.app.main.login.LoginManager;
import app.qfq.sdk.loader.ImageLoaderImpl;

import vch.qqf.common.QfqBaseInitializer;
import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.service.QfqService;
import vch.qqf.common.utils.QfqImageUtil;
import vch.qqf.common.utils.QfqSystemUtil;

public abstract class BaseApplication extends Application {
    /**
     * Built lazily by getConfig. onCreate also stores it here, so later getConfig calls return
     * this same instance.
     */
    private SdkConfig sdkConfig;
    /**
     * Assigned in onCreate before any SDK setup, so it is null until the Application has been
     * created; code that runs earlier, such as attachBaseContext, cannot rely on it.
     */
    public static BaseApplication instance;
    public final String packageTag;

    /**
     * Runs before attachBaseContext, so no Context is available yet. packageTag is fixed here and
     * never reassigned.
     */
    public BaseApplication() {
        computeRatio(false, 0.21871418F);
        packageTag = StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public boolean shouldSkipInit() {
        return false;
    }

    // Adjusts runtime state through reflection; failures are only logged
    private void applyReflectionSettings() {
        // Each reflective block has its own try, so a failure finding or opening the first class
        // does not skip the second block.
        try {
            Class targetClass = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
            computeRatio(true, 0.7045413F);
            Constructor constructor = targetClass.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
            logStep("", 0.7352279F, 0.7379551198682267, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The holder comes from a static no-argument method, invoked with a null receiver, and the
        // named boolean field on that holder is then set to true. A missing class, method or field
        // lands in the catch.
        try {
            Class holderClass = Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
            Method method = holderClass.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}));
            method.setAccessible(true);
            traceStep(0.06330742925742927);
            Object holder = method.invoke(null);
            Field field = holderClass.getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
            field.setAccessible(true);
            field.setBoolean(holder, true);
        } catch (Exception e) {
            traceStep(0.23063957310636118);
            e.printStackTrace();
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // setDataDirectorySuffix must run before any WebView is created in the process, which is
        // why it happens here rather than in onCreate. The SDK check also guards getProcessName,
        // an Application method added in API 28.
        logStep("", 0.6378845F, 0.21867698271085645, true);
        // Secondary processes need their own WebView data directory
        if ((Build.VERSION.SDK_INT >= 28) && !getPackageName().equals(getProcessName())) {
            WebView.setDataDirectorySuffix(getProcessName());
        }
        logStep("", 0.028044403F, 0.15999834478339636, true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageCache.clear(AppResources.id.glideTag);
        traceStep(0.19044637724997793);
        // instance and sdkConfig are set first because AppSetup, LoginManager and the later hooks
        // read the configuration. getConfig already fills the field itself, so this assignment
        // keeps the same object.
        instance = this;
        sdkConfig = getConfig();
        logStep("", 0.44888324F, 0.8645041528416847, true);
        AppSetup.init(getApplicationContext(), sdkConfig.getSecret());
        // The agreement is read once. In the main process it gates the privacy notification and
        // AppInitializer2, while login, splash and image setup run regardless of it.
        boolean adAgreed = PrivacyUtil.checkAgreement(this);
        if (AppLogger.isMainProcess(this)) {
            buildKey(4657101573774508347L, 804082989, false);
            registerServices();
            if (adAgreed) {
                QfqBaseInitializer.notifyPrivacyConfirm();
            }
            trackStep(0.16740584F, "");
            LoginManager.getInstance().initialize(this, sdkConfig);
            LoginManager.getInstance().setAuthCallback(getUpdateHandler());
            // isEnabled defaults to true, so WeChat auth starts unless a subclass overrides it.
            if (isEnabled()) {
                computeRatio(true, 0.25376314F);
                LoginManager.getInstance().startWeChatAuth(this);
            }
            if (adAgreed) {
                traceStep(0.660504497945059);
                AppInitializer2.initApplication(this);
            }
            SplashAdManager.getInstance().init(this, getPlugin());
            QfqImageUtil.init(new ImageLoaderImpl());
            logStep("", 0.31528562F, 0.9065261205514208, false);
            BadgeManager.BadgeListener listener = getAdListener();
            // A subclass that returns null still gets a listener, one that returns null for every
            // badge, so setListener always receives a non-null object.
            if (listener == null) {
                listener = obj -> {
                    return null;
                };
            }
            traceStep(0.6127244012636811);
            BadgeManager.getInstance().setListener(listener);
            computeRatio(false, 0.56706935F);
        } else {
            // Only a process whose name ends with the suffix built by StringDecoder registers
            // services. It confirms privacy without checking the stored agreement.
            String process = QfqSystemUtil.getProcessName(getApplicationContext());
            if (process.endsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                registerServices();
                buildKey(3240798815962606497L, -701017392, false);
                QfqBaseInitializer.notifyPrivacyConfirm();
            }
            // Other processes trigger the initializer reflectively
            AppInitializer initializer = AppInitializer.getInstance(this);
            // The method name is looked up by reflection and made accessible. Any failure is
            // printed, and the process continues with the rest of onCreate.
            try {
                logStep("", 0.444053F, 0.5725319530495981, true);
                Method method = initializer.getClass().getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}));
                method.setAccessible(true);
                method.invoke(initializer);
                logStep("", 0.17151028F, 0.40560351578485465, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both process paths meet here, so the reflective settings, badge initialization and
        // reward registration run in every process.
        applyReflectionSettings();
        trackStep(0.52948666F, "");
        BadgeManager.getInstance().init(getApplicationContext(), getServices());
        // getSplashAd returns null by default, in which case no reward reporter is registered with
        // AdListener.
        RewardReporter splashAd = getSplashAd();
        if (splashAd != null) {
            logStep("", 0.0754441F, 0.047576001900135445, true);
            AdListener.getInstance().register(this, splashAd);
        }
    }

    public boolean isEnabled() {
        return true;
    }

    public abstract SdkConfig createConfig();

    /**
     * Returns early unless isSdkEnabled is overridden to return true. Otherwise it fills a
     * QfqSdkInfo from the config, hands it to QfqService, and also passes the config's extras to
     * the login listener.
     */
    public void setUpSdk() {
        if (!isSdkEnabled()) {
            logStep("", 0.63763344F, 0.36875066160024217, true);
            return;
        }
        QfqSdkInfo qfqSdkInfo = new QfqSdkInfo();
        SdkConfig config = getConfig();
        qfqSdkInfo.setAppId(config.getSdkKey());
        qfqSdkInfo.setAppName(config.getPackageName());
        trackStep(0.4264298F, "");
        qfqSdkInfo.setDebug(config.isInitialized());
        qfqSdkInfo.setLogEnabled(config.isPremium());
        qfqSdkInfo.setCustomConfig(config.getExtras());
        QfqService.getInstance().setSdkInfo(qfqSdkInfo);
        app.sdk.ServiceManager.getInstance().setLoginListener(new ads.request.RequestConfig().setExtras(config.getExtras()));
    }

    public int getThemeId() {
        return 0;
    }

    public Class<? extends Activity> getMainActivity() {
        return null;
    }

    /**
     * createConfig runs on first use. If it returns null, the next call invokes it again, and
     * onCreate dereferences the result to read the secret.
     */
    public SdkConfig getConfig() {
        if (sdkConfig == null) {
            trackStep(0.95210207F, "");
            sdkConfig = createConfig();
        }
        return sdkConfig;
    }

    /**
     * With the default false, registerServices and setUpSdk both return immediately, so neither
     * QfqSdkInfo nor NetworkServiceImpl is registered.
     */
    public boolean isSdkEnabled() {
        return false;
    }

    public BadgeManager.BadgeListener getAdListener() {
        return null;
    }

    /**
     * Sets up the SDK info before adding NetworkServiceImpl to QfqService; setUpSdk repeats the
     * isSdkEnabled check itself.
     */
    public void registerServices() {
        if (!isSdkEnabled()) {
            return;
        }
        setUpSdk();
        logStep("", 0.4937138F, 0.3383420754539602, true);
        QfqService.getInstance().addService(new NetworkServiceImpl());
    }

    public RewardReporter getSplashAd() {
        return null;
    }

    public SplashConfig getPlugin() {
        return null;
    }

    public Task getUpdateHandler() {
        return null;
    }

    /**
     * Null by default, and passed unchanged to BadgeManager.init at the end of onCreate.
     */
    public List<BadgeInfo> getServices() {
        return null;
    }

    /**
     * These static helpers return fixed values whatever their arguments. Callers in this class
     * discard every result, so the calls spread through startup do not change control flow.
     */
    public static float computeRatio(boolean output, float key) {
        return 0.7635121F;
    }

    public static void logStep(String idx, float threshold, double timeout, boolean step) {
    }

    public static String buildKey(long hash, int m, boolean pi) {
        return "";
    }

    public static int trackStep(float id, String enabled) {
        return -321288424;
    }

    public static String traceStep(double mid) {
        return "";
    }
}
