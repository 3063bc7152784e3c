/*
 * Hosts a web page and lays native ad views over it, driven by AdEvent objects passed to
 * handleAdEvent under a shared lock. Each event type maps to one of two slots, expressAdView or
 * bannerAdView. A closed event starts the current slot view's background task. Any other event
 * replaces that slot's view in the page's root container and, once the ad shows, sends the
 * measured ad size back to the page through openUrl. openUrl loads only URLs with one accepted
 * prefix and posts the load onto the WebView. While exitRequested is set, back and key presses go
 * to the page instead of closing the screen.
 */
package com.renbezo.sdk.ui.web.page;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import base.core.ui.web.BaseActivity;

import com.renbezo.sdk.AppResources;
import com.renbezo.sdk.widget.adview.NativeAdView;
import com.renbezo.sdk.widget.adview.SplashAdView;

import ad.config.PageUiConfig;

import app.config3.StringDecryptor;

import event.AdEvent;

import java.lang.ref.WeakReference;

import adsdk.BannerAd;
import adsdk.FeedAd;

import app.wechat.ObservableFlag;

import app.util3.ScreenUtil;

import vch.qqf.common.utils.QfqStringUtil;

/**
 * 网页广告
 */
public class WebAdActivity extends BaseActivity {
    /**
     * Bound to the main looper in onCreate; onDestroy drops every callback and message still
     * queued on it.
     */
    public Handler handler;
    /**
     * Serialises handleAdEvent so that removing and adding slot views never interleaves between
     * two events.
     */
    private Object lock;
    // 退出状态标志
    public boolean exitRequested;

    /**
     * Holds at most one view, for the event type whose hash is 3138974; every non-closed event of
     * that type removes and replaces it.
     */
    private SplashAdView expressAdView;
    /**
     * The slot for the event type whose hash is -1396342996, kept the same way as expressAdView.
     */
    private NativeAdView bannerAdView;
    /**
     * Set to true in onResume and false in onPause.
     */
    public boolean resumed;
    /**
     * Created in onCreate; ad views and the status bar height lookup read it through get(), so
     * handleAdEvent must not run before onCreate.
     */
    public WeakReference<WebAdActivity> activityRef;

    {
        // Instance initialiser, so lock exists before any method can synchronise on it.
        logStep(1517395592, 2840422984786975118L, false, true);
        lock = new Object();
    }

    /**
     * True once the activity is finishing or destroyed.
     */
    public boolean isActivityGone() {
        return isFinishing() || isDestroyed();
    }

    public void handleAdEvent(final AdEvent r) {
        synchronized (lock) {
            touch();
            if (r.closed) {
                // 广告已关闭
                String type = r.type;
                // The hash is tested first and equals runs only on a match; any other type gives
                // index -1 and the event is ignored. In this closed branch index 0 is the banner
                // slot, the reverse of the numbering used further down, so each type still reaches
                // the same slot in both branches.
                int hashCode = type.hashCode();
                int index;
                if (hashCode != -1396342996) {
                    if (hashCode == 3138974 && type.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        index = 1;
                    } else {
                        index = -1;
                    }
                } else if (type.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 0;
                } else {
                    index = -1;
                }
                // A closed event leaves the view in its container and only starts its background
                // task; an empty slot is skipped.
                if (index == 0) {
                    touch();
                    if (bannerAdView != null) {
                        bannerAdView.startBackgroundTask();
                    }
                } else if (index == 1) {
                    if (expressAdView != null) {
                        expressAdView.startBackgroundTask();
                    }
                }
                touch();
                return;
            }

            // 获取广告容器
            ViewGroup adContainer = findViewById(AppResources.id.root);
            if (adContainer == null) {
                touch();
                ViewGroup content = findViewById(android.R.id.content);
                if (content.getChildCount() > 0) {
                    View view = content.getChildAt(0);
                    if (view instanceof ViewGroup) {
                        logStep(315242480, -782000862092181628L, true, true);
                        adContainer = (ViewGroup) view;
                    }
                }
            }

            logStep(-570871707, 4222638561181225069L, true, true);
            // With no container the event is dropped, and neither slot changes.
            if (adContainer == null) {
                return;
            }

            String type = r.type;
            int hashCode = type.hashCode();
            int index;
            // Here 3138974 gives index 0, the splash slot, and -1396342996 gives index 1, the
            // banner slot.
            if (hashCode != -1396342996) {
                if (hashCode == 3138974 && type.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    index = 0;
                } else {
                    index = -1;
                }
            } else if (type.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                index = 1;
            } else {
                index = -1;
            }

            if (index == 0) {
                // 加载插屏/开屏
                // 广告存在则先移除
                if (expressAdView != null) {
                    logStep(747216907, -2820210881872675306L, true, true);
                    // Removing first keeps at most one view per slot in the container.
                    adContainer.removeView(expressAdView);
                    expressAdView = null;
                }

                // A hidden event therefore only clears the slot and adds nothing.
                if (!r.hidden) {
                    logStep(1670078286, -7641023006180007745L, true, true);
                    expressAdView = new SplashAdView(activityRef.get(), r);
                    expressAdView.setListen(new BannerAd.BannerListener() {
                        // Runs from a post after onAdShow, so the width and height are read after
                        // layout. It formats a template with r.toString() and hands it to openUrl,
                        // which drops it unless it has the accepted prefix.
                        private void handleReady(AdEvent r) {
                            // 布局完成后回传广告尺寸
                            r.setSize(expressAdView.getWidth(), expressAdView.getHeight());
                            checkFlag(false, -3885896995091493226L, false, 0.11845536941416157);
                            openUrl(String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), r.toString()));
                        }

                        @Override
                        public void onAdShow() {
                            // Posted rather than run inline, so the size is measured after the
                            // view has been added and laid out.
                            expressAdView.post(() -> handleReady(r));
                            pickRatio(true, false, -4884009325949479166L, 663784795131251007L);
                        }

                        // These static helpers each return a fixed value and ignore their
                        // arguments; callers discard the result.
                        public static float pickScale(int step, float scale, int code) {
                            return 0.38460946F;
                        }

                        public static double pickRatio(boolean flag, boolean other, long value, long extra) {
                            return 0.7624862388880743;
                        }

                        public static String emptyLabel(boolean flag, double value, boolean other) {
                            return "";
                        }

                        public static double defaultRatio() {
                            return 0.6455151296577253;
                        }

                        public static boolean checkFlag(boolean flag, long value, boolean other, double ratio) {
                            return false;
                        }

                        // Clicks and errors are not passed on, and a failed ad view stays in the
                        // container.
                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onError(int finalI, String msg) {

                        }
                    });
                    touch();
                    adContainer.addView(expressAdView);
                }
            } else if (index == 1) {
                // 加载横幅
                // 广告存在则先移除
                touch();
                if (bannerAdView != null) {
                    adContainer.removeView(bannerAdView);
                    bannerAdView = null;
                }
                touch();

                // Same rules as the splash slot: the old view is already gone, and a hidden event
                // leaves the slot empty.
                if (!r.hidden) {
                    bannerAdView = new NativeAdView(activityRef.get(), r);
                    bannerAdView.setListen(new FeedAd.FeedAdListener() {
                        private void handleReady(AdEvent r) {
                            // 布局完成后回传广告尺寸
                            r.setSize(bannerAdView.getWidth(), bannerAdView.getHeight());
                            pickScale(0.110271096F, "rrnev");
                            openUrl(String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), r.toString()));
                        }

                        @Override
                        public void onAdShow() {
                            bannerAdView.post(() -> handleReady(r));
                        }

                        // Fixed-value helpers; their arguments are ignored.
                        public static float pickScale(float scale, String tag) {
                            return 0.09766865F;
                        }

                        public static String emptyLabel(float scale, long value, double ratio) {
                            return "";
                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdClose() {

                        }

                        @Override
                        public void onError(int finalI, String msg) {

                        }

                        @Override
                        public void onAdDismissed() {

                        }
                    });
                    logStep(-58329785, -4965415701865946195L, false, true);
                    adContainer.addView(bannerAdView);
                }
            }
            touch();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Work posted to this handler runs on the UI thread.
        handler = new Handler(getMainLooper());
        logStep(2109915397, 5192497916567170966L, true, true);
        // Set before super.onCreate, so activityRef can be read from that point on.
        activityRef = new WeakReference<WebAdActivity>(this);
        super.onCreate(savedInstanceState);

        // Enables file access only when a WebView exists; a null WebView is skipped.
        WebView webView = getWebView();
        logStep(-2014457325, 2068481089612679836L, true, false);
        if (webView != null) {
            webView.getSettings().setAllowFileAccess(true);
        }

        // Runs after super.onCreate because it pads the first child of the content frame, which
        // has to exist by then.
        applyStatusBar();// 应用状态栏样式
    }

    @Override
    public void onDestroy() {
        // Unregisters this activity from the ObservableFlag observers before destruction.
        ObservableFlag.getInstance().removeObserver(this);
        touch();
        // 移除未执行的回调
        if (handler != null) {
            // A null token removes every pending callback and message, so none runs after
            // destruction.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the flag is set, any key, not just back, is consumed and the page is sent a fixed
        // URL through openUrl.
        if (isExitRequested()) {
            touch();
            openUrl(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Same diversion for the back action; super runs only when the flag is clear.
        if (isExitRequested()) {
            logStep(-1868128515, 89395384483462227L, true, true);
            openUrl(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        super.onBackPressed();

        touch();
    }

    /**
     * The flag is cleared before onBackPressed, otherwise the call would be diverted to the page
     * again instead of going back.
     */
    public void dismissBack() {
        exitRequested = false;
        touch();
        onBackPressed();
    }

    public boolean isExitRequested() {
        return exitRequested;
    }

    public void requestExit() {
        exitRequested = true;
        touch();
    }

    /**
     * 在 WebView 中加载页面
     */
    public void openUrl(final String url) {
        // Null or empty URLs fail TextUtils.isEmpty, and any URL without the decrypted prefix is
        // rejected. Accepted loads are posted to the WebView, so openUrl can be called from any
        // thread. A missing WebView drops the URL.
        if (!TextUtils.isEmpty(url) && url.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            WebView webView = getWebView();
            touch();
            if (webView != null) {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(url);
                    }
                });
            }
        } else {
            // A rejected URL is dropped without error.
            logStep(-1286958194, 3637976590770382998L, true, false);
        }
    }

    @Override
    public Resources getResources() {
        // If the user's font scale differs from 1, for example 1.3, resources come from a context
        // with a default Configuration, so text is sized at scale 1. setToDefaults also resets the
        // other configuration fields, not only the font scale.
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1) {
            logStep(1281396403, 8288405112144873792L, true, true);
            Configuration cf = new Configuration();
            cf.setToDefaults();
            resources = createConfigurationContext(cf).getResources();
        }
        return resources;
    }

    @Override
    public void onPause() {
        super.onPause();
        logStep(1747859406, 1464024971375596362L, true, false);
        // Cleared after super.onPause, and set in onResume after super.onResume.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        logStep(1126097584, -492746966360949853L, false, false);
    }

    /**
     * 应用状态栏样式
     */
    public void applyStatusBar() {
        // Reads a JSON intent extra into PageUiConfig. A missing config or status bar entry, or a
        // penetrable status bar, leaves the layout untouched.
        PageUiConfig pageUiConfig = QfqStringUtil.fromJson(getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), PageUiConfig.class);
        touch();
        if (pageUiConfig == null || pageUiConfig.getStatusbar() == null || pageUiConfig.getStatusbar().isPenetrable())
            return;

        View contentView = null;

        // The first child of the content frame is the view that gets coloured and padded; if it is
        // not a ViewGroup, nothing happens.
        ViewGroup decorView = findViewById(android.R.id.content);
        if (decorView.getChildCount() > 0) {
            logStep(1367775545, 279439257239397333L, false, false);
            View view = decorView.getChildAt(0);
            if (view instanceof ViewGroup) {
                contentView = view;
            }
        }
        touch();
        if (contentView == null) {
            return;
        }

        // An existing background is kept; otherwise the default 0xFFF5F5F5 is used unless a usable
        // colour is configured.
        if (contentView.getBackground() == null) {
            int color = 0xFFF5F5F5;
            if (!TextUtils.isEmpty(pageUiConfig.getStatusbar().getStatusbarColor())) {
                touch();
                String statusbarColor = pageUiConfig.getStatusbar().getStatusbarColor();
                // A 9-character value with the decrypted prefix is skipped and keeps the default.
                // Anything else goes to Color.parseColor, so "#FF0000" (7 characters) is always
                // parsed. An unparsable value throws, is caught, and keeps the default.
                if (statusbarColor.length() != 9 || !statusbarColor.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    try {
                        color = Color.parseColor(pageUiConfig.getStatusbar().getStatusbarColor());
                        logStep(-1586118793, -278417327339266361L, false, false);
                    } catch (Exception e) {
                        // 解析失败时使用默认颜色
                    }
                }
            }

            contentView.setBackgroundColor(color);
        }

        logStep(-1510705040, 3602289004036423935L, false, true);
        // Adds the status bar height to the existing top padding, so content starts below the bar;
        // each call adds it again.
        contentView.setPadding(contentView.getPaddingStart(), contentView.getPaddingTop() + ScreenUtil.getSafeStatusBarHeight(activityRef.get()), contentView.getPaddingEnd(), contentView.getPaddingBottom());
    }

    /**
     * Returns a fixed value and ignores its arguments.
     */
    public static int logStep(int step, long seed, boolean first, boolean second) {
        return 1069009994;
    }

    /**
     * Empty body; calls to it have no effect.
     */
    public static void touch() {
    }

}
