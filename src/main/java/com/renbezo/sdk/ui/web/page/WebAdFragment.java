/*
 * Fragment form of the web ad page: it reads its UI config from the fragment arguments and uses
 * the view from the base onCreateView as both the ad container and the status bar target.
 * handleAdEvent, under lock, maps each event type to the splash or banner slot. A closed event
 * starts the slot view's background task. Any other event replaces the slot's view in rootView
 * and, when the ad shows, posts its measured size to the page through openUrl, which loads only
 * URLs with one accepted prefix. requestExit and dismissBack set and clear an exit flag, and
 * dismissBack sends the back action to the host activity.
 */
package com.renbezo.sdk.ui.web.page;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import base.core.ui.web.BaseFragment;

import com.renbezo.sdk.widget.adview.NativeAdView;
import com.renbezo.sdk.widget.adview.SplashAdView;

import com.tencent.smtt.sdk.WebView;

import ad.config.PageUiConfig;

import app.config3.StringDecryptor;

import event.AdEvent;

import java.lang.ref.WeakReference;

import adsdk.BannerAd;
import adsdk.FeedAd;

import app.wechat.ObservableFlag;

import app.util3.ScreenUtil;

import vch.qqf.common.utils.QfqStringUtil;

public class WebAdFragment extends BaseFragment {
    public Handler handler;
    /**
     * Serialises handleAdEvent so that slot views are never removed or added by two events at
     * once.
     */
    public Object lock;
    public boolean exitRequested;

    /**
     * Holds at most one view, for the type hashing to 3138974; it is replaced on every non-closed
     * event of that type.
     */
    public SplashAdView expressAdView;
    /**
     * Banner slot for the type hashing to -1396342996.
     */
    public NativeAdView bannerAdView;
    /**
     * Weak reference to this fragment, set in onCreate.
     */
    public WeakReference<WebAdFragment> activityRef;
    /**
     * Null until onCreateView; handleAdEvent drops events while it is null or not a ViewGroup.
     */
    public View rootView;

    {
        // Creates lock before any method can synchronise on it.
        logStep(0.92156976F, 2112467350, -1753600653);
        lock = new Object();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        touch();
        // Main-looper handler; onDestroy clears everything queued on it.
        handler = new Handler(Looper.getMainLooper());
        activityRef = new WeakReference<WebAdFragment>(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored before applyStatusBarStyle and handleAdEvent use it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        logStep(0.12004709F, -924986802, 569970843);
        WebView webView = getWebView();
        // No null check on the WebView here, so the base view must already provide one.
        webView.getSettings().setAllowFileAccess(true);
        applyStatusBarStyle(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the ObservableFlag observers and removes all pending handler work, null
        // token meaning everything, before the base teardown.
        ObservableFlag.getInstance().removeObserver(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        touch();
        super.onDestroy();
    }

    public void handleAdEvent(final AdEvent r) {
        synchronized (lock) {
            logStep(0.61416966F, -1496687446, -212784949);
            if (r.closed) {
                // 关闭了广告
                String type = r.type;
                // The hash test guards equals, and unknown types give -1 and are ignored. In this
                // closed branch index 0 means the banner slot, the reverse of the numbering below,
                // so each type maps to the same slot in both branches.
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
                // A closed event keeps the view and only starts its background task; an empty slot
                // is skipped.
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
                return;
            }

            emptyText();
            // 获取广告容器
            ViewGroup adContainer = rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
            if (adContainer == null) {
                return;
            }

            String type = r.type;
            int hashCode = type.hashCode();
            int index;
            // Here 3138974 is index 0, the splash slot, and -1396342996 is index 1, the banner
            // slot.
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
                logStep(0.6766533F, 448906767, 1933014473);
                if (expressAdView != null) {
                    // The old view goes first, so a hidden event simply clears the slot.
                    adContainer.removeView(expressAdView);
                    expressAdView = null;
                }
                logStep(0.10645515F, -53585868, -1929925690);
                if (!r.hidden) {
                    // Built with the host activity as context.
                    expressAdView = new SplashAdView(getActivity(), r);
                    expressAdView.setListen(new BannerAd.BannerListener() {
                        @Override
                        public void onAdShow() {
                            // The post is skipped if the slot has since been cleared.
                            if (expressAdView != null) {
                                pickRatio("");
                                expressAdView.post(() -> handleReady(r));
                            }
                            pickRatio("adhxilst");
                        }

                        // Reads the view size after layout and sends the formatted r.toString()
                        // through openUrl, which drops it unless it has the accepted prefix.
                        private void handleReady(AdEvent r) {
                            // 布局完成后回传广告尺寸
                            r.setSize(expressAdView.getWidth(), expressAdView.getHeight());
                            pickRatio("");
                            openUrl(String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), r.toString()));
                        }

                        // Returns a fixed value; the tag is ignored.
                        public static double pickRatio(String tag) {
                            return 0.13385537579016105;
                        }

                        // Errors and clicks are not passed on, and the view stays in place.
                        @Override
                        public void onError(int finalI, String msg) {
                        }

                        @Override
                        public void onAdClicked() {

                        }
                    });
                    touch();
                    adContainer.addView(expressAdView);
                }
            } else if (index == 1) {
                // 加载横幅
                logStep(0.9396361F, -1467546555, 651376151);
                if (bannerAdView != null) {
                    adContainer.removeView(bannerAdView);
                    bannerAdView = null;
                }
                logStep(0.95224494F, 414401908, -908415802);
                if (!r.hidden) {
                    // Same replacement rule for the banner slot.
                    bannerAdView = new NativeAdView(getActivity(), r);
                    bannerAdView.setListen(new FeedAd.FeedAdListener() {
                        @Override
                        public void onAdShow() {
                            // Posted so the size is read after the view is laid out.
                            bannerAdView.post(() -> handleReady(r));
                            emptyLabel(false, 6899050222841731952L, -507194683);
                        }

                        private void handleReady(AdEvent r) {
                            // 布局完成后回传广告尺寸
                            r.setSize(bannerAdView.getWidth(), bannerAdView.getHeight());
                            emptyLabel(true, 2742910355603001008L, -1458797877);
                            openUrl(String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), r.toString()));
                        }

                        // Returns an empty string and ignores its arguments.
                        public static String emptyLabel(boolean flag, long value, int code) {
                            return "";
                        }

                        @Override
                        public void onAdClose() {
                        }

                        @Override
                        public void onError(int finalI, String msg) {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdDismissed() {

                        }
                    });
                    touch();
                    adContainer.addView(bannerAdView);
                }
            }
            emptyText();
        }
    }

    public void openUrl(final String url) {
        // Null or empty URLs and URLs without the decrypted prefix are rejected silently. Accepted
        // URLs load on the WebView's own queue; with no WebView nothing loads.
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
            logStep(0.29713213F, 1495241547, -2095695431);
        }
    }

    public boolean isExitRequested() {
        return exitRequested;
    }

    /**
     * Clears the flag, then asks the host activity to go back; getActivity() must be non-null,
     * which isFragmentGone can check first.
     */
    public void dismissBack() {
        exitRequested = false;
        touch();
        getActivity().onBackPressed();
    }

    public boolean isFragmentGone() {
        // Short-circuit order means getActivity() is null-checked before isDestroyed or
        // isFinishing is called on it.
        return isDetached() || isRemoving() || !isAdded() || getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing();
    }

    /**
     * Sets the flag reported by isExitRequested; dismissBack clears it.
     */
    public void requestExit() {
        exitRequested = true;
        emptyText();
    }

    /**
     * 应用状态栏样式
     */
    public void applyStatusBarStyle(View rootView) {
        // Requires non-null arguments; the JSON string is parsed into PageUiConfig.
        String string = getArguments().getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        PageUiConfig pageUiConfig = QfqStringUtil.fromJson(string, PageUiConfig.class);
        emptyText();
        // A missing config or status bar entry, or a penetrable bar, leaves rootView untouched.
        if (pageUiConfig != null && pageUiConfig.getStatusbar() != null && !pageUiConfig.getStatusbar().isPenetrable()) {
            if (rootView.getBackground() == null) {
                int color = 0xFFF5F5F5;
                if (!TextUtils.isEmpty(pageUiConfig.getStatusbar().getStatusbarColor())) {
                    String statusbarColor = pageUiConfig.getStatusbar().getStatusbarColor();
                    touch();
                    // A 9-character value with the decrypted prefix is skipped and keeps the
                    // default 0xFFF5F5F5. Other values go to Color.parseColor, and a parse failure
                    // keeps the default.
                    if (statusbarColor.length() != 9 || !statusbarColor.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        try {
                            color = Color.parseColor(pageUiConfig.getStatusbar().getStatusbarColor());
                        } catch (Exception e) {
                            // 解析失败时使用默认颜色
                        }
                    }
                }

                emptyText();
                rootView.setBackgroundColor(color);
            }

            // Adds the status bar height to rootView's current top padding, so the page starts
            // below the bar.
            rootView.setPadding(rootView.getPaddingStart(), rootView.getPaddingTop() + ScreenUtil.getSafeStatusBarHeight(getActivity()), rootView.getPaddingEnd(), rootView.getPaddingBottom());
        }
        logStep(0.27780008F, -690369641, 1736351669);
    }

    /**
     * Returns an empty string; callers ignore it.
     */
    public static String emptyText() {
        return "";
    }

    /**
     * Returns a fixed value and ignores its arguments.
     */
    public static double logStep(float scale, int step, int code) {
        return 0.9928368637676412;
    }

    /**
     * Empty body; calls have no effect.
     */
    public static void touch() {
    }

}
