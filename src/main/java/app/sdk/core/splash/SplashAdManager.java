/*
 * Runs one shared splash-ad flow on the main thread. init loads a splash config, preferring cached
 * JSON in preferences over the given or a default one. launchSplash checks a top-activity
 * whitelist, an optional filter and the ad manager's ignore list, then starts the configured
 * splash activity. showSplash and its variants load an ad sized to the container, arm a
 * main-looper load timeout and show the ad. Each ad outcome ends in finish, which clears the
 * showing and loading flags, cancels the timeout and gives a status code once to each registered
 * listener. An app-wide foreground observer relaunches the splash after a long enough stay in the
 * background, alternating between two ad codes.
 */
package app.sdk.core.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ad.config.AdRequestParams;

import base.ActivityUtils;
import app.ads2.AppLogger;
import app.ads2.StatsSwitch;

import permission.ui.PermissionPredicate;
import permission.ui.PermissionResultHandler;
import permission.ui.PermissionStateListener;

import app.build.StringDecoder;

import app.bridge.AppUtils;

import ads.AdSdk;
import adsdk.SplashAd;

import app.sdk.core.splash.lifecycle.AppContext;
import sdk.client.core.splash.ui.SplashActivity;
import com.app.main.login.LoginManager;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.ad.AdManager;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqDensityUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;

public class SplashAdManager {
    /**
     * what value of the Message that, when it reaches the handler, ends the current splash with
     * status 4.
     */
    private static final int MSG_TIMEOUT = 0x2E; // 46
    /**
     * One of the two ad codes that resolveCode alternates between and that launchSplash checks
     * against the whitelist.
     */
    public static final String PRIMARY_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Preferences key under which the splash config is cached as JSON; reset removes it, so the
     * next loadConfig falls back to the passed or default config.
     */
    private static final String PREFS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TAG = SplashAdManager.class.getSimpleName();
    /**
     * Created eagerly at class load, so getInstance, INSTANCE() and the static helpers all share
     * this one object and its state.
     */
    private static final SplashAdManager INSTANCE = new SplashAdManager();

    /**
     * Callbacks for the current splash; addListener keeps them unique and finish empties the list
     * after calling each one.
     */
    private final List<PermissionStateListener> listeners = new ArrayList<>();
    /**
     * True from the moment an ad is handed to showSplash until finish or the host activity's
     * destruction.
     */
    private boolean showing = false;
    private boolean loading = false;
    /**
     * Changed only through setStatus or setSplashState; finish reports its code to listeners but
     * does not store it here.
     */
    private int status = 1;
    private SplashConfig config;
    private PermissionPredicate adFilter;
    @SuppressWarnings("FieldCanBeLocal")
    private final Handler handler;
    /**
     * Last ad code that was actually shown and matched one of two fixed codes; null until then or
     * after reset.
     */
    private String currentCode;

    /**
     * System.nanoTime() at the last app stop; 0 means no stop since the last start, which makes
     * isTimeoutReached false.
     */
    private long lastBackgroundTime;

    private SplashAdManager() {
        // Bound to the main looper, so the timeout fires on the UI thread, where the ad callbacks
        // and finish also run.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // 加载广告超时
                if (msg.what == MSG_TIMEOUT) {
                    finish(4);
                }
            }
        };
    }

    /**
     * The parameter shadows the field. A cached config from preferences wins over the passed one,
     * and a default SplashConfig is used when both are null, so the field is never left null after
     * this runs.
     */
    private void loadConfig(Context context, SplashConfig config) {
        SplashConfig cachedConfig = QfqStringUtil.fromJson(QfqPreferencesUtil.getString(context, PREFS_KEY), SplashConfig.class);
        if (cachedConfig != null) {
            config = cachedConfig;
        }
        if (config == null) {
            config = new SplashConfig();
        }
        this.config = config;
    }

    public static SplashAdManager getInstance() {
        return INSTANCE;
    }

    public static SplashAdManager INSTANCE() {
        return INSTANCE;
    }

    public SplashConfig getSplashConfig() {
        return config;
    }

    /** Listener of the current splash; finish(status) calls it once and drops it. */
    public void setStateListener(PermissionStateListener listener) {
        addListener(listener);
    }

    public void setPermissionListener(PermissionStateListener listener) {
        addListener(listener);
    }

    /** Ends the current splash with this status (2: ad failed, 4: timed out). */
    public void setSplashState(int state) {
        setStatus(state);
        finish(state);
    }

    /** How long the splash waits for its ad, in ms. */
    public long getSplashParams() {
        return getLoadTimeout();
    }

    /** Login result: once logged in, the splash comes back when the app returns from background. */
    public void handlePermissionResult(Application app, boolean granted) {
        registerLifecycle(app, granted);
    }

    /** After logout: forget the cached splash config and the last ad code. */
    public static void reset(Context context) {
        QfqPreferencesUtil.remove(context, PREFS_KEY);
        INSTANCE.currentCode = null;
        INSTANCE.showing = false;
        INSTANCE.loading = false;
    }

    /**
     * 初始化类
     *
     * @param app    Application
     * @param config 闪屏配置参数，传入 null 则为默认参数
     */
    public void init(Application app, SplashConfig config) {
        // Secondary processes return here and leave config null, so getLoadTimeout falls back to
        // its default and launchSplash has no activity class to start.
        if (!AppLogger.isMainProcess(app)) {
            return;
        }

        loadConfig(app, config);

        // 监听登录状态
        LoginManager.getInstance().addLoginCallback(new PermissionResultHandler(this, app));
    }

    public void init(Application app) {
        init(app, (SplashConfig) null);
    }

    /** Set-up from the ad layer: initialises the manager once, with the app's splash config if set. */
    public static void init(Context context, String userId) {
        // userId is ignored; config being null marks the manager as not yet initialised, so
        // repeated calls do nothing once init has run.
        if (INSTANCE.config == null) {
            INSTANCE.init((Application) context.getApplicationContext(), (SplashConfig) null);
        }
    }

    public void registerLifecycle(Application app, boolean show) {
        registerLifecycleObserver(app, show);
    }

    private void registerLifecycleObserver(final Application app, boolean register) {
        // Nothing is observed unless the caller passes true and the stats switch is on; each
        // qualifying call adds another observer to the app-wide lifecycle.
        if (register && StatsSwitch.isEnabled()) {
            AppContext.getInstance().getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                public void onForeground() {
                    // Relaunches only for a logged-in user who stayed in the background past the
                    // configured limit, and only when no splash is showing and the splash activity
                    // is not already active.
                    if (LoginManager.getInstance().isLoginSucceeded()
                            && isTimeoutReached()
                            && !isShowing()
                            && !SplashActivity.isActive) {
                        loading = true;
                        launchSplash(app, resolveCode());
                    }

                    // Cleared on every start, so the next relaunch needs a fresh ON_STOP before
                    // isTimeoutReached can be true again.
                    lastBackgroundTime = 0;
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                public void onBackground() {
                    lastBackgroundTime = System.nanoTime();
                }
            });
        }
    }

    /**
     * 当前的广告码，在两个广告码之间轮换
     */
    public String resolveCode() {
        // 尚未记录广告码时，使用首个广告码
        if (currentCode == null) {
            return PRIMARY_CODE;
        }

        // 与上次展示的广告码交替
        return currentCode.equals(PRIMARY_CODE) ? SECONDARY_CODE : PRIMARY_CODE;
    }

    public SplashConfig getConfig() {
        return config;
    }

    @SuppressLint("AllowAllHostnameVerifier")
    private void showAd(final Activity activity, final ViewGroup container, final String adCode, final String adPosition, final boolean isOtherSplash) {
        // 如果广告码挂起，则静默关闭
        if (AdManager.getInstance().isIgnoreAd(adCode)) {
            // An ignored code ends the splash quietly with status 0, the same code as a user skip,
            // before any ad is requested.
            finish(0);
            return;
        }

        // The accepted ad height is the screen height plus the navigation bar, minus the
        // container's bottom padding; a 1920 px screen with a 120 px bar and 80 px padding gives
        // 1960.
        int screenHeight = QfqDensityUtil.getScreenHeight(activity.getApplicationContext()) + AppUtils.getNavigationBarHeight(activity) - container.getPaddingBottom();

        AdRequestParams requestParams = new AdRequestParams.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(QfqDensityUtil.getScreenWidth(activity.getApplicationContext()), screenHeight)
                .isOtherSplash(isOtherSplash)
                .build();

        SplashAd splashAd;
        if (TextUtils.isEmpty(adPosition)) {
            // 用当前超时时间作为尝试加载广告的超时时间
            if (handler.hasMessages(MSG_TIMEOUT)) {
                return;
            }
            // The timeout is armed only on the unpositioned path; the positioned retry from
            // onError keeps the timer started by the first attempt.
            handler.sendEmptyMessageDelayed(MSG_TIMEOUT, getLoadTimeout());
            splashAd = AdSdk.getFeature().loadSplash(requestParams, activity);
        } else {
            splashAd = AdSdk.getFeature().loadPositionSplash(requestParams, adPosition, activity);
        }
        // A null ad from the SDK ends the splash with status 2 right away, which also cancels the
        // timeout armed above.
        if (splashAd == null) {
            finish(2);
            return;
        }

        QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{})).send();

        // Caching follows the config and is off when no config is set.
        boolean shouldCache = config != null ? config.isShouldCache() : false;
        showing = true;
        splashAd.showSplash(container, new SplashAd.SplashListener() {
            @Override
            public void onAdShow(String adPlatform, String adCodeId) {
                // The ad is on screen, so the load is over; notifyListeners then cancels the load
                // timeout.
                loading = false;

                // 记录展示过的广告码，供下次轮换
                if (adCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || adCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Only these two codes are remembered, so resolveCode alternates only after
                    // one of them has shown.
                    currentCode = adCode;
                }

                notifyListeners(adCode, adPlatform, adCodeId);
            }

            @Override
            public void onAdClose() {
                // Both a normal close and the SDK's own display timeout end with status 1,
                // distinct from the load timeout's 4.
                finish(1);
            }

            @Override
            public void onAdClicked() {
                // 点击无需处理
            }

            @Override
            public void onSkip() {
                finish(0);
            }

            @Override
            public void onTimeout() {
                finish(1);
            }

            @Override
            public void onError(int adCodeId, String s) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adCodeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}));

                // 未指定位置时，换用指定位置重试
                if (TextUtils.isEmpty(adPosition)) {
                    // The first failure on the unpositioned path retries once with a fixed
                    // position. Because that position is set, a second failure reaches finish(2)
                    // instead of looping.
                    showAd(activity, container, adCode, StringDecoder.decode(new byte[]{}, new byte[]{}), isOtherSplash);
                } else {
                    finish(2);
                }
            }
        }, shouldCache);

        // 页面销毁时解绑并清理
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // The observer removes itself first so it runs once per activity, then
                        // frees the SDK ad before the view tree goes away.
                        source.getLifecycle().removeObserver(this);
                        splashAd.destroy();

                        // Only the showing flag is cleared here; listeners stay registered and the
                        // timeout stays pending, so they are handled by a later finish or timeout.
                        if (isShowing()) {
                            setShowing(false);
                        }
                    }
                }
            });
        }

    }

    public void showSplash(Activity activity, final ViewGroup container, final String adCode, final boolean isOtherSplash) {
        showAd(activity, container, adCode, null, isOtherSplash);
    }

    public void showSplashForced(Activity activity, ViewGroup container, final String adCode) {
        showSplash(activity, container, adCode, true);
    }

    public void showSplashWithTag(Activity activity, final ViewGroup container, String adCode, boolean isOtherSplash, boolean customClipboardTag) {
        showAd(activity, container, adCode, customClipboardTag ? StringDecoder.decode(new byte[]{}, new byte[]{}) : null, isOtherSplash);
    }

    // 管理监听器
    public void addListener(PermissionStateListener listener) {
        if (listener == null) {
            return;
        }

        // Duplicates are skipped by equals, so a listener registered twice is still called only
        // once per event.
        if (listeners.contains(listener)) {
            return;
        }

        listeners.add(listener);
    }

    public void addListener(int index, PermissionStateListener listener) {
        if (listener == null) {
            return;
        }

        if (listeners.contains(listener)) {
            return;
        }

        // ArrayList.add(index, …) throws IndexOutOfBoundsException when index is negative or
        // greater than the list size.
        listeners.add(index, listener);
    }

    private void notifyListeners(String adCodeId, String adPlatform, String adId) {
        // Showing the ad counts as a load within time, so the timeout is dropped here. Listeners
        // are kept because finish still has to report the final status.
        cancelTimeout();

        for (PermissionStateListener listener : listeners) {
            listener.onPermissionResult(adCodeId, adPlatform, adId);
        }
    }

    public void finish(int newStatus) {
        showing = false;
        loading = false;

        // Status 4 comes from the timeout message itself, which has already been taken off the
        // queue, so there is nothing to cancel.
        if (newStatus != 4) {
            // 回调非超时，需要自行取消超时
            cancelTimeout();
        }

        // Listeners are removed as they are called, so each gets exactly one onStateChanged per
        // registration and the next splash starts with an empty list.
        Iterator<PermissionStateListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onStateChanged(newStatus);
            iterator.remove();
        }
    }

    private void cancelTimeout() {
        // removeCallbacksAndMessages(null) clears everything on this handler, but it runs only
        // when a timeout is actually pending.
        if (!handler.hasMessages(MSG_TIMEOUT)) {
            return;
        }

        handler.removeCallbacksAndMessages(null);
    }

    public long getLoadTimeout() {
        // A missing config or a non-positive configured value falls back to 15000 ms.
        return config != null && config.getLoadSplashTimeout() > 0 ? config.getLoadSplashTimeout() : 15 * 1000;
    }

    public boolean isTimeoutReached() {
        if (config == null || !config.isSupportTimeoutStarted()) {
            return false;
        }

        // With a limit of 3000 ms, coming back 5,000,000,000 ns after the stop gives 5000 ms,
        // which is greater than 3000, so this returns true; exactly 3000 ms returns false.
        if (lastBackgroundTime == 0) {
            return false;
        }

        // 纳秒换算为毫秒后比较
        return (System.nanoTime() - lastBackgroundTime) / 1000000L > config.getMaxTimeout();
    }

    public PermissionPredicate getAdFilter() {
        return adFilter;
    }

    public void setAdFilter(PermissionPredicate adFilter) {
        this.adFilter = adFilter;
    }

    public static Set<String> getWhiteList() {
        return IQfqModule.splashWhiteList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public boolean isLoading() {
        return loading;
    }

    public static void launchSplash(Context context, String adPosId) {
        // The whitelist applies only to the two rotating codes. On a whitelisted top page the
        // method returns without calling finish, so listeners stay registered.
        if (PRIMARY_CODE.equals(adPosId) || SECONDARY_CODE.equals(adPosId)) {
            //判断当前activity，白名单页面上不跳转
            ComponentName componentName = ActivityUtils.getTopActivity(context);
            if (componentName != null) {
                String className = componentName.getClassName();
                for (String whitePage : IQfqModule.splashWhiteList) {
                    if (whitePage.equals(className)) {
                        return;
                    }
                }
            }
        }

        // 广告码不符合条件，不进行跳转
        PermissionPredicate adFilter = getInstance().getAdFilter();
        // A rejected code ends the splash with status 3 through the shared instance, so pending
        // listeners learn that no splash will be started.
        if (adFilter != null && !adFilter.isPermitted(adPosId)) {
            getInstance().finish(3);
            return;
        }

        // 如果广告码挂起，不进行跳转
        if (AdManager.getInstance().isIgnoreAd(adPosId)) {
            getInstance().finish(3);
            return;
        }

        Bundle bundle = new Bundle();
        // The ad code travels to the splash activity as an extra under a fixed key.
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), adPosId);
        // The target class comes from the config, so init must have run before this is reached.
        Intent intent = new Intent(context, getInstance().getConfig().getSplashActivity());

        // No animation on the start, plus overridePendingTransition(0, 0) when the caller is an
        // Activity, so the splash appears without a transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtras(bundle);
        ActivityUtils.startActivity(context, intent);

        //noinspection deprecation
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public static void launchDefault(Context context) {
        // A null code skips the whitelist check, because equals(null) is false, and is passed as
        // null to the filter and the ignore check.
        launchSplash(context, null);
    }
}
