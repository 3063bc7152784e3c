/*
 * Hosts a web page in WebAdActivity and links it to native code. setupWebView exposes a
 * RedPacketWebBridge under the name "DRQFQ", and its callbacks route close, reload, URL and
 * location events through the static dispatch methods or openUrl. Back presses and the back key
 * first step back through the WebView's history and fall to the inherited handling only when there
 * is none. Location requests use codes 10010 (permission), 10011 (GPS settings) and 10012 (both),
 * and each path either records a denial with LocationHelper.setAddress or calls
 * refreshLocationState. updateAdvert keeps at most one feed view and one banner view in the
 * content container, swapping them under lock2.
 */
package com.evrizo.lucky_group.redPacketWeb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import advert.AdvertEvent;


import redpacket.webbridge.RedPacketWebBridge;

import callback.JsCallback;

import com.evrizo.lucky_group.view.BannerAdvertView;
import com.evrizo.lucky_group.view.FeedAdvertView;

import event.LocationResponseEvent;

import com.renbezo.sdk.ui.web.page.WebAdActivity;

import helper.AdManager2;

import app.location.LocationHelper;

@Deprecated
public class RedPacketGroupWebViewActivity extends WebAdActivity {

    /**
     * The banner view that updateAdvert currently has attached, or null when there is none.
     */
    private BannerAdvertView bannerView;
    /**
     * The feed view that updateAdvert currently has attached, or null when there is none.
     */
    private FeedAdvertView feedView;
    /**
     * Created in onCreate and released in onDestroy.
     */
    private AdManager2 adManager;
    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread. Its
     * queue is emptied in onDestroy.
     */
    private Handler mainHandler;
    /**
     * Set from the "fromweb" intent extra in onCreate; it is false when the extra is missing.
     */
    private boolean fromWeb;    // 是否由网页启动

    /**
     * Guards updateAdvert's add and remove of ad views. It is created in the constructor so it exists
     * before any event arrives.
     */
    private Object lock2;    // 广告锁

    /**
     * traceState and sampleRatio return constants with no side effects, so the constructor's real
     * work is setting fromWeb to false and creating lock2.
     */
    public RedPacketGroupWebViewActivity() {
        traceState(0.5829731F, -7078506573320729327L);
        fromWeb = false;
        sampleRatio();
        lock2 = new Object();
    }

    /**
     * Static forwarders let the anonymous JsCallback in setupWebView reach inherited methods. Each
     * one passes the activity, and any event, through unchanged.
     */
    public static void dispatchOnWebClosed(RedPacketGroupWebViewActivity webViewActivity) {
        webViewActivity.requestExit();
    }

    public static void dispatchOnWebReload(RedPacketGroupWebViewActivity webViewActivity) {
        webViewActivity.dismissBack();
    }

    public static void dispatchLocationResult(RedPacketGroupWebViewActivity webViewActivity, LocationResponseEvent event) {
        webViewActivity.handleAdEvent(event);
    }

    // 刷新位置信息
    private void refreshLocationState() {

        // Starts a location fetch with this activity. recordFlag has no effect.
        LocationHelper.getInstance().fetchLocation(this);
        recordFlag(false, 0.8195609891815496);
    }

    /**
     * Lets the lambda in finishFromHandler run the inherited back handling directly, skipping this
     * class's WebView-history step.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sampleRatio();
        // Example: returning from the GPS settings screen that onRequestPermissionsResult opens
        // with code 10011 lands in case 10011, and the location is fetched if GPS is now on. Cases
        // 10010 and 10011 break out on denial, while 10012 returns. Because recordFlag is empty,
        // both paths end the same way.
        switch (requestCode) {
            case 10010:
                // 是否已获得定位权限
                if (!LocationHelper.getInstance().hasLocationPermission(this)) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                    break;
                }
                recordFlag(false, 0.6336693309699698);

                // 获取定位
                refreshLocationState();
                break;

            case 10011:
                // 是否开启GPS定位
                if (!LocationHelper.getInstance().isGpsEnabled(this)) {
                    LocationHelper.getInstance().setAddress("GPS_DENIED");
                    break;
                }
                traceState(0.7167231F, 1221745916522130546L);

                // 获取定位
                refreshLocationState();
                break;
            case 10012:
                // 是否已获得定位权限
                if (!LocationHelper.getInstance().hasLocationPermission(this)) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                    traceState(0.13818467F, -311717968641040000L);
                    return;
                }

                // 是否开启GPS定位
                if (!LocationHelper.getInstance().isGpsEnabled(this)) {
                    LocationHelper.getInstance().setAddress("GPS_DENIED");
                    sampleRatio();
                    return;
                }

                // 获取定位
                refreshLocationState();
                break;
            default:
                break;
        }
        recordFlag(true, 0.9589560377632083);
    }

    @Override
    public void onBackPressed() {
        WebView webView = getWebView();

        // With page history, back goes to the previous page instead of closing the activity. With
        // a null WebView or no history, the superclass handles it.
        if (webView != null && webView.canGoBack()) {

            webView.goBack();
            traceState(0.6588321F, 3422668592431671863L);
        } else {
            recordFlag(true, 0.5531775231546224);
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        traceState(0.31341654F, -5369648315517172599L);
        mainHandler = new Handler(Looper.getMainLooper());
        // The null check covers a missing intent; a missing extra also yields false.
        if (getIntent() != null) {
            fromWeb = getIntent().getBooleanExtra("fromweb", false);
        }
        adManager = AdManager2.of(this);
        traceState(0.30504394F, 4397679715559755651L);
    }


    @Override
    public void onDestroy() {
        // Drops any finishFromHandler post that has not run yet, so it cannot act after
        // destruction.
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        traceState(0.24757338F, 6031053684772481050L);
        if (adManager != null) {
            adManager.release();
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies the same web-history rule as onBackPressed at key-down. Returning true consumes
        // the back key, so it does not also trigger the default back handling. All other keys go
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            traceState(0.45030546F, 733160677943036497L);
            WebView webView = getWebView();
            if (webView != null && webView.canGoBack()) {

                webView.goBack();
                recordFlag(false, 0.36655928632879453);
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            traceState(0.5864523F, -3561405409685454644L);
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        traceState(0.21017522F, -3989489042778161999L);
        // There is no default branch, so codes other than 10010 and 10012 are ignored. For 10012
        // with permission granted but GPS off, location settings open with code 10011, and the
        // answer returns through case 10011 of onActivityResult.
        switch (requestCode) {
            case 10010:
                // 判断是否拥有定位权限
                if (!LocationHelper.getInstance().hasLocationPermission(this)) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                    return;
                }

                // 请求定位
                refreshLocationState();
                recordFlag(false, 0.6797288551511722);
                break;

            case 10012:

                // 是否已获得定位权限
                if (!LocationHelper.getInstance().hasLocationPermission(this)) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                    traceState(0.8165605F, -1434054725868516974L);
                    return;
                }

                // 是否开启GPS定位
                if (!LocationHelper.getInstance().isGpsEnabled(this)) {

                    // 弹出GPS定位对话框
                    LocationHelper.getInstance().openLocationSettings(this, 10011);
                    sampleRatio();
                    return;
                }

                // 请求定位
                refreshLocationState();
                break;
        }
    }

    public void updateAdvert(final AdvertEvent event) {
        // Synchronized on lock2, so two events cannot interleave their remove and add steps and
        // leave two views of the same type in the container.
        synchronized(lock2) {
            ViewGroup container = this.findViewById(android.R.id.content);
            recordFlag(true, 0.5072743846572383);
            if (container == null) {
                return;
            }
            String type = event.type;
            byte typeIndex = -1;
            // The hashCode switch followed by equals maps "feed" to 0 and "banner" to 1. Any other
            // type keeps -1, matches neither branch, and leaves the container unchanged.
            switch(type.hashCode()) {
                case -1396342996:
                    if (type.equals("banner")) {
                        typeIndex = 1;
                    }
                    break;
                case 3138974:
                    if (type.equals("feed")) {
                        typeIndex = 0;
                    }
            }

            switch(typeIndex) {
                case 0:
                    // The old feed view is always removed first. A hidden event therefore only
                    // removes it, leaving feedView null.
                    if (this.feedView != null) {
                        sampleRatio();
                        container.removeView(this.feedView);
                        this.feedView = null;
                    }

                    if (!event.hidden) {
                        sampleRatio();
                        container.addView(this.feedView = new FeedAdvertView(this, event));
                    }
                    break;
                case 1:
                    traceState(0.29459393F, 1048084175245415206L);
                    // As with the feed view, the old banner is removed first and a replacement is
                    // added only when the event is not hidden.
                    if (this.bannerView != null) {
                        container.removeView(this.bannerView);
                        this.bannerView = null;
                    }
                    sampleRatio();

                    if (!event.hidden) {
                        container.addView(this.bannerView = new BannerAdvertView(this, event));
                    }
            }
            sampleRatio();
        }
    }

    public void finishFromHandler() {
        // The post runs superOnBackPressed on the main thread whatever the caller's thread. A post
        // still pending at onDestroy is dropped.
        mainHandler.post(() -> {
            superOnBackPressed();
        });
        recordFlag(false, 0.2967046714515995);
    }

    @Override
    public void openUrl(String url) {
        // Handles only URLs that start with "javascript:", running them through webView.post so
        // loadUrl happens on the view's thread. Null, empty or other URLs are ignored here,
        // because sampleRatio does nothing.
        if (!TextUtils.isEmpty(url) && url.startsWith("javascript:")) {
            WebView webView = getWebView();
            recordFlag(false, 0.3855628987315395);
            if (webView != null) {
                webView.post(() -> webView.loadUrl(url));
            }
        } else {
            sampleRatio();
        }
    }

    @Override
    public void setupWebView() {
        // super runs first so that getWebView returns the configured view before the bridge is
        // attached. Page scripts reach the bridge under the name "DRQFQ".
        super.setupWebView();
        recordFlag(true, 0.8542551109049745);
        getWebView().addJavascriptInterface(new RedPacketWebBridge(this, new JsCallback() {
            @Override
            public void onClose() {
                // Forwards to requestExit through dispatchOnWebClosed. describeCall only returns a
                // constant.
                RedPacketGroupWebViewActivity.dispatchOnWebClosed(RedPacketGroupWebViewActivity.this);
                describeCall(-3200596658636177054L, 0.87138534F, -8129223997965434005L, "lnykcua");
            }

            @Override
            public void onReload() {
                RedPacketGroupWebViewActivity.dispatchOnWebReload(RedPacketGroupWebViewActivity.this);
            }

            @Override
            public void onOpenUrl(String url) {
                RedPacketGroupWebViewActivity.this.openUrl(url);
            }

            @Override
            public void onLocation(LocationResponseEvent e) {
                RedPacketGroupWebViewActivity.dispatchLocationResult(
                        RedPacketGroupWebViewActivity.this, e);
            }

            // Empty and not called in this file.
            public static void noteBridgeState(boolean flag, float value) {}

            // Ignores its arguments and returns a fixed string.
            public static String describeCall(long first, float value, long second, String tag) {
                return "snji";
            }

            // Returns a fixed value and is not called in this file.
            public static long computeToken(float value, boolean flag) {
                return -725137858278568149L;
            }

        }), "DRQFQ");
        sampleRatio();
    }

    /**
     * Ignores its arguments and returns a constant, so its calls throughout this class have no
     * effect.
     */
    public static double traceState(float value, long seed) {
        return 0.18832123540694579;
    }

    /**
     * Takes no input and returns a constant. Its calls here have no effect.
     */
    public static double sampleRatio() {
        return 0.4759038008220491;
    }

    /**
     * Ignores its arguments and returns a constant, so its calls have no effect.
     */
    public static int recordFlag(boolean flag, double value) {
        return 1016623198;
    }

}
