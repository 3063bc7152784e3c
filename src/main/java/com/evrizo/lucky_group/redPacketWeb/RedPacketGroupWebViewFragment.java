/*
 * Hosts a red-packet group web page in a web-ad fragment and wires the page to native code.
 * setupWebView registers a JavaScript bridge whose callbacks route back into this fragment.
 * openUrl, pushLocationAddress and notifyJsBack run script in the page by posting loadUrl onto the
 * WebView. Location permission and GPS results from onRequestPermissionsResult and
 * onActivityResult either store a denial marker in LocationHelper or start a location fetch, and a
 * registered observer passes each address on to the page. updateAdvert adds and removes native
 * feed and banner views in the parent fragment's layout.
 */
package com.evrizo.lucky_group.redPacketWeb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.renbezo.sdk.ui.web.page.WebAdFragment;

import com.evrizo.lucky_group.view.BannerAdvertView;
import com.evrizo.lucky_group.view.FeedAdvertView;
import com.tencent.smtt.sdk.WebView;

import java.util.Locale;

import event.AdEvent;

import advert.AdvertEvent;

import redpacket.webbridge.RedPacketWebBridge;

import callback.JsCallback;


import app.location.LocationHelper;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.utils.QfqStringUtil;

@Deprecated
public class RedPacketGroupWebViewFragment extends WebAdFragment {
    /**
     * Created in setupWebView and exposed to the page under the name DRQFQ.
     */
    private RedPacketWebBridge jsInterface;
    /**
     * Monitor for updateAdvert, so concurrent calls cannot interleave their remove and add steps
     * on the two ad view fields.
     */
    private Object lock3 = new Object();
    /**
     * Banner view that updateAdvert has added to the parent fragment's layout, or null when none
     * is shown.
     */
    private BannerAdvertView bannerAdvertView;
    private FeedAdvertView feedAdvertView;
    /**
     * Created once by registerLocationObserver; staying null until that call is what keeps the
     * observer from being registered twice.
     */
    private Observer<String> addressObserver;
    /**
     * Created in onCreate on the main looper; onDestroy clears its pending callbacks.
     */
    private Handler mainHandler;

    public RedPacketGroupWebViewFragment() {
    }

    /**
     * The config URL goes under ext_webView_from_url, and the extra config goes under
     * ext_webView_pageconfig only when its JSON is non-empty, so an empty extra leaves that key
     * absent rather than blank.
     */
    public static RedPacketGroupWebViewFragment newInstance(QfqModuleConfig config) {
        Bundle bundle = new Bundle();
        bundle.putString("ext_webView_from_url", config.getUrl());
        String json = QfqStringUtil.toJson(config.getExt());
        if (!TextUtils.isEmpty(json)) {
            bundle.putString("ext_webView_pageconfig", json);
        }
        RedPacketGroupWebViewFragment fragment = new RedPacketGroupWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before registerLocationObserver runs, because that method posts through it.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDestroy() {
        LocationHelper.getInstance().removeAddressObservers(this);
        if (mainHandler != null) {
            // Dropping queued callbacks here means an observeLocation posted by
            // registerLocationObserver but not yet run never runs after destruction.
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void setupWebView() {
        super.setupWebView();
        // Each page callback is forwarded: onClose ends in requestExit, onReload in dismissBack,
        // onUserChange in handleAdEvent, and onOpenUrl in openUrl.
        jsInterface = new RedPacketWebBridge(this, new JsCallback() {
            @Override
            public void onClose() {
                notifyFragmentLoaded(RedPacketGroupWebViewFragment.this);
            }

            @Override
            public void onReload() {
                refreshFragment(RedPacketGroupWebViewFragment.this);
            }

            @Override
            public void onOpenUrl(String url) {
                openUrl(url);
            }

            @Override
            public void onUserChange(AdEvent event) {
                dispatchUserChange(RedPacketGroupWebViewFragment.this, event);
            }
        });
        getWebView().addJavascriptInterface(jsInterface, "DRQFQ");
    }


    /**
     * Static forwarders used by the bridge callbacks; each calls one method on the given fragment,
     * which must be non-null.
     */
    public static void refreshFragment(RedPacketGroupWebViewFragment fragment) {
        fragment.dismissBack();
    }

    public static void notifyFragmentLoaded(RedPacketGroupWebViewFragment fragment) {
        fragment.requestExit();
    }

    public static void dispatchUserChange(RedPacketGroupWebViewFragment fragment, AdEvent event) {
        fragment.handleAdEvent(event);
    }

    @Override
    public void openUrl(String url) {
        // Null or empty URLs are dropped.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only javascript: URLs are acted on, running in the current page; any other URL falls
        // through and nothing is loaded. Posting to the WebView puts loadUrl on the view's thread
        // even when this is called from another thread.
        if (url.startsWith("javascript:")) {
            WebView webView = getWebView();
            if (webView != null) {
                webView.post(() -> {
                    webView.loadUrl(url);
                });
            }
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch either stores a marker string in LocationHelper in place of an address or
        // starts a fetch. Case 10011 also receives the result of the settings screen that
        // onRequestPermissionsResult opens for code 10012.
        switch (requestCode) {
            // location permission request
            case 10010:
                if (!LocationHelper.getInstance().hasLocationPermission(getContext())) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                } else {
                    startLocation();
                }
                break;

            // GPS settings
            case 10011:
                if (!LocationHelper.getInstance().isGpsEnabled(getContext())) {
                    LocationHelper.getInstance().setAddress("GPS_DENIED");
                } else {
                    startLocation();
                }
                break;

            // both permission and GPS are checked again
            case 10012:
                // Permission is checked before GPS, so when both are missing the stored marker is
                // PERMISSION_DENIED.
                if (!LocationHelper.getInstance().hasLocationPermission(getContext())) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                    return;
                }
                if (!LocationHelper.getInstance().isGpsEnabled(getContext())) {
                    LocationHelper.getInstance().setAddress("GPS_DENIED");
                    return;
                }
                startLocation();
                break;

            default:
                break;
        }
    }

    private void startLocation() {
        LocationHelper.getInstance().fetchLocation(getContext());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10010:
                if (!LocationHelper.getInstance().hasLocationPermission(getContext())) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                } else {
                    startLocation();
                }
                break;
            // Unlike the same code in onActivityResult, GPS being off here opens the location
            // settings with code 10011 instead of storing GPS_DENIED. The outcome is then handled
            // by onActivityResult case 10011.
            case 10012:
                if (!LocationHelper.getInstance().hasLocationPermission(getContext())) {
                    LocationHelper.getInstance().setAddress("PERMISSION_DENIED");
                    return;
                }
                if (!LocationHelper.getInstance().isGpsEnabled(getContext())) {
                    LocationHelper.getInstance().openLocationSettingsFromFragment(this,
                            10011);
                    return;
                }
                startLocation();
                break;
            default:
                break;
        }
    }

    private void onLocationAddress(String event) {
        pushLocationAddress(event);
    }

    /**
     * Does nothing when there is no parent fragment or when its root view is not a ViewGroup.
     */
    public void updateAdvert(AdvertEvent advertEvent) {

        synchronized (lock3) {
            if (getParentFragment() == null) {
                return;
            }
            View parent1 = getParentFragment().getView();
            ViewGroup parent2 = null;
            if (parent1 instanceof ViewGroup) {
                parent2 = (ViewGroup) parent1;
            }
            if (parent2 == null) {
                return;
            }

            // A String switch throws NullPointerException on a null type. Types other than
            // "feed" and "banner" are ignored.
            switch (advertEvent.type) {
                case "feed":
                    // Any existing feed view is removed first, so the fragment holds at most one,
                    // and a hidden event only removes it. Example: two visible feed events in a
                    // row leave only the second view attached.
                    if (feedAdvertView != null) {
                        parent2.removeView(feedAdvertView);
                        feedAdvertView = null;
                    }

                    if (!advertEvent.hidden) {
                        feedAdvertView = new FeedAdvertView(getActivity(), advertEvent);
                        parent2.addView(feedAdvertView);
                    }
                    break;

                case "banner":
                    // Same replace-or-remove rule as the feed case, applied to the banner view.
                    if (bannerAdvertView != null) {
                        parent2.removeView(bannerAdvertView);
                        bannerAdvertView = null;
                    }

                    if (!advertEvent.hidden) {
                        bannerAdvertView = new BannerAdvertView(getActivity(), advertEvent);
                        parent2.addView(bannerAdvertView);
                    }
                    break;
            }
        }
    }

    /**
     * Only the first call creates the observer and posts the subscription; later calls do nothing.
     * Posting to the main looper makes observeLocation run on the main thread whichever thread
     * calls this.
     */
    public void registerLocationObserver() {
        if (addressObserver == null) {
            addressObserver = this::onLocationAddress;
            mainHandler.post(this::observeLocation);
        }
    }

    private void observeLocation() {
        LocationHelper.getInstance().observeAddress(this, addressObserver);
    }


    /**
     * Null or empty addresses are skipped. Example: address X builds and loads
     * javascript:getLocationAddress("X"); the address is placed between the quotes as-is.
     */
    private void pushLocationAddress(String address) {
        if (!TextUtils.isEmpty(address)) {
            WebView webView = getWebView();
            if (webView != null) {
                webView.post(() -> {
                    String js = String.format(Locale.getDefault(), "javascript:%s(\"%s\");", "getLocationAddress",
                            address);
                    webView.loadUrl(js);
                });
            }
        }

    }

    /**
     * Calls the page's onBack() function; does nothing if the WebView is gone.
     */
    public void notifyJsBack() {
        WebView webView = getWebView();
        if (webView != null) {
            webView.post(() -> {
                webView.loadUrl("javascript:onBack();");
            });
        }
    }

}
