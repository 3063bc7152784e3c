/*
 * Runs app start-up and login in the main process. initialize fills an SdkConfig from manifest
 * meta-data and the install channel, then builds the SDK init callback. startWeChatAuth or
 * startAuthFlow hands that callback to AdSdk. On init success, the callback runs the auth Task if
 * one is set; otherwise it picks token login or a saved-login restore, and it also wires WeChat
 * mini-program launching. loginWithToken stores the returned PayAccount, pushes SDK info and
 * reports through notifyLoginResult, which fans out to queued ResultCallbacks. The shared
 * singleton fields loginResult, loginState and retryCount are cleared by resetState or logout,
 * while the static LiveData tracks foreground state, not authentication.
 */
package com.app.main.login;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bytedance.hume.readapk.HumeSDK;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ad.config.AppConfig;
import ad.config.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.StatsSwitch;
import app.ads2.ToastUtil;
import app.ads2.AppLogger;

import app.bridge.Analytics;
import app.bridge.ApiRegistry;
import app.bridge.AppUtils;

import app.ads4.RewardReporter;

import app.callback.AdCallback;

import app.checkin.ApiConfig;
import app.checkin.UserSessionStore;
import app.checkin.PayAccount;

import app.build.StringDecoder;

import app.config.DefaultCallback;
import app.config.ResultCallback;
import app.config.SdkConfig;
import app.config.Task;

import app.host.AdHost;

import app.listener.ResultListener;

import app.wechat.ObservableFlag;

import adsdk.AccountApi;
import adsdk.AdSdk;
import adsdk.InitCallback;

import com.app.main.R;
import quaravio.bbj3.xhmg7.bflllb0.ApiResponse;
import app.sdk.core.splash.PrivacyUtil;
import app.sdk.core.splash.SplashAdManager;
import app.qfq.sdk.loader.AdLoaderFacade;
import app.qfq.sdk.loader.ConfigDataLoader;
import app.qfq.sdk.loader.ReportEventLoaderImpl;
import app.qfq.sdk.loader.StatisticsLoaderImpl;
import app.qfq.sdk.loader.DataLoaderImpl;
import app.qfq.sdk.loader.NetworkLoaderImpl;
import lib.core.common.http.HttpRequest;

import vch.qqf.common.QfqBaseInitializer;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.report.QfqReportEvent;
import vch.qqf.common.service.QfqService;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * 登录管理器
 * <p>
 * 负责管理 App 的登录流程，包括：
 * - SDK 初始化
 * - 微信登录流程
 * - 登录状态管理
 * - 用户信息获取
 * </p>
 */
public class LoginManager {

    /**
     * Single eager instance, so every caller shares the same login fields and must go through
     * getInstance.
     */
    private static final LoginManager INSTANCE = new LoginManager();
    private static final String TAG = "";
    /**
     * Set TRUE on process ON_START and FALSE on ON_STOP by the observer that
     * registerLifecycleObserver adds, so it follows foreground state and stays null until the
     * first lifecycle event.
     */
    private static final MutableLiveData<Boolean> loginStatus = new MutableLiveData<>();

    /**
     * Callbacks waiting for an outcome. notifyLoginResult calls each one but empties the list only
     * after a success, so after a failure they stay queued and hear the next result too.
     */
    private final List<ResultCallback> pendingCallbacks = new ArrayList<>();
    private InitCallback sdkCallback;
    /**
     * When non-null, onInitSuccess runs this task instead of any login dispatch.
     */
    private Task authCallback;
    private ResultListener resultCallback;

    private SdkConfig config;
    /**
     * Set from PrivacyUtil in initialize and startWeChatAuth, and forced true by startAuthFlow,
     * where it also acts as the guard that registers the init callback once.
     */
    private boolean initialized;
    /**
     * Null means no outcome since the last reset; only notifyLoginResult sets it to true or false.
     */
    private Boolean loginResult = null;
    /**
     * Codes written here are 0 (reset or init failure), 1 (no saved login string), 3
     * (setLoginFailed) and 4 (token login running); other values arrive only through
     * setLoginState, and hasValidLoginState accepts 1, 2 and 3.
     */
    private byte loginState = 0;
    /**
     * Lets loginWithSavedCredentials retry once, since a retry happens only while this is 0; it is
     * reset only by resetState and logout.
     */
    private int retryCount = 0;
    private boolean launchPending = false;
    /**
     * Target names for which dispatchLogin skips the saved-login restore; it only grows, through
     * addAccounts.
     */
    private Set<String> registeredAccounts = new HashSet<>();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Raw mutable view that lets callers set the value; observeLoginStatus returns the same object
     * typed read-only.
     */
    public static MutableLiveData getLoginStatus() {
        return loginStatus;
    }

    public static LiveData<Boolean> observeLoginStatus() {
        return loginStatus;
    }

    /**
     * Registers an account API listener that opens a WeChat mini program by user name and path;
     * when no WeChat app id resolves, no listener is set here.
     */
    private static void launchMiniProgram(Context context) {
        AccountApi accountApi = AdSdk.getAccountApi();
        // resolveWeChatAppId dereferences config, so this needs initialize to have run first.
        String appId = getInstance().resolveWeChatAppId(context);
        String msg = StringDecoder.decode(new byte[]{},new byte[]{}) + appId;
        if (!TextUtils.isEmpty(appId)) {
            accountApi.setListener((name, path) -> {
                // A WeChat API object is made per request, using the context captured when the
                // listener was registered.
                IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = name;
                req.path = path;
                // 0 is the WeChat SDK's release mini-program type.
                req.miniprogramType = 0;
                api.sendReq(req);
            });
        }
    }

    /**
     * Calls accept and then commit on AdCallback in that order, whatever value is passed.
     */
    public static void setAgreementResult(boolean agreed) {
        AdCallback.accept();
        AdCallback.commit();
    }

    /**
     * A null value before any lifecycle event counts as false, as does FALSE after ON_STOP.
     */
    public static boolean isLoggedIn() {
        Boolean value = loginStatus.getValue();
        return value != null && value;
    }

    /**
     * Starts from the manifest channel and swaps in HumeSDK's channel only when the manifest value
     * equals one specific StringDecoder key and HumeSDK returns a non-empty one; it may return
     * null when meta-data can't be read.
     */
    private static String resolveChannel(Context context) {
        String channel = readMetaDataValue(context);
        if (StringDecoder.decode(new byte[]{},new byte[]{}).equals(channel)) {
            String customChannel = HumeSDK.getChannel(context);
            if (!TextUtils.isEmpty(customChannel)) {
                channel = customChannel;
            }
        }
        return channel;
    }

    private static boolean isEnabled(Context context) {
        return PrivacyUtil.isEnabled(context);
    }

    /**
     * Any failure, including a null metaData bundle, is caught by the broad catch and yields null.
     */
    private static String readMetaDataValue(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // String.valueOf on an absent key gives the text "null", not a null reference, so
            // callers get a non-empty string.
            String value = String.valueOf(appInfo.metaData.get(StringDecoder.decode(new byte[]{},new byte[]{})));
            return value;
        } catch (Exception e) {
            String msg = StringDecoder.decode(new byte[]{},new byte[]{}) + e.getMessage();
        }
        return null;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Clears per-run login state before a fresh initialize, but keeps config, sdkCallback and
     * registeredAccounts.
     */
    private void resetState() {
        pendingCallbacks.clear();
        loginResult = null;
        loginState = 0;
        retryCount = 0;
        initialized = false;
        resultCallback = null;
        authCallback = null;
    }

    /**
     * Uses token login with a null token when the current AppUtils target name is in
     * registeredAccounts; with an empty set or no match it goes to restoreLogin. For example, a
     * set {"a"} with target "a" takes loginWithToken.
     */
    private void dispatchLogin(Context context) {
        boolean usePreset = false;
        if (registeredAccounts.size() != 0) {
            for (String name : registeredAccounts) {
                if (name.equals(AppUtils.getTargetName())) {
                    usePreset = true;
                    break;
                }
            }
        }
        if (usePreset) {
            loginWithToken(context, null);
        } else {
            restoreLogin(context);
        }
    }

    /**
     * The statistics and report loaders are installed in every process, and the rest runs only in
     * the main process. This must run before startWeChatAuth or startAuthFlow, which both throw
     * without sdkCallback, and a null config throws IllegalArgumentException.
     */
    public void initialize(Application context, SdkConfig config) {
        QfqStatistics.init(new StatisticsLoaderImpl());
        QfqReportEvent.init(new ReportEventLoaderImpl());

        if (!AppLogger.isMainProcess(context)) {
            return;
        }

        if (config == null) {
            throw new IllegalArgumentException();
        }
        resetState();
        // Adds the foreground/background observer that drives loginStatus on each initialize.
        registerLifecycleObserver();
        this.config = config;
        // An empty package name falls back to the app_name string resource.
        if (TextUtils.isEmpty(config.getPackageName())) {
            this.config.setPackageName(context.getString(R.string.app_name));
        }
        this.config.setDefaultId(resolveChannel(context));
        // Manifest meta-data overrides the config app key and token only when the read value is
        // non-empty.
        String appKey = AppLogger.readMetaData(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        if (!TextUtils.isEmpty(appKey)) {
            this.config.setAppKey(appKey);
        }
        String token = AppLogger.readMetaData(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        if (!TextUtils.isEmpty(token)) {
            this.config.setToken(token);
        }
        // Runs after all config overrides so the client built from config sees the final values.
        RewardReporter.preInit(context, this.config.getClient(context));

        // Built once per initialize and captures the Application context; startWeChatAuth and
        // startAuthFlow hand this same object to AdSdk.
        sdkCallback = new InitCallback() {
            @Override
            public void onInitSuccess() {
                if (authCallback != null) {
                    authCallback.execute();
                } else if (getConfig().isLoginEnabled() && (StatsSwitch.isAppOpen() || !getConfig().isSilent())) {
                    dispatchLogin(context);
                } else {
                    Log.e(getTag(), StringDecoder.decode(new byte[]{},new byte[]{}));
                    loginWithToken(context, null);
                }
                // The mini-program launcher is registered after whichever branch ran.
                launchMiniProgram(context);
            }

            @Override
            public void onInitFail(int code, String msg) {
                // Code 40004 is handled exactly like a success by calling onInitSuccess.
                if (code == 40004) {
                    Log.e(getTag(), StringDecoder.decode(new byte[]{},new byte[]{}) + code + StringDecoder.decode(new byte[]{},new byte[]{}) + msg + StringDecoder.decode(new byte[]{},new byte[]{}));
                    onInitSuccess();
                } else {
                    // Any other code resets loginState to 0 and reports failure, which reaches
                    // every queued callback.
                    loginState = 0;
                    Log.e(getTag(), StringDecoder.decode(new byte[]{},new byte[]{}) + code + StringDecoder.decode(new byte[]{},new byte[]{}) + msg + StringDecoder.decode(new byte[]{},new byte[]{}));
                    notifyLoginResult(false, StringDecoder.decode(new byte[]{},new byte[]{}) + msg);
                }
            }
        };
        // When privacy is already enabled here, a later startAuthFlow returns at once without
        // registering the callback.
        initialized = isEnabled(context);
        String state = StringDecoder.decode(new byte[]{},new byte[]{}) + initialized + StringDecoder.decode(new byte[]{},new byte[]{});
    }

    /**
     * 执行请求
     */
    private void loadAgreementPolicy() {
        // Needs config; only acts when an extras flag is true.
        final JSONObject extraData = config.getExtras();

        if (extraData != null && extraData.optBoolean(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            // The cache key includes the app version, so each new version asks again until MMKV
            // records agreement for that key.
            final String cacheKey = QfqStringUtil.format(StringDecoder.decode(new byte[]{},new byte[]{}), AppUtils.getAppVersion());
            boolean hasAgreed = MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{},new byte[]{}) + cacheKey, false);
            if (hasAgreed) {
                return;
            }
            // Fetches with request type 100 through UserSessionStore, using DefaultCallback for
            // the result.
            UserSessionStore.getInstance().requestData(100, cacheKey, DefaultCallback.INSTANCE);
        }
    }

    /**
     * 初始化sdk信息
     */
    private void initSdkInfo() {
        // First refreshes the dynamic switches on any SDK info QfqService already holds, then
        // builds a full new info from config, announces it, and stores it as JSON in MMKV.
        QfqSdkInfo newQfqSdkInfo = QfqService.getInstance().getSdkInfo();
        if (newQfqSdkInfo != null) {
            newQfqSdkInfo.setAppChannel(config.getAppKey());
            newQfqSdkInfo.setTurn(StatsSwitch.getTurn());
            newQfqSdkInfo.setAdTurn(StatsSwitch.getAdTurn());
            newQfqSdkInfo.setAppOpen(StatsSwitch.isAppOpen());
            newQfqSdkInfo.setMemberId(AppUtils.getMemberId());
            newQfqSdkInfo.setCsjId(AppUtils.getCsjId());
            newQfqSdkInfo.setAdPopConfirm(AppUtils.getAdPopConfirm());
        }
        QfqSdkInfo qfqSdkInfo = new QfqSdkInfo();
        qfqSdkInfo.setDebug(config.isInitialized());
        qfqSdkInfo.setAppId(config.getSdkKey());
        qfqSdkInfo.setAppName(config.getPackageName());
        qfqSdkInfo.setAppChannel(config.getAppKey());
        qfqSdkInfo.setTurn(StatsSwitch.getTurn());
        qfqSdkInfo.setAdTurn(StatsSwitch.getAdTurn());
        qfqSdkInfo.setAppOpen(StatsSwitch.isAppOpen());
        qfqSdkInfo.setMemberId(AppUtils.getMemberId());
        qfqSdkInfo.setCsjId(AppUtils.getCsjId());
        qfqSdkInfo.setLogEnabled(config.isPremium());
        // These two extras are written before getExtras is attached below.
        config.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), config.isLogEnabled());
        config.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}), AppUtils.getAdExtra());
        qfqSdkInfo.setCustomConfig(config.getExtras());
        qfqSdkInfo.setQfqAdLoader(new AdLoaderFacade());
        qfqSdkInfo.setQfqDataLoader(new DataLoaderImpl());
        qfqSdkInfo.setQfqNetworkLoader(new NetworkLoaderImpl());
        qfqSdkInfo.setQfqConfigInterfaceLoader(new ConfigDataLoader());
        qfqSdkInfo.setAdPopConfirm(AppUtils.getAdPopConfirm());
        // Announced before being persisted, so listeners get the new info even if the MMKV write
        // comes later.
        QfqBaseInitializer.notifySdkInitSuccess(qfqSdkInfo);
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode(StringDecoder.decode(new byte[]{},new byte[]{}), QfqStringUtil.toJson(qfqSdkInfo));
    }

    /** The user has to sign in with WeChat on the splash (login on, not silent). */
    public boolean isWxLoginMode() {
        return config != null && config.isLoginEnabled() && !config.isSilent();
    }

    /**
     * Null, meaning no outcome yet, counts as not succeeded.
     */
    public boolean isLoginSucceeded() {
        return loginResult != null && loginResult;
    }

    public void setAuthCallback(Task authCallback) {
        this.authCallback = authCallback;
    }

    /**
     * 重置登录状态
     */
    public void logout(Context context, boolean flag) {
        // Blanks the saved login string that restoreLogin reads. With flag set it also writes true
        // to a second preference, and pending callbacks and registered accounts are left as they
        // are.
        QfqPreferencesUtil.putString(context, StringDecoder.decode(new byte[]{},new byte[]{}), "");
        if (flag) {
            QfqPreferencesUtil.putBoolean(context, StringDecoder.decode(new byte[]{},new byte[]{}), true);
        }
        loginResult = null;
        loginState = 0;
        retryCount = 0;
        SplashAdManager.reset(context);
    }

    public void clearPreferences(Context context) {
        // Removes three stored preference entries.
        QfqPreferencesUtil.remove(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        QfqPreferencesUtil.remove(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        QfqPreferencesUtil.remove(context, StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * config's server URL field serves as the cache for the WeChat app id. When it is empty, the
     * value is filled from the AdHost app config and written back so later calls skip the lookup;
     * it can stay empty or null if that config is absent.
     */
    public String resolveWeChatAppId(Context context) {
        String wechatId = config.getServerUrl();
        if (TextUtils.isEmpty(wechatId)) {
            AppConfig appConfig = AdHost.getInstance().getAppConfig();
            if (appConfig != null) {
                wechatId = appConfig.getWeChatAppID();
                config.setServerUrl(wechatId);
            }
        }
        return wechatId;
    }

    /**
     * 重新登录行为
     *
     */
    public void restoreLogin(Context context) {
        // With no saved login string, sets state 1 and reports failure; otherwise that saved
        // string becomes the token for loginWithToken.
        String lastInfo = QfqPreferencesUtil.getString(context, StringDecoder.decode(new byte[]{},new byte[]{}), "");
        if (TextUtils.isEmpty(lastInfo)) {
            loginState = 1;
            notifyLoginResult(false, StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }
        loginWithToken(context, lastInfo);
    }

    /**
     * 设置登录状态
     */
    public void setLoginState(byte state) {
        this.loginState = state;
    }

    public byte getLoginState() {
        return loginState;
    }

    /**
     * The set ignores duplicates.
     */
    public void addAccounts(Set<String> accounts) {
        registeredAccounts.addAll(accounts);
    }

    /**
     * 登录失败行为
     *
     */
    public void setLoginFailed(String message) {
        // Marks state 3 and reports failure, so queued callbacks get onError with this message.
        loginState = 3;
        notifyLoginResult(false, message);
    }

    /**
     * 获取用户信息
     */
    public void fetchUserInfo(Context context) {
        // Only a non-null success replaces the stored PayAccount; on failure the current account
        // is kept.
        HttpRequest.get(ApiConfig.getBaseUrl(), StringDecoder.decode(new byte[]{},new byte[]{})).execute(new HttpRequest.ResponseHandler<PayAccount>(PayAccount.class) {
            @Override
            public void onSuccess(PayAccount payAccount) {
                super.onSuccess(payAccount);
                if (payAccount != null) {
                    UserSessionStore.getInstance().setPayAccount(payAccount);
                }
            }
        });
    }

    /**
     * 登录状态为 1、2 或 3 时返回 true
     */
    public boolean hasValidLoginState() {
        // States 0 and 4 and any unknown value return false.
        if (loginState == 1 || loginState == 2 || loginState == 3) {
            return true;
        }
        return false;
    }

    /**
     * 满足条件时提交渠道值并写回用户信息
     */
    public void uploadDeviceInfo(Context context) {
        PayAccount user = UserSessionStore.getInstance().getPayAccount();
        // Runs only in test mode for a stored account that needs binding and has no WeChat open
        // id. After success the open id is set, so the condition fails on later calls and the post
        // is not repeated.
        if (config.isTestMode() && user != null && user.needBind && TextUtils.isEmpty(user.wechatOpenId)) {
            final String channel = AppLogger.getChannel(context);
            if (!TextUtils.isEmpty(channel)) {

                // Posts the AppLogger channel, and on success copies that channel into the stored
                // account's wechatOpenId.
                HttpRequest.post(ApiConfig.getBaseUrl(), StringDecoder.decode(new byte[]{},new byte[]{}))
                        .addParam(StringDecoder.decode(new byte[]{},new byte[]{}), channel)
                        .execute(new HttpRequest.ResponseHandler<JSONObject>(JSONObject.class) {
                            @Override
                            public void onSuccess(JSONObject obj) {
                                super.onSuccess(obj);
                                UserSessionStore.getInstance().getPayAccount().wechatOpenId = channel;
                            }
                        });
            }
        }
    }

    /**
     * 触发后台登录请求
     */
    public void loginWithToken(final Context context, String token) {
        // State 4 marks a login in flight before the async call; the token is null from
        // dispatchLogin and the init fallback, and is the saved string from restoreLogin.
        loginState = 4;
        JSONObject profile = new JSONObject();
        AdSdk.getAccountApi().submitProfile(token, profile, new AccountApi.UserCallback() {
            @Override
            public void onUserLoaded(UserInfo user, String rawData) {
                Analytics.setUserProfile(false);
                ApiResponse<PayAccount> response = QfqStringUtil.fromJson(rawData, new TypeToken<ApiResponse<PayAccount>>() {
                }.getType());
                // A valid returned account sets the observable flag; otherwise, with login
                // enabled, the saved credentials are verified.
                if (response != null && response.model != null && response.model.isValid()) {
                    ObservableFlag.getInstance().setFlag(true);
                } else if (getConfig().isLoginEnabled()) {
                    loginWithSavedCredentials(context);
                }
                loadAgreementPolicy();
                String rawMsg = StringDecoder.decode(new byte[]{},new byte[]{}) + rawData + StringDecoder.decode(new byte[]{},new byte[]{});
                // The account is stored before fetchUserInfo and initSdkInfo run, so both see it.
                if (response != null && response.model != null) {
                    UserSessionStore.getInstance().setPayAccount(response.model);
                }
                fetchUserInfo(context);
                initSdkInfo();
                // Success is reported whenever the user loads, even when rawData doesn't parse
                // into an account.
                notifyLoginResult(true, null);
            }

            @Override
            public void onUserFailed(String error) {
                // On failure, loginState stays 4 while the failure is reported.
                Log.e(getTag(), StringDecoder.decode(new byte[]{},new byte[]{}) + error + StringDecoder.decode(new byte[]{},new byte[]{}));
                notifyLoginResult(false, StringDecoder.decode(new byte[]{},new byte[]{}) + error);
            }
        });
    }

    /**
     * 通知登录结果
     */
    public void notifyLoginResult(boolean isSuccess, String errorMsg) {
        // Each callback gets onError before onResult; after a failure the list is kept, so the
        // same callbacks fire again on the next outcome.
        loginResult = isSuccess;
        String logMsg = StringDecoder.decode(new byte[]{},new byte[]{}) + isSuccess + StringDecoder.decode(new byte[]{},new byte[]{}) + errorMsg
                + StringDecoder.decode(new byte[]{},new byte[]{}) + Thread.currentThread().getName();
        for (ResultCallback callback : pendingCallbacks) {
            callback.onError(errorMsg);
            callback.onResult(isSuccess);
        }
        if (isSuccess) {
            String threadMsg = StringDecoder.decode(new byte[]{},new byte[]{}) + Thread.currentThread().getName();
            pendingCallbacks.clear();
        }
    }

    /**
     * 添加回调事件
     *
     */
    public void addLoginCallback(ResultCallback callback) {
        // If an outcome already exists, the callback hears it at once. After a success it is not
        // queued; after a failure it is still added (unless already present), so it hears the next
        // result too.
        if (loginResult != null) {
            callback.onResult(isLoginSucceeded());
            if (isLoginSucceeded()) return;
        }
        if (!pendingCallbacks.contains(callback)) {
            String msg = StringDecoder.decode(new byte[]{},new byte[]{}) + Thread.currentThread().getName();
            pendingCallbacks.add(callback);
        }
    }

    /**
     * 用本地保存的登录信息向服务端校验登录
     *
     */
    public void loginWithSavedCredentials(final Context context) {
        // The saved string must be JSON. With an authorized flag, a non-empty string and a valid
        // stored account, the flag is set true with no request; an empty string or bad JSON sets
        // it false.
        final String token = QfqPreferencesUtil.getString(context, StringDecoder.decode(new byte[]{},new byte[]{}));
        boolean hasAuthorized = QfqPreferencesUtil.getBoolean(context, StringDecoder.decode(new byte[]{},new byte[]{}), false);
        PayAccount user = UserSessionStore.getInstance().getPayAccount();
        if (hasAuthorized && !TextUtils.isEmpty(token) && user != null && user.isValid()) {
            ObservableFlag.getInstance().setFlag(true);
            return;
        }
        if (TextUtils.isEmpty(token)) {
            ObservableFlag.getInstance().setFlag(false);
            return;
        }
        JSONObject jsonData = null;
        try {
            jsonData = new JSONObject(token);
        } catch (JSONException e) {
            // A JSONException leaves jsonData null, which the next check turns into a false flag.
            e.printStackTrace();
        }

        if (jsonData == null) {
            ObservableFlag.getInstance().setFlag(false);
            return;
        }
        final String username = jsonData.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        final String password = jsonData.optString(StringDecoder.decode(new byte[]{},new byte[]{}));

        // Sends the WeChat app id plus fields copied from the saved JSON; absent keys go as ""
        // through optString, or 0 through optInt.
        HttpRequest.post(ApiConfig.getBaseUrl(), StringDecoder.decode(new byte[]{},new byte[]{}))
                .addParam(StringDecoder.decode(new byte[]{},new byte[]{}), resolveWeChatAppId(context))
                .addParam(StringDecoder.decode(new byte[]{},new byte[]{}), jsonData.optString(StringDecoder.decode(new byte[]{},new byte[]{})))
                .addParam(StringDecoder.decode(new byte[]{},new byte[]{}), jsonData.optString(StringDecoder.decode(new byte[]{},new byte[]{})))
                .addParam(StringDecoder.decode(new byte[]{},new byte[]{}), jsonData.optString(StringDecoder.decode(new byte[]{},new byte[]{})))
                .addParam(StringDecoder.decode(new byte[]{},new byte[]{}), jsonData.optInt(StringDecoder.decode(new byte[]{},new byte[]{})))
                .addParam(StringDecoder.decode(new byte[]{},new byte[]{}), jsonData.optString(StringDecoder.decode(new byte[]{},new byte[]{})))
                .addParam(StringDecoder.decode(new byte[]{},new byte[]{}), jsonData.optString(StringDecoder.decode(new byte[]{},new byte[]{})))
                .addParam(StringDecoder.decode(new byte[]{},new byte[]{}), jsonData.optString(StringDecoder.decode(new byte[]{},new byte[]{})))
                .addParam(StringDecoder.decode(new byte[]{},new byte[]{}), jsonData.optString(StringDecoder.decode(new byte[]{},new byte[]{})))
                .addParam(StringDecoder.decode(new byte[]{},new byte[]{}), jsonData.optString(StringDecoder.decode(new byte[]{},new byte[]{})))
                .execute(new HttpRequest.ResponseHandler<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject obj) {
                        super.onSuccess(obj);
                        // Marks the preference as authorized, copies the credentials into the
                        // stored account, refreshes user info, then raises the flag.
                        QfqPreferencesUtil.putBoolean(context, StringDecoder.decode(new byte[]{},new byte[]{}), true);
                        cacheLoginInfo(username, password);
                        fetchUserInfo(context);
                        ObservableFlag.getInstance().setFlag(true);
                    }

                    @Override
                    public void onError(int code, String message, String subMessage) {
                        super.onError(code, message, subMessage);
                        // One specific message is handled like a success. Any other error retries
                        // once: with retryCount 0 it becomes 1 and the call repeats, and a second
                        // error shows a toast and sets the flag false. The count isn't reset here,
                        // so later errors in the session toast at once.
                        if(!StringDecoder.decode(new byte[]{},new byte[]{}).equals(message)){
                            if (getRetryCount() == 0) {
                                nextRetry();
                                loginWithSavedCredentials(context);
                            } else {
                                ToastUtil.show(context, message);
                                ObservableFlag.getInstance().setFlag(false);
                            }
                        }else {
                            cacheLoginInfo(username, password);
                            ObservableFlag.getInstance().setFlag(true);
                            QfqPreferencesUtil.putBoolean(context, StringDecoder.decode(new byte[]{},new byte[]{}), true);
                        }
                        // A statistics event with the member id and message is sent on every
                        // error, including the success-like one.
                        String report = StringDecoder.decode(new byte[]{},new byte[]{}) + AppUtils.getMemberId() + StringDecoder.decode(new byte[]{},new byte[]{}) + message;
                        QfqStatistics.create(StringDecoder.decode(new byte[]{},new byte[]{}))
                                .params(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + AppUtils.getMemberId() + StringDecoder.decode(new byte[]{},new byte[]{}) + message)
                                .send();
                    }
                });
    }

    private int getRetryCount() {
        return retryCount;
    }

    private void nextRetry() {
        retryCount++;
    }

    /**
     * Starts the SDK with the init callback
     */
    public void startWeChatAuth(Application context) {
        // Only the main process proceeds, and nothing happens once a login has succeeded.
        if (!AppLogger.isMainProcess(context)) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            return;
        }
        if (isLoginSucceeded()) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            return;
        }
        // Privacy enablement is read again, so a grant given after initialize lets this call go
        // on.
        initialized = isEnabled(context);
        String mode = StringDecoder.decode(new byte[]{},new byte[]{}) + (initialized ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{}));

        if (!initialized) {
            return;
        }

        // initialize must have run, or this throws.
        if (config == null || sdkCallback == null) {
            throw new IllegalArgumentException();
        }
        // Clears the old outcome so the new SDK start reports afresh.
        loginResult = null;
        AdSdk.startWithCallback(context, config.getClient(context), sdkCallback);
    }

    /**
     * Registers the init callback with the SDK once
     */
    public void startAuthFlow(Context context) {
        // Registers sdkCallback with AdSdk without starting it, at most once, since initialized is
        // set true just below.
        if (!AppLogger.isMainProcess(context)) {
            return;
        }
        if (initialized) {
            return;
        }
        if (sdkCallback == null) {
            throw new IllegalArgumentException();
        }
        // When the API reports the user already authorized, the callback isn't registered and
        // initialized stays false, so a later call may still register it.
        if (ApiRegistry.getApi().isAuthorized()) {
            return;
        }
        initialized = true;
        loginResult = null;
        AdSdk.setInitCallback(sdkCallback);
    }

    public ResultListener getResultCallback() {
        return resultCallback;
    }

    public void setResultCallback(ResultListener resultCallback) {
        this.resultCallback = resultCallback;
    }

    public SdkConfig getConfig() {
        return config;
    }

    /**
     * Cache login credentials
     */
    private void cacheLoginInfo(String username, String password) {
        // Writes into the stored account only, with loginType 1; it does nothing when no account
        // is stored.
        if (UserSessionStore.getInstance().getPayAccount() != null) {
            UserSessionStore.getInstance().getPayAccount().loginType = 1;
            UserSessionStore.getInstance().getPayAccount().account = username;
            UserSessionStore.getInstance().getPayAccount().password = password;
        }
    }

    // 注册前后台切换监听
    private void registerLifecycleObserver() {
        // ProcessLifecycleOwner delivers these events on the main thread, which setValue requires.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onBackground() {
                getLoginStatus().setValue(Boolean.FALSE);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onForeground() {
                getLoginStatus().setValue(Boolean.TRUE);
            }

        });
    }
}
