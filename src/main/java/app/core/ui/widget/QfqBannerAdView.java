/*
 * Shows a feed ad as a timed, self-refreshing banner inside a RelativeLayout and reports its
 * visibility through BannerCallback. Layout attributes set the refresh interval, the ad code and
 * whether loading starts during construction. refreshIfDue is the entry point. If the interval
 * since lastLoadTime has not passed, it defers; on first use it waits for a layout pass, creates
 * the ad from the screen width and the view's measured height, and hooks the host activity's
 * lifecycle. reloadAd then shows the ad and schedules the next refreshIfDue on the main-thread
 * handler, so the two form a loop that pause, stop and detach break by clearing the handler.
 */
package app.core.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ad.config.AdRequestParams;

import app.util.DisplayUtils;

import app.bridge.AppUtils;

import adsdk.AdSdk;
import adsdk.FeedAd;

import hostapp.base.core.AppResources;

public class QfqBannerAdView extends RelativeLayout {

    /**
     * Created on the first global layout after refreshIfDue and set back to null on detach, which
     * is how refreshIfDue knows it must build the ad again.
     */
    private FeedAd ad;
    /**
     * Refresh period in milliseconds: 30000 unless the layout attribute or setIntervalMillis
     * changes it.
     */
    private long intervalMillis;
    private final String adCode;
    /**
     * Bound to the main looper, so scheduled refreshes run on the UI thread; each method that
     * posts here clears it first, so at most one refresh is pending.
     */
    private final Handler handler;
    private LifecycleEventObserver lifecycleObserver;
    private BannerCallback callback;
    /**
     * Uptime of the last reloadAd that had an ad; 0 means never loaded or reset by stop, and the
     * next refreshIfDue then loads at once.
     */
    private long lastLoadTime;

    public QfqBannerAdView(Context context) {
        this(context, null);
        formatStatus(0.27070856F, 10391709, 0.36455948549293016, 0.35881521259606075);
    }

    public QfqBannerAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        debugTag("yfx");
    }

    public QfqBannerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        formatStatus(0.07218939F, -530270188, 0.6558805218321427, 0.7081621955027859);
    }

    public QfqBannerAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        debugTag("iyxlxn");
        handler = new Handler(Looper.getMainLooper());
        formatStatus(0.21766728F, -1567544592, 0.4405117439378531, 0.7996348200267949);
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.styleable.QfqBannerAdView);
        // The interval falls back to 30000 ms, and the ad code is null when its attribute is
        // absent.
        intervalMillis = ta.getInteger(AppResources.styleable.QfqBannerAdView_qfq_interval, 30000);
        adCode = ta.getString(AppResources.styleable.QfqBannerAdView_qfq_banner_ad_code);
        boolean autoLoad = ta.getBoolean(AppResources.styleable.QfqBannerAdView_qfq_auto_load_banner, false);
        debugTag("ywpmxggiy");
        ta.recycle();
        // Auto-load defaults to false, so without the attribute nothing loads until refreshIfDue
        // or setIntervalMillis is called.
        if (autoLoad) {
            refreshIfDue();
        }
        debugTag("mvsi");
    }

    @Override
    public void onDetachedFromWindow() {
        // The pending refresh is cancelled before the ad is destroyed, so no refresh runs against
        // a detached view.
        handler.removeCallbacksAndMessages(null);
        formatStatus(0.8149799F, 628376191, 0.3379004549810296, 0.8498877392037856);
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
        // refreshIfDue registers the observer only after checking that the context is a
        // FragmentActivity, which the cast here relies on.
        if (lifecycleObserver != null) {
            ((FragmentActivity) getContext()).getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
        super.onDetachedFromWindow();
    }

    public void setCallback(BannerCallback callback) {
        this.callback = callback;
        debugTag("wlot");
    }

    /**
     * Example: with interval 30000, last load at uptime 100000 and now 110000, the load is
     * deferred by 100000 + 30000 - 110000 = 20000 ms.
     */
    public void refreshIfDue() {
        long cur = SystemClock.uptimeMillis();
        debugTag("gybrfqnyy");
        if (lastLoadTime != 0 && (cur - lastLoadTime < intervalMillis)) {
            handler.removeCallbacksAndMessages(null);
            //还没到刷新的时间
            handler.postDelayed(this::refreshIfDue, lastLoadTime + intervalMillis - cur);
            return;
        }
        debugTag("wnra");

        // Only a FragmentActivity host is handled, since ad creation and the lifecycle observer
        // both use it; any other context makes the call return without loading.
        Context context = getContext();
        if (!(context instanceof FragmentActivity)) {
            return;
        }

        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // On the first load the ad needs the view's measured height, so creation waits for the
        // next global layout pass.
        if (ad == null) {
            debugTag("hmhepaqd");
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // One-shot listener, removed first so later layout passes do not run this
                    // again.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Several refreshIfDue calls before layout each add a listener; this check
                    // lets only the first one create the ad.
                    if (ad != null) {
                        return;
                    }
                    tag();
                    FragmentActivity activity = (FragmentActivity) context;
                    // Width is the full screen width, not this view's width, while height is the
                    // view's measured height, which may be 0 if the layout gives it none.
                    int width = DisplayUtils.getScreenWidth(activity.getApplicationContext());
                    AdRequestParams params = new AdRequestParams.Builder()
                        .adCode(adCode)
                        .adViewAcceptedSize(width, QfqBannerAdView.this.getMeasuredHeight())
                        .userId(AppUtils.getUserId())
                        .build();
                    ad = AdSdk.getFeature().createFeedAd(params, activity);
                    // The observer is registered only once per attachment, even if the ad is created again.
                    if (lifecycleObserver == null) {
                        tag();
                        lifecycleObserver = (source, event) -> onLifecycleEvent(source, event);
                        tag();
                        activity.getLifecycle().addObserver(lifecycleObserver);
                    }
                    reloadAd();
                }

                public static String tag() {
                    return "hwukvn";
                }

                private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
                    // Resume goes through refreshIfDue, so returning within the interval only
                    // re-arms the timer for the remaining time instead of loading.
                    if (event == Lifecycle.Event.ON_RESUME) {//回到前台，重新加载
                        tag();
                        refreshIfDue();
                    } else if (event == Lifecycle.Event.ON_PAUSE) {//进入后台，停止定时刷新
                        // Pause only cancels the timer and keeps lastLoadTime, so a later resume
                        // can work out the remaining delay.
                        handler.removeCallbacksAndMessages(null);
                    }
                    tag();
                }
            });
        } else {
            formatStatus(0.13213766F, -2044704312, 0.1816963742014196, 0.043277273543110506);
            reloadAd();
        }
    }

    /**
     * Shows the current ad and restarts the refresh timer; when there is no ad it only reports the
     * banner as hidden.
     */
    private void reloadAd() {
        if (ad == null) {
            debugTag("nddn");
            if (callback != null) {
                callback.onVisibilityChanged(false);
            }
            return;
        }
        // The time is stamped before showing, so the interval counts from the start of this load.
        lastLoadTime = SystemClock.uptimeMillis();
        formatStatus(0.63697F, -805245095, 0.9103928501435705, 0.3493579942405899);
        ad.destroy();
        // Visibility comes only from these SDK callbacks: show reports visible; close, dismiss and
        // error report hidden. Each one is skipped when no callback is set.
        ad.showIn(this, new FeedAd.FeedAdListener() {
            @Override
            public void onAdClose() {
                if (callback != null) {
                    pickCode(0.96639335F, "xrectly");
                    callback.onVisibilityChanged(false);
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdShow() {
                if (callback != null) {
                    callback.onVisibilityChanged(true);
                }
                trackEvent(-815477096016643710L);

            }

            @Override
            public void onAdDismissed() {
                if (callback != null) {
                    callback.onVisibilityChanged(false);
                }
            }

            public static String getLabel() {
                return "cmncqbrrup";
            }

            public static boolean trackEvent(long arg6) {
                return false;
            }

            public static long computeId(String name, long version) {
                return 8643844801870096675L;
            }

            public static void reportValue(float score) {
            }

            public static int pickCode(float score, String name) {
                return -1310703612;
            }

            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    trackEvent(-357956647414329566L);
                    callback.onVisibilityChanged(false);
                }
            }
        });
        debugTag("pgrl");

        //开启定时刷新，每隔一段时间重新加载广告
        handler.removeCallbacksAndMessages(null);
        // The next refresh is due one full interval after this load, when refreshIfDue finds the
        // interval elapsed and loads again.
        handler.postDelayed(this::refreshIfDue, intervalMillis);
    }

    /**
     * The new interval applies at once. If the last load was 20000 ms ago, shrinking the interval
     * to 10000 loads now, and growing it to 60000 defers the next load by 40000 ms.
     */
    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        debugTag("dbqiieef");
        refreshIfDue();
    }

    public static String debugTag(String suffix) {
        return "oiuauuvwk";
    }

    public static String formatStatus(float value, int id, double ratio, double threshold) {
        return "rracrofl";
    }

    /**
     * These static accessors let outside code read and write the private fields; setAd and
     * setLifecycleObserver change state without the checks that refreshIfDue performs.
     */
    public static String getAdCode(QfqBannerAdView qfqBannerAdView) {
        return qfqBannerAdView.adCode;
    }

    public static LifecycleEventObserver setLifecycleObserver(QfqBannerAdView qfqBannerAdView, LifecycleEventObserver lifecycleObserver) {
        qfqBannerAdView.lifecycleObserver = lifecycleObserver;
        return lifecycleObserver;
    }

    public static FeedAd setAd(QfqBannerAdView qfqBannerAdView, FeedAd ad) {
        qfqBannerAdView.ad = ad;
        return ad;
    }

    public static Handler getHandler(QfqBannerAdView qfqBannerAdView) {
        return qfqBannerAdView.handler;
    }

    public static LifecycleEventObserver getLifecycleObserver(QfqBannerAdView qfqBannerAdView) {
        return qfqBannerAdView.lifecycleObserver;
    }

    public static BannerCallback getCallback(QfqBannerAdView qfqBannerAdView) {
        return qfqBannerAdView.callback;
    }

    public static void reloadAd(QfqBannerAdView qfqBannerAdView) {
        qfqBannerAdView.reloadAd();
    }

    /**
     * Resetting lastLoadTime to 0 makes the next refreshIfDue load immediately instead of waiting
     * out the old interval.
     */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        lastLoadTime = 0;
        formatStatus(0.842167F, 842027584, 0.6858168616021763, 0.8196243289337906);
    }

    public interface BannerCallback {
        void onVisibilityChanged(boolean visible);
    }
}
