/*
 * Exposes methods to JavaScript running in a WebView so page scripts can show reward, video and
 * interstitial ads, open native screens and dialogs, drive pull-to-refresh and loading overlays,
 * and send analytics events. The bridge reaches its host only through a weak reference to a
 * PageCallback, and most methods look up the current Activity from it on every call. Ad outcomes
 * go back to the host through onAdSuccess or onAdFailed. Methods marked JavascriptInterface run on
 * a WebView background thread, so view work is posted to, or run on, the UI thread. Reward and
 * video flows go through runVideoAd and try one fallback source before reporting failure.
 */
package ui.webjs;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.lang.ref.WeakReference;

import app.client.base.module.web.page.WebPage;
import ads.reward.popwindow.BrowserActivity;
import app.ads.ui.AdDisplayActivity;
import app.ads.ui.CaptchaActivity;
import app.client.base.module.browser.popup.RewardPopupActivity;
import ad.config.AdEventBuilder;
import ad.config.AdRequestParams;
import ad.popup.model.AdInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.immersive.ImmersiveHelper;

import app.ads3.StatusCallback;

import app.adinit.AdSdkManager;

import app.device2.AesCrypto;
import app.ads2.ToastUtil;
import app.device2.AppUtils;
import app.device2.NavigationHelper;

import app.bridge.Analytics;

import app.build.StringDecoder;

import adsdk.AdSdk;
import adsdk.RewardAd;
import adsdk.VideoAd;
import adsdk.InterstitialAd;

import app.overlay.BaseOverlay;
import app.overlay.ProgressOverlay;
import app.overlay.TipOverlay;

import host.PageCallback;

/**
 * Holds no strong reference to its host, so the page or activity can be garbage-collected while
 * the WebView still has this object registered; each method reads the reference again instead of
 * caching the Activity.
 */
public class JsAdBridge {
    private WeakReference<WebPage> webPageRef;
    /**
     * Weak reference to the host given to the constructor; every call back to the page (captcha
     * result, ad outcome, readiness, config) goes through it, and both getWebPage and getActivity
     * are derived from it.
     */
    private WeakReference<PageCallback> callbackRef;

    public JsAdBridge(PageCallback pageCallback) {
        this.callbackRef = new WeakReference<>(pageCallback);
    }

    /**
     * Returns the host cast to WebPage only when it is one, otherwise null; a null result makes
     * the WebPage branches in pullToRefreshNative and stopPullToRefresh do nothing.
     */
    private WebPage getWebPage() {
        WeakReference<PageCallback> weakReference = this.callbackRef;
        if (weakReference != null && (weakReference.get() instanceof WebPage)) {
            return (WebPage) this.callbackRef.get();
        }
        return null;
    }

    /**
     * Asks the host for its Activity on each call rather than storing it, so callers get whatever
     * Activity the host currently reports.
     */
    private Activity getActivity() {
        WeakReference<PageCallback> weakReference = this.callbackRef;
        if (weakReference != null) {
            return weakReference.get().getActivity();
        }
        return null;
    }

    public void setWebPage(WebPage webPage) {
        this.webPageRef = new WeakReference<>(webPage);
    }

    /**
     * Static and independent of the host: it returns whatever fetchConfig yields.
     */
    @JavascriptInterface
    public static String getConfig() {
        return app.bridge.AppUtils.fetchConfig();
    }

    /**
     * Runs the page's text through AesCrypto's default-key decryption and returns the result;
     * formatParams2 below goes the other way, encrypting with the alternate key.
     */
    @JavascriptInterface
    public String formatParams(String text) {
        return AesCrypto.decryptWithDefaults(text);
    }

    @JavascriptInterface
    public String formatParams2(String text) {
        return AesCrypto.encryptWithAltKey(text);
    }

    /**
     * Reports the flag as 1 or 0 rather than a boolean, so scripts always receive a number.
     */
    @JavascriptInterface
    public int getAft() {
        return AdSdkManager.getInstance().isAftEnabled() ? 1 : 0;
    }

    /**
     * Opens the captcha screen from the host Activity; the outcome is not returned here but
     * arrives later through onCaptchaResult.
     */
    @JavascriptInterface
    public void openCaptchaDialog() {
        CaptchaActivity.start(getActivity(), (success, result) -> onCaptchaResult(success, result));
    }

    /**
     * Forwards the captcha outcome only while the host still exists; if the host has been
     * collected, the result is dropped.
     */
    private void onCaptchaResult(boolean success, String result) {
        PageCallback pageCallback;
        WeakReference<PageCallback> weakReference = this.callbackRef;
        if (weakReference != null && (pageCallback = weakReference.get()) != null) {
            pageCallback.onCaptcha(success, result);
        }
    }

    /**
     * Parses adJson into an AdInfo, records the page URL that asked for it, and opens
     * RewardPopupActivity with the AdInfo attached. Any failure, from malformed JSON to a missing
     * Activity, is swallowed, so the page gets no signal that the popup did not open.
     */
    @JavascriptInterface
    public void openExpPopDialog(String fromUrl, String adJson) {
        try {
            JSONObject jSONObject = new JSONObject(adJson);
            AdInfo adInfo = new AdInfo();
            adInfo.jsonToObject(jSONObject);
            adInfo.fromUrl = fromUrl;
            Intent intent = new Intent();
            // putExtra only accepts AdInfo here because it is Parcelable or Serializable, and
            // RewardPopupActivity reads it back under the same key.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo);
            intent.setClass(getActivity(), RewardPopupActivity.class);
            getActivity().startActivity(intent);
        } catch (Exception unused) {
        }
    }

    /**
     * In immersive mode the content extends under the status bar, so the status bar height is
     * returned; otherwise the notch height is returned. Either way the page can pad its top by the
     * returned value.
     */
    @JavascriptInterface
    public int getStatusBarHeight() {
        if (ImmersiveHelper.getInstance().isImmersive(getActivity().getWindow())) {
            return ImmersiveHelper.getInstance().getStatusBarHeight(getActivity().getWindow());
        }
        return ImmersiveHelper.getInstance().getNotchHeight(getActivity().getWindow());
    }

    /**
     * Closes nothing itself; it only stores the flag through NavigationHelper for later reads.
     */
    @JavascriptInterface
    public void closeDialog(String flag) {
        NavigationHelper.saveBackupFlag(flag);
    }

    /**
     * NavigationHelper chooses what to open from the numeric type; url and title are passed
     * through unchanged.
     */
    @JavascriptInterface
    public void openDialogWithType(int type, String url, String title) {
        NavigationHelper.openByPageType(type, url, getActivity(), title);
    }

    /**
     * A true argument does nothing; only false triggers a reload. The two host kinds are checked
     * independently, so a BrowserActivity's WebView and the host WebPage's WebView are each
     * reloaded when present.
     */
    @JavascriptInterface
    public void pullToRefreshNative(boolean z) {
        if (z) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            if ((activity instanceof BrowserActivity) && ((BrowserActivity) getActivity()).getWebView() != null) {
                BrowserActivity browserActivity = (BrowserActivity) activity;
                // reload has to run on the WebView's thread, not on the JavaScript bridge thread
                // that called this method, so it is posted to the view.
                browserActivity.getWebView().post(new Runnable() {
                    @Override
                    public void run() {
                        browserActivity.getWebView().reload();
                    }
                });
            }
        }
        WebPage webPage = getWebPage();
        if (!(webPage == null || webPage.getWebView() == null)) {
            getWebPage().getWebView().post(new Runnable() {
                @Override
                public void run() {
                    // The WebPage is looked up again when the runnable runs, not when it was
                    // posted.
                    JsAdBridge.this.getWebPage().getWebView().reload();
                }
            });
        }
    }

    /**
     * Passes the request straight to the host, which decides how the video and its dialog are
     * shown.
     */
    @JavascriptInterface
    public void pullVideoWithDialog(int type, String params) {
        if (this.callbackRef != null) {
            this.callbackRef.get().pullVideoWithDialog(type, params);
        }
    }

    /**
     * Stops the refresh spinner on whichever host is present. As in pullToRefreshNative, both the
     * BrowserActivity and the WebPage cases are handled, and setRefreshing runs on the UI thread
     * because this call arrives on a different thread.
     */
    @JavascriptInterface
    public void stopPullToRefresh() {
        Activity activity = getActivity();
        if (activity instanceof BrowserActivity) {
            BrowserActivity browserActivity = (BrowserActivity) activity;
            if (browserActivity.getSwipeRefreshLayout() != null) {
                browserActivity.runOnUiThread(() -> browserActivity.getSwipeRefreshLayout().setRefreshing(false));
            }
        }
        if (getWebPage() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The layout is checked inside the runnable because it can change between
                    // posting and running.
                    if (JsAdBridge.this.getWebPage().getSwipeRefreshLayout() != null) {
                        JsAdBridge.this.getWebPage().getSwipeRefreshLayout().setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Type 1 shows a plain toast, types 2 and 3 put a ProgressOverlay in that state over the
     * content view, and any other type does nothing. Prepending "" turns a null message into the
     * text "null" instead of passing null.
     */
    @JavascriptInterface
    public void showToastWithType(int type, String message) {
        if (type == 1) {
            ToastUtil.show(getActivity(), "" + message);
        } else if (type == 2 || type == 3) {
            // android.R.id.content is the frame that holds the activity's own layout, so the
            // overlay covers the page but not the system bars.
            ViewGroup viewGroup = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            if (viewGroup != null) {
                BaseOverlay progressOverlay = new ProgressOverlay();
                progressOverlay.attach(viewGroup);
                progressOverlay.setState(type);
                // A toast goes away: nothing else calls show(), which removes the overlay, so each
                // success/failure toast would otherwise stay over (and block) the page for good.
                viewGroup.postDelayed(progressOverlay::show, 1500);
            }
        }
    }

    /**
     * Tells the host that the page script is ready by calling onReady.
     */
    @JavascriptInterface
    public void onQfqReady() {
        WeakReference<PageCallback> weakReference = this.callbackRef;
        if (weakReference != null) {
            weakReference.get().onReady();
        }
    }

    /**
     * Hands the page's raw config string to the host's updateConfig without parsing it.
     */
    @JavascriptInterface
    public void setupWebPageConfig(String config) {
        if (this.callbackRef != null) {
            this.callbackRef.get().updateConfig(config);
        }
    }

    @JavascriptInterface
    public boolean isAdPopConfirm() {
        return NavigationHelper.isAdPopEnabled();
    }

    /**
     * When AppUtils.isCachedFlagSet() is false, no ad is requested: the host immediately gets
     * onAdSuccess with a null type and a null show id. Otherwise runVideoAd picks the flow from
     * type.
     */
    @JavascriptInterface
    public void showVideoAdWithType(int type, String adCode, String params) {
        if (!AppUtils.isCachedFlagSet()) {
            WeakReference<PageCallback> weakReference = this.callbackRef;
            if (weakReference != null) {
                weakReference.get().onAdSuccess((String) null, (String) null);
                return;
            }
            return;
        }
        runVideoAd(type, adCode, params);
    }

    /**
     * Reads two strings and a boolean from params. If params is empty or not valid JSON, the
     * defaults stay and the boolean's default of true selects AdDisplayActivity. If the JSON is
     * valid but lacks that key, optBoolean returns false, so the interstitial path is taken.
     */
    @JavascriptInterface
    public void openInteractionDialog(final String adCode, int type, String params) {
        final int interactionType = type;
        String str5 = "";
        String str6 = "";
        boolean z = true;
        if (!AppUtils.isNullOrEmpty(params)) {
            try {
                JSONObject jSONObject = new JSONObject(params);
                str5 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                str6 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                z = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The true path hands the type, ad code and the two parsed strings to AdDisplayActivity as
        // extras and leaves all display there.
        if (z) {
            Activity activity = getActivity();
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), interactionType);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adCode);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), str5);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), str6);
            intent.setClass(getActivity(), AdDisplayActivity.class);
            activity.startActivity(intent);
        } else {
            // The interstitial is created and shown on the UI thread because its views must be
            // built there.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdRequestParams.Builder builder = new AdRequestParams.Builder().adCode(adCode);
                    AdRequestParams build = builder.interactionType(interactionType).build();
                    // A null result means no interstitial is shown and nothing is reported to the
                    // page.
                    InterstitialAd showInterstitial = AdSdk.getFeature().createInterstitial(build, JsAdBridge.this.getActivity());
                    if (showInterstitial != null) {
                        showInterstitial.showInterstitial(new InterstitialAd.InterstitialListener() {
                            @Override
                            public void onAdShow() {
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onDismiss() {
                            }

                            // Falls back to a second interstitial source when the first one fails.
                            @Override
                            public void onError(int i, String str) {
                                // The fallback reuses the same request with its own listener; that
                                // listener ignores errors, so a second failure ends silently.
                                InterstitialAd showVideoAd = AdSdk.getFeature().createInterstitialForced(build, JsAdBridge.this.getActivity());
                                if (showVideoAd != null) {
                                    showVideoAd.showInterstitial(new InterstitialAd.InterstitialListener() {
                                        @Override
                                        public void onAdShow() {
                                        }

                                        @Override
                                        public void onAdClicked() {
                                        }

                                        @Override
                                        public void onDismiss() {
                                        }

                                        @Override
                                        public void onError(int i, String str) {
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Every reward and video request uses a fixed accepted size of 1080 by 1920 and takes the
     * model id from AdSdkManager as the user id.
     */
    private AdRequestParams buildAdRequestParams(String adCode, String taskId, String actionId) {
        return new AdRequestParams.Builder().adCode(adCode).adViewAcceptedSize(1080, 1920).userId(AdSdkManager.getInstance().getModelId()).actionId(actionId).taskId(taskId).build();
    }

    /**
     * Type 4 runs the reward flow and type 5 the video flow; any other type does nothing and
     * reports nothing back. With no Activity, the whole call is skipped.
     */
    private void runVideoAd(final int type, final String adCode, final String params) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (type == 4) {
                        JsAdBridge.this.goAdByCode(adCode, params);
                    } else if (type == 5) {
                        JsAdBridge.this.getAdByCode(adCode, params);
                    }
                }
            });
        }
    }

    /**
     * Takes the action and task ids from params, leaving them empty if params is empty or invalid,
     * then builds the request and creates a reward ad. A null ad sends onAdFailed at once;
     * otherwise the listener's onError passes the same request to showFallbackRewardAd.
     */
    private void goAdByCode(String adCode, String params) {
        String actionId = "";
        String taskId = "";
        if (!AppUtils.isNullOrEmpty(params)) {
            try {
                JSONObject jSONObject = new JSONObject(params);
                actionId = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                taskId = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final AdRequestParams buildAdRequestParams = buildAdRequestParams(adCode, taskId, actionId);
        RewardAd startWithCallback = AdSdk.getFeature().createRewardAd(buildAdRequestParams, getActivity());
        if (startWithCallback == null) {
            WeakReference<PageCallback> weakReference = this.callbackRef;
            if (weakReference != null) {
                weakReference.get().onAdFailed();
            }
            return;
        }
        // The listener passed here receives all of this ad's callbacks; only onError, onAdShow and
        // onAdLoaded do anything.
        startWithCallback.cancelRewardAd(new RewardAd.RewardListener() {
            // Keeps the id from onAdShow so onAdLoaded can pass it on; it is still null if
            // onAdLoaded fires first.
            public String showId = null;

            @Override
            public void onLoadFailed(int i, String str) {
            }

            // Falls back to a second reward ad source when the first one fails.
            @Override
            public void onError(int i, String str) {
                JsAdBridge.this.showFallbackRewardAd(buildAdRequestParams);
            }

            @Override
            public void onAdShow(String showId) {
                this.showId = showId;
            }

            @Override
            public void onAdLoaded(String adType) {
                // Success is reported with the ad type and whatever show id has been recorded so
                // far.
                if (JsAdBridge.this.callbackRef != null) {
                    JsAdBridge.this.callbackRef.get().onAdSuccess(adType, this.showId);
                }
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onDownloadFinished() {
            }

            @Override
            public void onInstalled() {
            }
        });
    }

    /**
     * Second and last attempt: a null ad here, or an onError from it, ends in onAdFailed with no
     * further fallback.
     */
    private void showFallbackRewardAd(AdRequestParams adRequestParams) {
        RewardAd rewardAd = AdSdk.getFeature().createRewardAdFallback(adRequestParams, getActivity());
        if (rewardAd == null) {
            WeakReference<PageCallback> weakReference = this.callbackRef;
            if (weakReference != null) {
                weakReference.get().onAdFailed();
            }
            return;
        }
        rewardAd.cancelRewardAd(new RewardAd.RewardListener() {
            public String showId = null;

            @Override
            public void onLoadFailed(int i, String str) {
            }

            @Override
            public void onError(int i, String str) {
                if (JsAdBridge.this.callbackRef != null) {
                    JsAdBridge.this.callbackRef.get().onAdFailed();
                }
            }

            @Override
            public void onAdShow(String showId) {
                this.showId = showId;
            }

            @Override
            public void onAdLoaded(String adType) {
                if (JsAdBridge.this.callbackRef != null) {
                    JsAdBridge.this.callbackRef.get().onAdSuccess(adType, this.showId);
                }
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onDownloadFinished() {
            }

            @Override
            public void onInstalled() {
            }
        });
    }

    /**
     * Does the same as goAdByCode for video ads: ids come from params, a null ad fails at once,
     * and an onError passes the same request to showFallbackVideoAd.
     */
    private void getAdByCode(String adCode, String params) {
        String actionId = "";
        String taskId = "";
        if (!AppUtils.isNullOrEmpty(params)) {
            try {
                JSONObject jSONObject = new JSONObject(params);
                actionId = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                taskId = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final AdRequestParams buildAdRequestParams = buildAdRequestParams(adCode, taskId, actionId);
        VideoAd loadRewardAd = AdSdk.getFeature().createVideoAd(buildAdRequestParams, getActivity());
        if (loadRewardAd == null) {
            WeakReference<PageCallback> weakReference = this.callbackRef;
            if (weakReference != null) {
                weakReference.get().onAdFailed();
            }
            return;
        }
        loadRewardAd.loadVideoAd(new VideoAd.VideoListener() {
            // As in the reward listeners, the show id is recorded by onAdShow and is null if
            // onLoaded arrives first.
            public String showId = null;

            // Falls back to a second video ad source when the first one fails.
            @Override
            public void onError(int i, String str) {
                JsAdBridge.this.showFallbackVideoAd(buildAdRequestParams);
            }

            @Override
            public void onAdShow(String showId) {
                this.showId = showId;
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onLoaded(String adType) {
                if (JsAdBridge.this.callbackRef != null) {
                    JsAdBridge.this.callbackRef.get().onAdSuccess(adType, this.showId);
                }
            }
        }, true);
    }

    /**
     * Second and last video attempt: both a null ad and an onError end in onAdFailed.
     */
    private void showFallbackVideoAd(AdRequestParams adRequestParams) {
        VideoAd videoAd = AdSdk.getFeature().createVideoFallback(adRequestParams, getActivity());
        if (videoAd == null) {
            WeakReference<PageCallback> weakReference = this.callbackRef;
            if (weakReference != null) {
                weakReference.get().onAdFailed();
            }
            return;
        }
        videoAd.loadVideoAd(new VideoAd.VideoListener() {
            public String showId = null;

            @Override
            public void onError(int i, String str) {
                if (JsAdBridge.this.callbackRef != null) {
                    JsAdBridge.this.callbackRef.get().onAdFailed();
                }
            }

            @Override
            public void onAdShow(String showId) {
                this.showId = showId;
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onLoaded(String adType) {
                if (JsAdBridge.this.callbackRef != null) {
                    JsAdBridge.this.callbackRef.get().onAdSuccess(adType, this.showId);
                }
            }
        }, true);
    }

    /**
     * Removes the loading tip that showLoading placed on the host Activity through the shared
     * TipOverlay instance.
     */
    @JavascriptInterface
    public void hideLoading() {
        TipOverlay.getInstance().hideFrom(getActivity());
    }

    /**
     * Shows tipText in the host Activity through the same singleton that hideLoading uses, so the
     * two calls pair up.
     */
    @JavascriptInterface
    public void showLoading(String tipText, String str2) {
        TipOverlay.getInstance().showIn(getActivity(), tipText);
    }

    /**
     * Returns the distinct id held by the analytics SDK's shared instance, letting the page tag
     * its own events with the same user.
     */
    @JavascriptInterface
    public String getDistinctId() {
        return SensorsDataAPI.sharedInstance().getDistinctId();
    }

    /**
     * Like getAft, this reports the flag as 1 or 0.
     */
    @JavascriptInterface
    public int getFt() {
        return AdSdkManager.getInstance().isFtEnabled() ? 1 : 0;
    }

    /**
     * Empty or null props are replaced by a preset JSON string before parsing. Events are sent
     * only while isFtEnabled is true, and any failure, malformed JSON included, is swallowed.
     */
    @JavascriptInterface
    public void track(String eventName, String props) {
        String propsJson = props;
        if (TextUtils.isEmpty(props)) {
            propsJson = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            if (AdSdkManager.getInstance().isFtEnabled()) {
                Analytics.track(eventName, new JSONObject(propsJson));
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Unlike track, this ignores the flag and does no parsing; exceptions from Analytics are
     * swallowed.
     */
    @JavascriptInterface
    public void trackStrict(String eventName, JSONObject props) {
        try {
            Analytics.track(eventName, props);
        } catch (Exception unused) {
        }
    }

    /**
     * Builds an ad event from the ids in params plus the caller's method name and parameter value,
     * then reports it. A JSON error in params means nothing is reported. Called from reinstallApk
     * rather than from JavaScript.
     */
    public void reportAdEvent(String params, String methodName, String paramValue, int result) {
        String returnValue;
        try {
            JSONObject jSONObject = new JSONObject(params);
            // Missing keys come back from optString as empty strings, so absent ids end up as
            // empty fields in the event.
            AdEventBuilder className = AdEventBuilder.create().actionId(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) == null ? "" : jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))).taskId(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) == null ? "" : jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))).code(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) == null ? "" : jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}))).className(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdEventBuilder builder = className.methodName(methodName).paramValue(paramValue);
            // result chooses the return value: negative gives an empty string, and positive and
            // zero each give a preset string. For example, reinstallApk passes -1, so its event
            // has an empty return value.
            if (result < 0) {
                returnValue = "";
            } else if (result > 0) {
                returnValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                returnValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            builder.returnValue(returnValue).report();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Opens a web module by type; the overload below passes a null title, so scripts can call it
     * with two or three arguments.
     */
    @JavascriptInterface
    public void openWebModuleWithType(int type, String url, String title) {
        NavigationHelper.openByType(type, url, title, getActivity());
    }

    @JavascriptInterface
    public void openWebModuleWithType(int type, String url) {
        NavigationHelper.openByType(type, url, (String) null, getActivity());
    }

    /**
     * Reports the call first with result -1, then opens the file at path through AppUtils. Once
     * the open reports a status, a URL built from preset strings around str2 and the status is
     * loaded into the matching WebView, which is how the page learns the outcome.
     */
    @JavascriptInterface
    public void reinstallApk(String path, final String str2, String params) {
        String decryptString = StringDecoder.decode(new byte[]{}, new byte[]{});
        reportAdEvent(params, decryptString, path, -1);
        // Checked once so the open call and the later status callback use the same kind of host:
        // the BrowserActivity when present, otherwise the WebPage.
        final boolean inBrowser = getActivity() instanceof BrowserActivity;
        AppUtils.openFileWithIntent(inBrowser ? getActivity() : getWebPage().getActivity(), path, new StatusCallback() {
            @Override
            public void onStatus(int status) {
                if (inBrowser) {
                    ((BrowserActivity) JsAdBridge.this.getActivity()).getWebView().loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                JsAdBridge.this.getWebPage().getWebView().loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }
}
