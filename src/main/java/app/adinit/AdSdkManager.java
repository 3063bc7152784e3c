/*
 * Starts several ad SDKs through one process-wide singleton. init does one-time setup of storage,
 * tracking and the loading-view factory, queues the caller's InitCallback and asks OaidCache for
 * an OAID. That OAID callback sets up AdInitializer and Analytics and then calls registerDevice,
 * whose server reply supplies the AdConfigModel. With a model stored, startInit brings up the
 * platform, media and HiAd SDKs, and results are posted to the main thread, where each queued
 * callback is called once and then removed. The ft and aft flags gate much of this and count only
 * when the signature check in isConfigValid passes; every registration reply also leads to one
 * launch-popup request.
 */
package app.adinit;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.IHiAd;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.verify.view.LoadingViewFactory;
import sdk.ads.core.base.lifecycle.ActivityTracker;
import ads.reward.popwindow.AnnouncementActivity;
import ad.config.AdConfigBean;
import ad.config.AdSlotInfo;
import ad.config.ChannelSplashInfo;
import ad.config.UserInfoWrapper;
import ad.config.report.DeviceInfoReport;

import org.json.JSONObject;

import app.build.StringDecoder;

import androidx.annotation.NonNull;

import app.ads.AdError2;

import app.ads3.AdPositionChecker;

import app.ads4.AdInitializer;
import app.ads4.GuideManager;

import media.MediaRequest;

import app.callback.MediaManager;
import app.callback.StatusListener;

import app.bridge.Analytics;

import app.device2.AdCacheManager;
import app.device2.AdSelector;
import app.device2.AnalyticsReporter;
import app.device2.AppUtils;
import app.device2.DeviceInfoCollector;
import app.device2.JsonUtils;
import app.device2.OaidCache;
import app.device2.PackageInfoHelper;
import device.SettingsWriter;

import net.ApiCallback;
import net.ApiClient;

import adinit.InitRegistry;

import tracking.AdTracker;

import adsdk.AdSdk;
import adsdk.InitCallback;
import adsdk.UserSession;

/**
 * 广告SDK管理器（单例）。
 * 负责所有广告SDK的初始化、配置管理和平台适配。
 */
public class AdSdkManager {

    private static final String KEY_NAME = StringDecoder.decryptString(
            new byte[]{},
            new byte[]{});
    /**
     * Boolean MMKV key that persists across launches; once true, registerListener refreshes its
     * checker at once and reportEvent sends nothing.
     */
    private static final String KEY_INITIALIZED = StringDecoder.decryptString(
            new byte[]{},
            new byte[]{});

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile AdSdkManager instance = null;

    /**
     * Callbacks waiting for the next init result; notifyCallbacks empties the list, so each
     * registration gets at most one answer.
     */
    private final List<InitCallback> callbacks = new ArrayList<>();
    /**
     * Bound to the main looper so dispatchResult always delivers results on the UI thread.
     */
    private final Handler handler;
    private Application application;
    /**
     * Caller-supplied session read by many getters; initAdvertising and registerDevice dereference
     * it directly, so init must have been given a non-null config before the OAID chain runs.
     */
    public UserSession sdkConfig;
    /**
     * Set only through setSplashModel; getModelId and getExtToken read from it.
     */
    private UserInfoWrapper splashModel;
    /**
     * Model from an accepted registration reply; null until then. Whether it is present decides if
     * registerAndInit starts the SDKs or fetches the OAID first.
     */
    private AdConfigBean.AdConfigModel adConfig;
    /**
     * Raw registration reply kept so matchField can pull fields from it by regex.
     */
    private String configJson;
    /**
     * Created in initOnce, and obtainOaid uses it, so initOnce must run before any path that
     * reaches obtainOaid.
     */
    private OaidCache oaidHelper;
    /**
     * Filled lazily by getOaid from AppUtils.getOrCreateDeviceId, apart from the value held in
     * OaidCache.
     */
    private String oaidValue;
    /**
     * Set at the end of initOnce and guards only that one-time setup, not the rest of init.
     */
    private boolean initialized;
    /**
     * Makes requestLaunchActivity send its request at most once per instance.
     */
    private boolean requested;
    /**
     * Set only when initHuawei actually configures HiAd; getChannelInfo returns null until then.
     */
    private boolean huaweiReady;
    /**
     * Set only when initMediaSdk starts a media load; getMediaInfo returns null until then.
     */
    private boolean mediaReady;

    /**
     * Checker kept by registerListener until reportEvent sends its event, then cleared.
     */
    private AdPositionChecker initListener;
    /**
     * Replaced on every init call, not just the first one.
     */
    private AdLoader2 adLoader;

    public AdSdkManager() {
        super();
        handler = new Handler(Looper.getMainLooper());
        initialized = false;
        requested = false;
    }

    /** 获取单例实例（双重检查锁定） */
    public static AdSdkManager getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AdSdkManager.class) {
                if (instance == null) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化广告SDK（从入口调用）。
     * @param application Application实例
     * @param config 用户/设备配置
     * @param callback 初始化结果回调
     */
    public void init(Application application, UserSession config, InitCallback callback) {
        // Created before the initialized check, so a second init call gets a fresh loader while
        // the stored application and config stay from the first call.
        adLoader = new AdLoader2(application);
        if (!initialized) {
            initOnce(application, config);
        }

        // The callback is queued before the OAID chain starts, so the result that chain produces
        // can reach it.
        addCallback(callback);
        // Every init call requests an OAID again, which reruns analytics setup, device
        // registration and SDK start-up.
        obtainOaid();
    }

    /** 一次性初始化 */
    public void initOnce(Application application, UserSession config) {
        // 防止多次初始化
        if (initialized) {
            return;
        }

        this.application = application;
        this.sdkConfig = config;
        oaidHelper = new OaidCache();

        // 初始化MMKV存储
        MMKV.initialize(application);
        // 初始化广告追踪跟踪器
        AdTracker.getInstance().init(this.application);

        // 注册LoadingViewFactory
        InitRegistry.register(new LoadingViewFactory());

        // Set last, so if an earlier step throws, the next call retries the whole setup.
        initialized = true;
    }

    /** 注册初始化回调 */
    public void registerAndInit(InitCallback callback) {
        // Duplicates are skipped so a single result does not tell the same callback twice.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }

        // 已有配置时直接初始化，否则先获取OAID
        if (getInstance().getAdConfig() != null) {
            // With a config already loaded, the SDKs start straight away, and startInit runs again
            // each time this branch is taken.
            startInit();
        } else {
            // Without a config, the OAID chain ends in registerDevice, and a successful reply
            // there reaches startInit through kickInit.
            obtainOaid();
        }
    }

    /** 添加回调（线程安全） */
    private synchronized void addCallback(InitCallback callback) {
        // Null callbacks are dropped so notifyCallbacks never calls into null.
        if (callback == null) {
            return;
        }

        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /** 在主线程通知所有回调结果 */
    private synchronized void dispatchResult(boolean success, int errorCode, String message) {
        // The lock covers only the post; the callback list is walked later, on the main thread, by
        // notifyCallbacks.
        handler.post(() -> notifyCallbacks(success, errorCode, message));
    }

    /** 获取OAID */
    private void obtainOaid() {
        // The OAID handed back here is not what is registered; registerDevice later reads the
        // value through getCachedOaid.
        oaidHelper.requestOaid(application, oaid -> initAdvertising(oaid));
    }

    /**
     * OAID获取完成后初始化统计模块，
     * 完成后继续广告SDK初始化。
     */
    private void initAdvertising(String oaid) {
        // Order is AdInitializer.init, then Analytics.init, whose completion callback continues to
        // initAdSdkAsync.
        AdInitializer.init(application);
        // Login state and session key come from sdkConfig, so a null config throws here.
        Analytics.init(application, sdkConfig.isLoggedIn(), sdkConfig.getSessionKey(),
                () -> initAdSdkAsync());
    }

    /** 就绪后继续初始化 */
    private void initAdSdkAsync() {
        // Device registration waits until AdInitializer reports it is ready.
        AdInitializer.whenReady(() -> initSdkWithOaid());
    }

    /**
     * 使用缓存的OAID注册设备，并绑定账户。
     */
    private void initSdkWithOaid() {
        // This can pass null when OaidCache holds no value; registerDevice then leaves the OAID
        // out of the report.
        registerDevice(getCachedOaid());
        AdSdk.getBidder().bindAccount(application, null);
    }

    /** 启动完整的SDK初始化流程 */
    private void startInit() {
        // On API level 25 or lower, on devices AppUtils flags as special, start-up is reported as
        // a success and skipped unless the signed ft flag is on. For example, API 24 on such a
        // device with ft off dispatches success with code 0 and loads nothing.
        if (AppUtils.getSdkVersion() <= 25 && AppUtils.isSpecialDevice()) {
            if (!isFtEnabled()) {
                dispatchResult(true, 0, null);
                return;
            }
        }

        // Without a valid signed aft flag, GlobalSetting is told not to collect app install
        // status.
        if (!isAftEnabled()) {
            GlobalSetting.setEnableCollectAppInstallStatus(false);
        }

        // The three SDK paths run in sequence. Only initPlatformSdk reports a result to the
        // callbacks; the media and HiAd paths never do.
        initPlatformSdk();
        initMediaSdk();
        initHuawei();
    }

    /** 初始化平台SDK（ANYTHINK） */
    private void initPlatformSdk() {
        AdConfigBean.AdConfigModel adConfig = getAdConfig();
        // Reports failure with code -1 when no server config has been stored yet.
        if (adConfig == null) {
            dispatchResult(false, -1,
                    StringDecoder.decryptString(
                            new byte[]{},
                            new byte[]{}));
            return;
        }

        List<AdConfigBean.PlatformBean> platform = adConfig.getPlatform();
        // A missing or empty platform list counts as success, with nothing to load.
        if (platform != null && !platform.isEmpty()) {
            for (AdConfigBean.PlatformBean bean : platform) {
                // The first entry whose channel equals either of two decoded names initializes
                // ATSDK; the break means later matching entries are ignored.
                if (StringDecoder.decryptString(
                        new byte[]{},
                        new byte[]{}).equals(bean.getChannel())
                        || StringDecoder.decryptString(
                        new byte[]{},
                        new byte[]{}).equals(bean.getChannel())) {
                    initAnyThinkSdk(adConfig, bean.getId(), bean.getAppKey());
                    break;
                }
            }

            // Picks another channel through AdSelector, keyed by a decoded name, and loads through
            // AdLoader2 even when no platform entry matched.
            String randomOtherChannel = AdSelector.getRandomOtherChannel(
                    StringDecoder.decryptString(
                            new byte[]{},
                            new byte[]{}));
            // Passes the session nickname and the collection flag; whatever the loader reports is
            // the result the queued callbacks receive.
            adLoader.loadAd(sdkConfig.getNickname(), randomOtherChannel, isCollectionAllowed(),
                    new AdLoader2.InteractionAdListener() {
                        @Override
                        public void onFailed(int errorCode, String message) {
                            // A failure is forwarded with the loader's own code and message.
                            notifyResult(AdSdkManager.this, false, errorCode, message);
                        }

                        @Override
                        public void onSuccess() {
                            notifyResult(AdSdkManager.this, true, 0, null);
                        }
                    });
        } else {
            dispatchResult(true, 0, null);
        }
    }

    /** 使用ANYTHINK App ID和App Key初始化ANYTHINK广告SDK */
    private void initAnyThinkSdk(AdConfigBean.AdConfigModel config, String appId, String appKey) {
        try {
            // Non-empty dimension values are copied into a custom map for ATSDK. Empty values are
            // dropped, and if none remain, initCustomMap is not called.
            Map<String, String> dimension = config.getDimension();
            if (dimension != null && !dimension.isEmpty()) {
                Map<String, Object> customMap = new HashMap<>();
                for (Map.Entry<String, String> entry : dimension.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getValue())) {
                        customMap.put(entry.getKey(), entry.getValue());
                    }
                }

                if (customMap.size() > 0) {
                    ATSDK.initCustomMap(customMap);
                }
            }
        } catch (Exception ignored) {
        }

        // Runs even if the custom-map step threw, since those exceptions are ignored. ATSDK is
        // then told which device info not to upload, checks its integration and is initialized
        // with the matched id and key.
        ATSDK.deniedUploadDeviceInfo(StringDecoder.decryptString(
                new byte[]{},
                new byte[]{}));
        ATSDK.integrationChecking(application);
        ATSDK.init(application, appId, appKey);
    }

    /** 初始化媒体广告SDK */
    private void initMediaSdk() {
        // Needs a session with an account; without one it returns and reports nothing.
        if (sdkConfig == null) {
            return;
        }

        AdSlotInfo account = sdkConfig.getAccount();
        if (account == null) {
            return;
        }

        String channel = account.getChannel();
        String mediaId = account.getMediaId();
        // Proceeds only when the manufacturer matches a decoded name (case-insensitive), the
        // account channel equals getChannel(), and a media id is present.
        if (StringDecoder.decryptString(
                new byte[]{},
                new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER)
                && TextUtils.equals(channel, getChannel())
                && !TextUtils.isEmpty(mediaId)) {

            // A valid signed ft flag stops the media load and leaves mediaReady false.
            if (isFtEnabled()) {
                return;
            }
            // Set before loading starts, so getMediaInfo returns the account even if the load
            // later fails.
            mediaReady = true;
            MediaRequest mediaRequest = new MediaRequest.Builder()
                    .setMediaId(account.getMediaId())
                    .setAutoPlay(true)
                    .build();
            // Neither listener method forwards the load outcome to the init callbacks.
            MediaManager.getInstance().loadMedia(application, mediaRequest, new StatusListener() {
                @Override
                public void setResultListener(@NonNull AdError2 error) {
                    String adsdk = StringDecoder.decryptString(
                            new byte[]{},
                            new byte[]{});
                    String mediaResult = StringDecoder.decryptString(
                            new byte[]{},
                            new byte[]{}) + error;
                }

                @Override
                public void onFinished() {
                    String adsdk = StringDecoder.decryptString(
                            new byte[]{},
                            new byte[]{});
                    String mediaResult = StringDecoder.decryptString(
                            new byte[]{},
                            new byte[]{});
                }
            });
        }
    }

    /** 初始化华为广告SDK */
    private void initHuawei() {
        if (sdkConfig == null) {
            return;
        }

        // HiAd is set up only when the session's ChannelSplashInfo channel matches getChannel()
        // and the manufacturer matches a decoded name.
        ChannelSplashInfo channelInfo = sdkConfig.getConfig();
        if (channelInfo == null) {
            return;
        }

        String channel = channelInfo.getChannel();
        if (StringDecoder.decryptString(
                new byte[]{},
                new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER)
                && TextUtils.equals(channel, getChannel())) {

            // A valid signed ft flag skips HiAd and leaves huaweiReady false, so getChannelInfo
            // keeps returning null.
            if (isFtEnabled()) {
                return;
            }
            huaweiReady = true;
            // Configures the HiAd instance for this application: logging at level 4, install
            // notification, activation style and user info.
            IHiAd hiAd = HiAd.getInstance(application);

            hiAd.initLog(true, 4);
            hiAd.setAppInstalledNotify(false);
            hiAd.setAppInstalledNotify(true);
            hiAd.setAppActivateStyle(1);
            hiAd.setAppActivateStyle(2);
            hiAd.enableUserInfo(true);
        }
    }

    /** 向服务器注册设备（设备注册） */
    public void registerDevice(String oaid) {
        // The report carries the session extras and, when one is present, the OAID.
        DeviceInfoReport request = new DeviceInfoReport();
        request.setExt(sdkConfig.getExtras());
        if (!AppUtils.isNullOrEmpty(oaid)) {
            request.setOaid(oaid);
        }
        // 注册Activity监听
        ActivityTracker.getInstance().register(application);
        // ActivityTracker is registered before the request is sent, so tracking starts whatever
        // the reply is.
        ApiClient.getInstance().submitReport(request, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                // A reply counts as success only if it parses, has a model and has status 0.
                AdConfigBean adConfigBean = JsonUtils.fromJson(response, AdConfigBean.class);

                if (adConfigBean != null && adConfigBean.getModel() != null && adConfigBean.getStatus() == 0) {
                    // 成功：保存配置并启动广告初始化
                    setConfigJson(AdSdkManager.this, response);
                    // The reply JSON is stored before the model, so regex lookups and getAdConfig
                    // both see the new reply by the time startInit runs.
                    setAdConfig(AdSdkManager.this, adConfigBean.getModel());
                    // turn and adTurn are saved through SettingsWriter, and the raw reply is saved
                    // into MMKV, each under a decoded key.
                    SettingsWriter.saveInt(getApplication(AdSdkManager.this),
                            StringDecoder.decryptString(new byte[]{}, new byte[]{}),
                            adConfigBean.getModel().getTurn());
                    SettingsWriter.saveInt(getApplication(AdSdkManager.this),
                            StringDecoder.decryptString(new byte[]{},
                                    new byte[]{}),
                            adConfigBean.getModel().getAdTurn());
                    MMKV.defaultMMKV().encode(StringDecoder.decryptString(new byte[]{},
                            new byte[]{}), response);

                    // AdCacheManager gets the model before the SDKs are started.
                    AdCacheManager.saveModel(adConfigBean.getModel());
                    // Starts the platform, media and HiAd SDKs now that a model exists.
                    kickInit(AdSdkManager.this);

                    Analytics.trackInstall();
                    GuideManager.getInstance().showGuideDelayed(getApplication(AdSdkManager.this));

                    // 上报启动信息
                    onConfigReady(AdSdkManager.this);
                } else {
                    // 失败：记录错误
                    try {
                        // On rejection, an error record holding the raw reply goes to ApiClient; a
                        // JSON exception here is ignored so the callbacks are still told.
                        JSONObject extra = new JSONObject();
                        extra.put(StringDecoder.decryptString(new byte[]{},
                                new byte[]{}), StringDecoder.decryptString(
                                new byte[]{},
                                new byte[]{}));
                        extra.put(StringDecoder.decryptString(new byte[]{},
                                new byte[]{}), response);
                        ApiClient.getInstance().logError(StringDecoder.decryptString(
                                new byte[]{},
                                new byte[]{}), extra);
                    } catch (Exception ignored) {
                    }
                    // Callbacks receive code -1 with a decoded message, and registration is not
                    // retried.
                    notifyResult(AdSdkManager.this, false, -1,
                            StringDecoder.decryptString(
                                    new byte[]{},
                                    new byte[]{}));
                    Log.e(StringDecoder.decryptString(new byte[]{}, new byte[]{}),
                            StringDecoder.decryptString(new byte[]{}, new byte[]{}) + response);
                }
                // Runs after both branches, so the launch-popup request is made whether or not the
                // config was accepted.
                triggerLaunch(AdSdkManager.this);
            }

            @Override
            public void onError(int code, String message, String url) {
                // Falls back to the request URL when the error has no message.
                String errMsg = TextUtils.isEmpty(message) ? url : message;
                try {
                    JSONObject extra = new JSONObject();
                    extra.put(StringDecoder.decryptString(
                            new byte[]{},
                            new byte[]{}), code);
                    extra.put(StringDecoder.decryptString(
                            new byte[]{},
                            new byte[]{}), StringDecoder.decryptString(
                            new byte[]{},
                            new byte[]{}) + errMsg);
                    ApiClient.getInstance().logError(StringDecoder.decryptString(
                            new byte[]{},
                            new byte[]{}), extra);
                } catch (Exception ignored) {
                }

                Log.e(StringDecoder.decryptString(new byte[]{}, new byte[]{}),
                        StringDecoder.decryptString(new byte[]{}, new byte[]{}) + errMsg);
                // A network failure also reports -1 and still requests the popup through
                // triggerLaunch.
                notifyResult(AdSdkManager.this, false, -1, errMsg);
                triggerLaunch(AdSdkManager.this);
            }
        });
    }

    /**
     * 配置加载完成后调用，上报启动信息。
     */
    public static void onConfigReady(AdSdkManager manager) {
        manager.reportLaunchInfo();
    }

    /** FT与AFT未同时开启时上报设备与配置信息 */
    private void reportLaunchInfo() {
        // Nothing is reported before a config exists.
        AdConfigBean.AdConfigModel model = adConfig;
        if (model != null) {
            int turn = model.getTurn();
            int adTurn = adConfig.getAdTurn();
            boolean ftEnabled = isFtEnabled();
            boolean aftEnabled = isAftEnabled();
            // The launch report is skipped only when both signed flags are on; ft on with aft off
            // still reports.
            if (!ftEnabled || !aftEnabled) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), turn);
                    jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), adTurn);
                    jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), ftEnabled);
                    jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), aftEnabled);
                    // Two fields pulled from the raw reply by regex; each is null when its pattern
                    // does not match.
                    jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), extractSecondaryField());
                    jsonObject.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), extractPrimaryField());
                } catch (Throwable e) {
                }
                // Helpers add device, analytics and install details to the same object before it
                // is tracked. A failed put above keeps the keys already added, and the report
                // still goes out.
                Context context = getInstance().getContext();
                AppUtils.putDeviceInfo(context, jsonObject);
                AnalyticsReporter.reportDeviceInfo(context, jsonObject);
                PackageInfoHelper.fillInstallInfo(context, jsonObject);
                Analytics.track(StringDecoder.decryptString(new byte[]{}, new byte[]{}), jsonObject);
            }
        }
    }

    /**
     * 请求弹窗数据并启动弹窗页面。
     * 仅执行一次（requested标志）。
     */
    private void requestLaunchActivity() {
        if (requested) {
            return;
        }
        // The flag is set before the request, so a failed or empty reply is never retried.
        requested = true;

        ApiClient.getInstance().requestConfig(new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    // optJSONObject returns null when the nested object is missing, and then no
                    // activity is started.
                    JSONObject adDataObj = new JSONObject(response).optJSONObject(
                            StringDecoder.decryptString(new byte[]{55, 70, 62, 76, 54},
                                    new byte[]{}));
                    if (adDataObj != null) {
                        // getInt and getString throw when their keys are absent; the catch below
                        // swallows that, and no activity starts.
                        int showType = adDataObj.getInt(
                                StringDecoder.decryptString(new byte[]{},
                                        new byte[]{}));
                        String url = adDataObj.getString(
                                StringDecoder.decryptString(new byte[]{},
                                        new byte[]{}));
                        // Started from the application context, which is why
                        // FLAG_ACTIVITY_NEW_TASK is added.
                        Intent intent = new Intent(getApplication(AdSdkManager.this), AnnouncementActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.putExtra(
                                StringDecoder.decryptString(new byte[]{},
                                        new byte[]{}), url);
                        // Any non-zero show type is passed as true.
                        intent.putExtra(
                                StringDecoder.decryptString(new byte[]{},
                                        new byte[]{}), showType != 0);
                        getApplication(AdSdkManager.this).startActivity(intent);
                    }
                } catch (Throwable ignored) {
                }
            }

            @Override
            public void onError(int code, String message, String url) {
            }
        });
    }

    /** 检查广告配置是否有效（签名校验） */
    public boolean isConfigValid() {
        // md5 of session key, app id, channel, ft and aft concatenated must equal ftSign. Nulls
        // become the text "null" in the concatenation; e.g. token "k", app id 7, channel "c", ft
        // "01", aft "00" hash the string "k7c0100".
        if (adConfig != null) {
            String ft = adConfig.getFt();
            String aft = adConfig.getAft();
            String ftSign = adConfig.getFtSign();
            String hashInput = getSessionKey() + adConfig.getAppId() + adConfig.getChannel() + ft + aft;
            String expectedSign = DeviceInfoCollector.md5Hex(hashInput);
            // An empty hash never matches, so the result is false whenever md5Hex returns empty.
            return !TextUtils.isEmpty(expectedSign) && expectedSign.equals(ftSign);
        }
        return false;
    }

    /** 判断是否允许数据收集 */
    public boolean isCollectionAllowed() {
        // Collection follows login state; with no session it defaults to true.
        if (sdkConfig != null) {
            return sdkConfig.isLoggedIn();
        }
        return true;
    }

    /** 获取渠道 */
    public String getChannel() {
        // Falls back to the session user id, and is null when both are missing.
        if (adConfig != null && !AppUtils.isNullOrEmpty(adConfig.getChannel())) {
            return adConfig.getChannel();
        }
        return getPrimaryId();
    }

    /** 从配置获取主要ID */
    public String getPrimaryId() {
        if (sdkConfig != null && !AppUtils.isNullOrEmpty(sdkConfig.getUserId())) {
            return sdkConfig.getUserId();
        }
        return null;
    }

    /** 获取用户会话密钥 */
    public String getSessionKey() {
        if (sdkConfig != null && !AppUtils.isNullOrEmpty(sdkConfig.getToken())) {
            return sdkConfig.getToken();
        }
        return null;
    }

    /** 获取应用密钥 */
    public String getAppKey() {
        if (sdkConfig != null && !AppUtils.isNullOrEmpty(sdkConfig.getNickname())) {
            return sdkConfig.getNickname();
        }
        return null;
    }

    /** 获取模型ID */
    public String getModelId() {
        // Assumes splashModel.getModel() is non-null whenever splashModel is set.
        if (splashModel != null && !AppUtils.isNullOrEmpty(splashModel.getModel().getId())) {
            return splashModel.getModel().getId();
        }
        return null;
    }

    /** 获取应用ID */
    public String getAppIdString() {
        // An app id of zero or less falls back to getDeviceToken, which returns the session's
        // getSessionKey value.
        if (adConfig != null && adConfig.getAppId() > 0) {
            return adConfig.getAppId() + "";
        }
        return getDeviceToken();
    }

    /** 获取设备令牌 */
    public String getDeviceToken() {
        if (sdkConfig != null && !AppUtils.isNullOrEmpty(sdkConfig.getSessionKey())) {
            return sdkConfig.getSessionKey();
        }
        return null;
    }

    /**
     * 获取扩展标识。
     */
    public String getExtToken() {
        if (splashModel != null && splashModel.getExt() != null && !AppUtils.isNullOrEmpty(splashModel.getExt().getToken())) {
            return splashModel.getExt().getToken();
        }
        return null;
    }

    // ===== 访问器方法 =====

    public String getOaid() {
        // Computed only while empty; with no application, or when the call throws, the current
        // value is returned unchanged.
        if (AppUtils.isNullOrEmpty(oaidValue)) {
            try {
                if (application != null) {
                    synchronized (this) {
                        oaidValue = AppUtils.getOrCreateDeviceId(application);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return oaidValue;
    }

    public String getCachedOaid() {
        if (oaidHelper != null) {
            return oaidHelper.getOaid();
        }
        return null;
    }

    public ChannelSplashInfo getChannelInfo() {
        // Gives the session's channel info only after initHuawei has actually configured HiAd.
        if (huaweiReady) {
            return sdkConfig != null ? sdkConfig.getConfig() : null;
        }
        return null;
    }

    public AdSlotInfo getMediaInfo() {
        if (mediaReady) {
            return sdkConfig != null ? sdkConfig.getAccount() : null;
        }
        return null;
    }

    public UserInfoWrapper getSplashModel() {
        return splashModel;
    }

    public void setSplashModel(UserInfoWrapper info) {
        splashModel = info;
    }

    public void setSdkConfig(UserSession session) {
        sdkConfig = session;
    }

    public Context getContext() {
        return application;
    }

    public AdConfigBean.AdConfigModel getAdConfig() {
        return adConfig;
    }

    /**
     * False unless isConfigValid passes; otherwise read from the second character of the ft
     * string.
     */
    public boolean isFtEnabled() {
        if (isConfigValid()) {
            return parseFtFlag(adConfig.getFt());
        }
        return false;
    }

    public boolean isAftEnabled() {
        if (isConfigValid()) {
            return parseAftFlag(adConfig.getAft());
        }
        return false;
    }

    /** 解析FT标志（第2个字符为'1'） */
    private boolean parseFtFlag(String flagString) {
        // Needs at least two characters: "01" gives true, while "1" or "10" gives false.
        if (!TextUtils.isEmpty(flagString) && flagString.length() >= 2) {
            return flagString.charAt(1) == '1';
        }
        return false;
    }

    /** 解析AFT标志（第2个字符为'1'） */
    private boolean parseAftFlag(String flagString) {
        // Same rule as parseFtFlag, applied to the aft string.
        if (!TextUtils.isEmpty(flagString) && flagString.length() >= 2) {
            return flagString.charAt(1) == '1';
        }
        return false;
    }

    // ===== JSON字段提取 =====

    /** 通过正则表达式从配置JSON中提取字段 */
    public String extractPrimaryField() {
        // Looks up a decoded field name in the stored reply; null before any reply has been
        // stored.
        return matchField(
                StringDecoder.decryptString(
                        new byte[]{},
                        new byte[]{}), configJson);
    }

    /** 通过正则表达式从配置JSON中提取字段 */
    public String extractSecondaryField() {
        return matchField(
                StringDecoder.decryptString(
                        new byte[]{},
                        new byte[]{}),
                configJson);
    }

    /** 从JSON字符串中匹配字段 */
    private String matchField(String fieldName, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            // The pattern is a decoded prefix, the field name and a decoded suffix, and group 1 of
            // the first match is returned.
            String pattern = StringDecoder.decryptString(
                    new byte[]{}, new byte[]{})
                    + fieldName
                    + StringDecoder.decryptString(new byte[]{}, new byte[]{});
            Pattern regex = Pattern.compile(pattern);
            Matcher matcher = regex.matcher(json);
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (Throwable ignored) {
        }
        // Returns null on empty input, no match, or any error while compiling or matching the
        // pattern.
        return null;
    }

    // ===== 回调分发 =====

    /** 通知所有注册的回调（成功或失败） */
    private void notifyCallbacks(boolean success, int errorCode, String message) {
        // Runs on the main thread through dispatchResult. Every queued callback gets the same
        // result and is removed, so a later result reaches only callbacks added after this one.
        if (callbacks.size() > 0) {
            for (Iterator<InitCallback> it = callbacks.iterator(); it.hasNext(); ) {
                InitCallback callback = it.next();
                if (success) {
                    callback.onInitSuccess();
                } else {
                    callback.onInitFail(errorCode, message);
                }
                // Removing through the iterator avoids ConcurrentModificationException while the
                // list is drained.
                it.remove();
            }
        }
    }

    public static void triggerLaunch(AdSdkManager manager) {
        manager.requestLaunchActivity();
    }

    /**
     * These static helpers let the anonymous callbacks set private state on the manager passed in.
     */
    public static String setConfigJson(AdSdkManager manager, String json) {
        manager.configJson = json;
        return json;
    }

    public static AdConfigBean.AdConfigModel setAdConfig(AdSdkManager manager,
                                                         AdConfigBean.AdConfigModel model) {
        manager.adConfig = model;
        return model;
    }

    public static void kickInit(AdSdkManager manager) {
        manager.startInit();
    }

    public static Application getApplication(AdSdkManager manager) {
        return manager.application;
    }

    public static void notifyResult(AdSdkManager manager, boolean success,
                                    int errorCode, String message) {
        manager.dispatchResult(success, errorCode, message);
    }

    public int getSdkVersion() {
        // Fixed version number reported by this manager.
        return 4036;
    }

    public String getSdkName() {
        return StringDecoder.decryptString(
                new byte[]{},
                new byte[]{});
    }

    public static float markStep(String a, int b, boolean c) {
        // Returns a fixed constant whatever the arguments.
        return 0.03709072F;
    }

    public java.lang.String getConfigJson() {
        return configJson;
    }

    public TTAdManager getAdManager() {
        // Delegates to TTAdSdk's global manager; this class does not initialize that SDK itself.
        return TTAdSdk.getAdManager();
    }

    public void registerListener(AdPositionChecker checker) {
        // Before the one-time event is recorded, the checker is kept for reportEvent; afterwards
        // it is refreshed at once and not stored.
        if (!MMKV.defaultMMKV().decodeBool(KEY_INITIALIZED)) {
            markStep("", -280635245, false);
            this.initListener = checker;
        } else {
            markStep("", 1307471143, true);
            if (checker != null)
                checker.refresh();
        }
    }

    public void reportEvent(String token, int position) {
        // Requires a config and a stored checker whose token matches. Because the MMKV flag
        // persists, the event is sent at most once across launches.
        if (this.adConfig != null && this.initListener != null && this.initListener.matchesToken(token))
            if (!MMKV.defaultMMKV().decodeBool(KEY_INITIALIZED)) {
                // The checker decides from the config's platform string whether this position
                // qualifies; if it does not, the checker stays stored for a later call.
                if (this.initListener.checkAdPosition(this.adConfig.getPlatform_str())) {
                    JSONObject eventData = new JSONObject();
                    try {
                        markStep("", -1263656949, true);
                        eventData.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), token);
                        eventData.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), position);
                    } catch (Exception ignored) {
                    }
                    markStep("", 671986677, true);
                    Analytics.track(StringDecoder.decryptString(new byte[]{}, new byte[]{}), eventData);
                    // The flag is saved after tracking, then the checker is refreshed and dropped,
                    // so later calls fall to the outer else.
                    com.tencent.mmkv.MMKV.defaultMMKV().encode(KEY_INITIALIZED, true);
                    this.initListener.refresh();
                    this.initListener = null;
                }
            } else {
                markStep("", -1736727865, true);
            }
        else
            markStep("", 1775221865, false);
    }
}
