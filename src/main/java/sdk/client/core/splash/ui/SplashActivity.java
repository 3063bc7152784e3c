/*
 * Runs the launch screen. It waits for privacy consent, runs a timed progress bar while a splash
 * ad and WeChat login load, retries on timeout, then routes to the launch target. onCreate binds
 * views, reads the target from the intent and calls checkPrivacyAndStart, which leads to
 * loadSplash; loadSplash starts the bar, registers a login callback once and asks the subclass to
 * prepareSplashAd. Results arrive through onLoadResult, which moves to the main thread and either
 * continues through navigateToTarget and startLoad or shows the WeChat login button. The
 * splashContainer's bottom padding doubles as a flag: setupLoginButton or navigateToTarget may
 * zero it, and startLoad passes whether it is zero to SplashRouter.navigate.
 */
package sdk.client.core.splash.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.config.ResultCallback;
import app.config.SdkConfig;

import support.ActivityInitializer;
import app.ads2.AppInitializer2;
import app.ads2.StatsSwitch;
import app.ads2.ToastUtil;

import app.wechat.WeChatApi;

import app.build.StringDecoder;

import app.ads4.AdSplashController;

import callback.AdListener;

import app.bridge.AppUtils;

import permission.ui.PermissionStateListener;

import app.adinit.AdSdkManager;

import app.sdk.core.splash.SplashConfig;
import app.sdk.core.splash.PrivacyUtil;
import sdk.client.core.splash.SplashRouter;
import app.sdk.core.splash.SplashAdManager;
import com.app.main.login.LoginManager;
import hostapp.base.core.AppResources;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.AnimationUtil;
import vch.qqf.common.utils.QfqPreferencesUtil;
import vch.qqf.common.utils.QfqStringUtil;
import vch.qqf.common.utils.QfqSystemUtil;

/**
 * Subclasses must supply the orientation, relaunchLogin, prepareSplashAd and setPrivacyAccepted.
 * useCachedFlow, getDefaultErrorTips and getLayoutId have defaults that subclasses can override.
 */
public abstract class SplashActivity extends FragmentActivity {
    /**
     * Static, so it is shared by every instance: onCreate sets it and onDestroy clears it, and
     * destroying any instance clears it even if another is still alive.
     */
    public static boolean isActive = false;
    public final String sceneKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Weak handle to this activity, passed to routing and ad calls through get() each time instead
     * of through a strong reference.
     */
    public WeakReference<FragmentActivity> activityRef;
    /**
     * Replaced on every startProgressAnimation. Its end callback is what triggers automatic
     * retries, so code that wants no retry must cancel it rather than let it finish.
     */
    public ValueAnimator progressAnimator;
    /**
     * Hosts the ad. A bottom padding of zero means it was cleared, and startLoad forwards that as
     * a boolean to SplashRouter.navigate.
     */
    public ViewGroup splashContainer;
    /**
     * Taken from an intent extra in onCreate, with a fixed default when the extra is missing or
     * empty. Comparisons against fixed values decide whether the progress bar runs and whether the
     * padding is cleared.
     */
    public String launchTarget;
    // 有展示广告
    private boolean splashReady = false;
    // 自动重试次数
    private int retryCount;
    /**
     * Created and added to LoginManager only once; the null check in loadSplash keeps retries from
     * registering a second callback.
     */
    private ResultCallback loadListener;
    // 需要加载
    private boolean reloadRequested;
    // 动画是否被取消
    private boolean animationCancelled;
    // 进度条
    private ProgressBar progressBar;
    // 加载的信息
    private TextView statusText;
    // 应用名称
    private TextView appNameText;
    // 进度条容器
    private View progressContainer;
    // 开屏加载器
    private AdSplashController splashLoader;
    // 微信登录按钮
    private ImageView wxLoginButton;

    /**
     * Moves the bar from 1 to 99 over the load timeout; reaching the end with no splash ready
     * counts as a timeout. Example: if getAutoRetryTimes() returns 2, the first two timeouts raise
     * retryCount to 1 and then 2 and reload each time. The third timeout shows the error tip and
     * resets the count to 0.
     */
    private void startProgressAnimation() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Cancelling the old animator fires its own cancel and end callbacks. The cancel flag they
        // set keeps that end callback from starting a retry.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        progressAnimator = ValueAnimator.ofInt(1, 99);
        SplashConfig config = SplashAdManager.INSTANCE().getSplashConfig();
        progressContainer.setVisibility(View.VISIBLE);
        progressAnimator.addUpdateListener(animation -> onProgressUpdate(config, animation));
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // ValueAnimator calls onAnimationEnd right after onAnimationCancel, so this flag
                // is how the end callback tells a cancel apart from a real timeout.
                animationCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // In WeChat login mode the end of the bar never retries; showLoadComplete only
                // acts when the login state is 3.
                if (LoginManager.getInstance().isWxLoginMode()) {
                    showLoadComplete();
                } else if (!animationCancelled && !splashReady) {
                    if (retryCount < SplashAdManager.INSTANCE().getSplashConfig().getAutoRetryTimes()) {
                        retryCount++;
                        loadSplash(true);
                    } else {
                        showLoadError();
                        // Resetting to 0 means a later manual retry starts a fresh round of
                        // automatic retries.
                        retryCount = 0;
                    }
                }
            }
        });
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // A null config, or a timeout of 0 or less, falls back to 15000 ms, so the duration set
        // here is always positive.
        long duration = config != null && config.getLoadSplashTimeout() > 0 ? config.getLoadSplashTimeout() : 15000;
        progressAnimator.setDuration(duration);
        AnimationUtil.fixDurationScale();
        progressAnimator.start();
        // The flag is reset after start and not before the cancel above, because that cancel would
        // set it back to true.
        animationCancelled = false;
    }

    /**
     * Click handler installed by showLoadError. Removing the listener first stops repeated taps
     * from queuing several reloads. reloadRequested makes loadSplash restart WeChat auth even in
     * login mode.
     */
    private void onRetryClick(View view) {
        progressContainer.setOnClickListener(null);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        reloadRequested = true;
        loadSplash(true);
    }

    /**
     * Formats the status text on every animation frame. A configured template is tried first, and
     * an empty one falls back to the built-in text. If formatting throws, for example on a
     * malformed template or a null captured config, the built-in text is used instead.
     */
    private void onProgressUpdate(SplashConfig config, ValueAnimator animation) {
        int progress = (int) animation.getAnimatedValue();
        progressBar.setProgress(progress);
        String tip;
        if(LoginManager.getInstance().isWxLoginMode()){
            tip = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), progress);
        }else{
            // Example: on the first retry at 40 percent, the template receives retryCount 1 and
            // then progress 40, in that order.
            if (retryCount > 0) {
                String reload = StringDecoder.decode(new byte[]{}, new byte[]{});
                try {
                    tip = String.format(Locale.getDefault(), TextUtils.isEmpty(config.getReloadSplashTips()) ? reload : config.getReloadSplashTips(), retryCount, progress);
                } catch (Exception e) {
                    tip = String.format(Locale.getDefault(), reload, retryCount, progress);
                }
            } else {
                String init = StringDecoder.decode(new byte[]{}, new byte[]{});
                try {
                    tip = String.format(Locale.getDefault(), TextUtils.isEmpty(config.getLoadSplashTips()) ? init : config.getLoadSplashTips(), progress);
                } catch (Exception e) {
                    tip = String.format(Locale.getDefault(), init, progress);
                }
            }
        }
        statusText.setText(tip);
    }

    /**
     * Cancels only a running animator. With the cancel flag set, the end callback does not retry.
     * The container is hidden in every case.
     */
    public void stopProgressAnimation() {
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        progressContainer.setVisibility(View.GONE);
    }

    /**
     * Must run after setContentView because it looks up views. The lambda captures the same
     * visibility value that showed the checkbox, so the checkbox is enforced only when it is
     * visible.
     */
    private void setupLoginButton() {
        wxLoginButton = findViewById(AppResources.id.btn_wx_login);
        final boolean loginItemVisible = shouldShowWxLogin();
        CheckBox checkBox = findViewById(AppResources.id.cb_privacy);
        if (loginItemVisible && checkBox != null) {
            checkBox.setVisibility(View.VISIBLE);
        }
        if (wxLoginButton != null) {
            wxLoginButton.setOnClickListener(v -> onLoginClick(loginItemVisible, checkBox, v));
        }
        // A one-shot preference: when it is set, login is enabled and the key is removed, so it
        // affects a single launch only.
        if (QfqPreferencesUtil.getBoolean(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LoginManager.getInstance().getConfig().setEnabled(true);
            QfqPreferencesUtil.remove(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Zeroing the splash container's padding here also sets the flag that startLoad reads
        // through getPaddingBottom.
        if (LoginManager.getInstance().getConfig().isEnabled2()) {
            View iconView = findViewById(AppResources.id.iv_splash_top);
            iconView.setPadding(0, 0, 0, 0);
            View ringContainer = findViewById(AppResources.id.splash_container);
            ringContainer.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * True only when a manifest meta-data value equals a fixed string and the login config's
     * isEnabled2 is on.
     */
    public boolean shouldShowWxLogin() {
        final String value = QfqSystemUtil.getMetaData(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)
                && LoginManager.getInstance().getConfig().isEnabled2();
    }

    /**
     * Each check returns early on failure, in this order: a request already in flight, an
     * unchecked privacy box, an empty WeChat app id, no WeChat API instance, then a stored
     * preference flag. Only when all pass is the button hidden and the auth request sent.
     */
    private void onLoginClick(boolean loginItemVisible, CheckBox checkBox, View v) {
        // 状态 2：登录请求已发出
        if (LoginManager.getInstance().getLoginState() == 2) {
            return;
        }
        QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .params(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .send();
        if (loginItemVisible && checkBox != null && !checkBox.isChecked()) {
            ToastUtil.show(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .params(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .send();
            return;
        }
        // The state is set to 2 before the app id and API checks, and those failure paths report
        // through setLoginFailed.
        LoginManager.getInstance().setLoginState((byte) 2);
        if (TextUtils.isEmpty(LoginManager.getInstance().resolveWeChatAppId(getApplicationContext()))) {
            LoginManager.getInstance().setLoginFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ToastUtil.show(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .params(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .send();
            return;
        }
        if (WeChatApi.getApi(getApplicationContext(), LoginManager.getInstance().resolveWeChatAppId(getApplicationContext())) == null) {
            LoginManager.getInstance().setLoginFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .params(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .send();
            return;
        }
        if (QfqPreferencesUtil.getBoolean(getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            ToastUtil.show(getApplicationContext(), getResources().getString(AppResources.string.qfq_logout));
            QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .params(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .send();
            return;
        }
        wxLoginButton.clearAnimation();
        wxLoginButton.invalidate();
        wxLoginButton.setVisibility(View.GONE);
        WeChatApi.sendAuthRequest(getApplicationContext(), LoginManager.getInstance().resolveWeChatAppId(getApplicationContext()));
        // Starts the bar only if it is not already running, so a login tapped during a load keeps
        // the current timeout instead of restarting it.
        if (progressAnimator == null || !progressAnimator.isRunning()) {
            startProgressAnimation();
        }
    }


    /**
     * Handles only the privacy request: cancel quits, while OK initializes the application and
     * lets the subclass restart the flow. Any other result code leaves the screen unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestCode
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (requestCode == PrivacyUtil.REQUEST_CODE) {
            String resultMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            if (resultCode == RESULT_CANCELED) {
                // 取消：退出应用
                quitApp();
            } else if (resultCode == RESULT_OK) {
                // 成功：初始化后继续
                AppInitializer2.initApplication(getApplication());
                relaunchLogin();
            }
        }
    }

    /**
     * Sends a broadcast with a fixed action, then finishes this activity.
     */
    private void quitApp() {
        sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})));
        finish();
    }

    public abstract void relaunchLogin();

    /**
     * ActivityInitializer runs before super.onCreate. Android requires requestWindowFeature before
     * setContentView, and bindViews must follow setContentView because it looks up views.
     * splashLoader is created before the load starts because startLoad later uses it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInitializer.init(this);
        super.onCreate(savedInstanceState);
        // Applies the orientation that the subclass returns from its abstract
        // getRequestedOrientation override.
        setRequestedOrientation(getRequestedOrientation());
        isActive = true;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(getLayoutId());
        activityRef = new WeakReference<FragmentActivity>(this);
        bindViews();
        launchTarget = getIntent() != null ? getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        if (TextUtils.isEmpty(launchTarget)) {
            launchTarget = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        splashLoader = new AdSplashController();
        checkPrivacyAndStart();
    }

    @Override
    public void onDestroy() {
        isActive = false;
        // Cancelling here keeps the animator's end callback from starting a retry on a destroyed
        // activity.
        stopProgressAnimation();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and onBackPressed is empty, so back cannot leave the
        // splash.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onBackPressed() {
    }

    @Override
    public abstract int getRequestedOrientation();


    /**
     * Shows the user line only when consent is recorded and a user name exists. A post on the same
     * view hides it again 500 ms later.
     */
    public void showUserInfo() {
        final SdkConfig config = LoginManager.getInstance().getConfig();
        if (config != null && config.isConsentGiven()) {
            final String user = AppUtils.getUserName();
            if (TextUtils.isEmpty(user)) {
                return;
            }
            final TextView userView = findViewById(AppResources.id.tv_user);
            userView.setVisibility(View.VISIBLE);
            userView.setText(QfqStringUtil.format(StringDecoder.decode(new byte[]{}, new byte[]{}), user, StatsSwitch.getValue()));
            userView.postDelayed(() -> userView.setVisibility(View.GONE), 500);
        }
    }

    public void proceedToMain() {
        navigateToTarget();
    }


    /**
     * Posts to the main thread so handleLoadResult can touch views, whichever thread reports the
     * result.
     */
    private void notifyLoadResult(boolean success) {
        String res = StringDecoder.decode(new byte[]{}, new byte[]{}) + success;
        runOnUiThread(() -> handleLoadResult(success));
    }

    /**
     * Success sets splashReady so a later timeout does not retry, then continues toward the target
     * and uploads device info. Failure only changes the WeChat button: in login mode the bar stops
     * and the button reappears, otherwise the button is hidden. Both outcomes reach the subclass
     * through setPrivacyAccepted.
     */
    private void handleLoadResult(boolean success) {
        if (success) {
            // 加载成功
            splashReady = true;
            if (useCachedFlow()) {
                proceedToMain();
            } else {
                navigateToTarget();
            }
            LoginManager.getInstance().uploadDeviceInfo(getApplicationContext());
        } else {
            // 加载失败
            if (wxLoginButton != null) {
                if (LoginManager.getInstance().isWxLoginMode()) {
                    stopProgressAnimation();
                    // Login state 3 brings the container back with the completed bar, after
                    // stopProgressAnimation hid it.
                    if (3 == LoginManager.getInstance().getLoginState()) {
                        showLoadComplete();
                    }
                    wxLoginButton.setVisibility(View.VISIBLE);
                } else {
                    wxLoginButton.setVisibility(View.GONE);
                }
            }
        }
        setPrivacyAccepted(success);
    }


    /**
     * 子类可覆盖；返回 true 时加载成功后调用 proceedToMain
     */
    public boolean useCachedFlow() {
        return false;
    }

    /**
     * Public entry point for reporting the load result; it always goes through notifyLoadResult.
     */
    public void onLoadResult(boolean success) {
        notifyLoadResult(success);
    }

    /**
     * When the target differs from a fixed value, the bottom padding becomes zero. startLoad later
     * passes that to SplashRouter.navigate as its third argument.
     */
    public void navigateToTarget() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(launchTarget)) {
            splashContainer.setPadding(0, 0, 0, 0);
        }
        startLoad();
    }

    /**
     * 更新自定义提示
     */
    private void showLoadError() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Cancelling sets the cancel flag, so the resulting end callback does not re-enter the
        // retry path.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        // Text from the config wins; empty text falls back to getDefaultErrorTips, which
        // subclasses can override.
        String tips = SplashAdManager.INSTANCE().getSplashConfig().getLoadSplashErrorTips();
        if (TextUtils.isEmpty(tips)) {
            tips = getDefaultErrorTips();
        }
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(tips);
        // Turns the whole progress area into a retry button; onRetryClick removes the listener
        // again.
        progressContainer.setOnClickListener(this::onRetryClick);
    }

    private void showLoadComplete() {
        // Acts only in login state 3. It sets progress to 100, one above the animator's maximum of
        // 99, to mark completion.
        if (LoginManager.getInstance().getLoginState() != 3) {
            return;
        }
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        progressBar.setProgress(100);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        progressContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Fallback text used by showLoadError when the config supplies none.
     */
    public String getDefaultErrorTips() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Sets both listeners before either show call, then picks the ad path. SplashAdManager shows
     * into splashContainer when the config asks for the original logic or when media or channel
     * info exists. Otherwise AdSplashController shows with the manager's splash params.
     */
    public void startLoad() {
        SplashAdManager.INSTANCE().setStateListener(new PermissionStateListener() {
            @Override
            public void onPermissionResult(String permission, String event, String detail) {
                stopProgressAnimation();
                showUserInfo();
            }

            @Override
            public void onStateChanged(int state) {
                showUserInfo();
                // Routes, finishes this activity, and then swaps in the platform fade animations
                // for the finish it just requested.
                SplashRouter.navigate(activityRef.get(), launchTarget, splashContainer.getPaddingBottom() == 0, false);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        // Controller events feed SplashAdManager's state: a dismiss sets 4 and a report sets 2.
        // setSkippable routes at once, using the login flag it receives.
        splashLoader.setListener(new AdSplashController.Listener() {
            @Override
            public void setSkippable(boolean isNeedLogin) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + isNeedLogin;
                final Activity activity = activityRef.get();
                SplashRouter.navigate(activity, launchTarget, splashContainer.getPaddingBottom() == 0, isNeedLogin);
            }

            @Override
            public void onDismiss() {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                SplashAdManager.INSTANCE().setSplashState(4);
            }

            @Override
            public void onReport(String msg) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                SplashAdManager.INSTANCE().setSplashState(2);
            }

        });
        SplashConfig config = SplashAdManager.INSTANCE().getSplashConfig();
        if ((config != null && config.isOriginalLogicLoadSplash())
                || AdSdkManager.getInstance().getMediaInfo() != null ||
                AdSdkManager.getInstance().getChannelInfo() != null) {
            SplashAdManager.INSTANCE().showSplash(activityRef.get(), splashContainer, launchTarget,
                    !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(launchTarget));
        } else {
            splashLoader.show(activityRef.get(), launchTarget, SplashAdManager.INSTANCE().getSplashParams());
        }
    }


    /**
     * Caches the views that the rest of the class uses without null checks, so the layout must
     * contain them.
     */
    public void bindViews() {
        splashContainer = findViewById(AppResources.id.splash_container);
        splashContainer.setTag(StringDecoder.decode(new byte[]{}, new byte[]{}));
        progressContainer = findViewById(AppResources.id.ll_progress_container);
        progressBar = findViewById(AppResources.id.pb_splash);
        statusText = findViewById(AppResources.id.tv_status);
        setupLoginButton();
        // These visibility rules apply only when a splash config exists; otherwise the layout
        // defaults stay. The icon uses GONE but the app name uses INVISIBLE, so the name keeps its
        // space. The top image shows exactly when the app name does not.
        SplashConfig splashConfig = SplashAdManager.INSTANCE().getSplashConfig();
        if (splashConfig != null) {
            appNameText = (TextView) findViewById(AppResources.id.tv_app_name);
            ImageView iconView = (ImageView) findViewById(AppResources.id.iv_icon);
            if (iconView != null) {
                iconView.setVisibility(splashConfig.isShowIconInSplashBottom() ? View.VISIBLE : View.GONE);
            }
            if (appNameText != null) {
                appNameText.setVisibility(splashConfig.isShowAppNameInSplashBottom() ? View.VISIBLE : View.INVISIBLE);
            }
            ImageView ivSplashTop = (ImageView) findViewById(AppResources.id.iv_splash_top);
            if (ivSplashTop != null) {
                ivSplashTop.setVisibility(splashConfig.isShowAppNameInSplashBottom() ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }


    /**
     * Loads only when privacy is already agreed. Otherwise nothing starts here, and an OK privacy
     * result resumes the flow from onActivityResult through relaunchLogin.
     */
    public void checkPrivacyAndStart() {
        if (PrivacyUtil.checkAgreed(activityRef.get())) {
            loadSplash(false);
            QfqStatistics.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .params(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .send();
        }
    }

    public abstract void prepareSplashAd();

    public abstract void setPrivacyAccepted(boolean isAccepted);

    /**
     * Serves the first load and every retry. The first load starts WeChat auth only outside login
     * mode. A manual or automatic retry always starts it and clears reloadRequested.
     * prepareSplashAd runs last in every case.
     */
    public void loadSplash(boolean showLoading) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only the fixed target starts the progress bar, and with it the timeout and retry logic.
        // Any other target just shows the user line.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(launchTarget)) {
            startProgressAnimation();
        } else {
            showUserInfo();
        }
        if (loadListener == null) {
            loadListener = new AdListener(this);
            LoginManager.getInstance().addLoginCallback(loadListener);
        }
        // 手动或者自动重试时才会进入该逻辑
        if (reloadRequested || retryCount > 0) {
            reloadRequested = false;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            LoginManager.getInstance().startWeChatAuth(getApplication());
        } else if (!LoginManager.getInstance().isWxLoginMode()) {
            LoginManager.getInstance().startWeChatAuth(getApplication());
        }
        prepareSplashAd();
    }

    /**
     * Subclasses can return another layout, but it must contain at least splash_container, which
     * bindViews uses without a null check.
     */
    public int getLayoutId() {
        return AppResources.layout.activity_qfq_splash;
    }
}
