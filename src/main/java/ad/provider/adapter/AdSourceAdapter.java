/*
 * Adapts each AdService call to one ad path by wrapping the incoming AdDialog in an AdRequest and
 * handing it to a dialog host, an ad object created through AdSdk.getFeature(), or a static
 * RewardVideoHelper loader. Most loaders check the request first, then relay the SDK callbacks to
 * the caller's AdListeners or ResultCallback. Failures become onError(404, ...), onResponse(false,
 * null), or onResponse carrying the ignore-ad-on-debug flag. Banner and feed ads shown in a
 * ComponentActivity are released by a lifecycle observer on ON_DESTROY. The only instance state is
 * the expressAds map of reusable feed ads.
 */
package ad.provider.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ad.config.AdCodeCache;
import ad.config.AdRequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import ads.util.AdListeners;
import ads.util.ResultCallback;

import app.util.DisplayUtils;
import app.bridge.AppUtils;
import app.config3.StringDecryptor;
import app.sdk.AdService;
import app.sdk.AdServiceUtil;
import app.sdk.ServiceManager;

import adsdk.AdSdk;
import adsdk.BannerAd;
import adsdk.DialogHost;
import adsdk.FeedAd;
import adsdk.InteractiveAd;
import adsdk.InterstitialAd;
import adsdk.RewardAd;
import adsdk.SplashAd2;
import adsdk.VideoAd;

import permission.ui.PermissionStateListener;
import adrequest.AdRequest;
import popup.config.AdDialog;
import popup.config.PopupBuilder;

import video.InteractionVideoCallback;
import video.RewardVideoCallback;

import app.sdk.core.splash.SplashAdManager;
import app.ad.loader.helper.RewardVideoHelper;

import vch.qqf.common.loader.QfqAdLoader;
import vch.qqf.common.utils.QfqStringUtil;

public class AdSourceAdapter implements AdService {

    /**
     * Log tag taken from the runtime class, so a subclass logs under its own simple name; it is
     * used by the Log.e calls in the paths where no ad object could be created.
     */
    private final String tag = getClass().getSimpleName();
    /**
     * Feed ads created by reportAdClick for cacheable requests, keyed by
     * String.valueOf(request.hashCode()); the destroy observer registered in reportAdClick removes
     * an entry by value when its activity is destroyed.
     */
    private Map<String, FeedAd> expressAds;

    /**
     * Starts with an empty map; nothing is put into it until reportAdClick handles a cacheable
     * request.
     */
    public AdSourceAdapter() {
        expressAds = new HashMap<>();
    }

    /**
     * Empty hook that runs right after a banner, CPU or feed ad has been attached to its
     * container, so per-view setup added here runs at that moment for all three paths.
     */
    @Override
    public void bindAdView(View view) {
        // 视图绑定处理（按需实现）
    }

    // region 统一Activity校验
    private boolean isActivityUnavailable(Activity activity) {
        // Null is tested first, so isFinishing and isDestroyed are never called on a null
        // activity; a finishing but not yet destroyed activity also counts as unavailable.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return true;
        }
        return false;
    }
    // endregion

    @Override
    public String getVersion() {
        // The version is not a stored field; each call returns whatever StringDecryptor.decrypt
        // produces.
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void loadSplashAd(AdDialog dialog, AdListeners.VideoListener listener) {
        // Each public entry point follows this pattern: wrap the dialog in a fresh AdRequest and
        // delegate to the private overload that takes the request.
        loadSplashAd(new AdRequest(dialog), listener);
    }

    /**
     * Builds a JSON payload from the request and opens it through the app's DialogHost; the
     * listener is answered only when the dialog reports a result or closes.
     */
    private void loadSplashAd(AdRequest request, AdListeners.VideoListener listener) {
        // An invalid request never opens a dialog; the listener gets the ignore-ad-on-debug flag
        // as its success value, so with that flag set an invalid request counts as passed.
        if (request.isInvalid()) {
            if (listener != null) {
                boolean debug = ServiceManager.getInstance().isIgnoreAdOnDebug();
                listener.onResponse(debug, null);
            }
            return;
        }
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + request.getAdCode();

        // adType picks the extra sections. Type 1 adds a nested object with title, description and
        // time. Type 2 adds top text and top data directly to the root. Any other value sends only
        // the base params and the user block.
        int adType = request.getAdType();
        JSONObject data = new JSONObject();
        try {
            JSONObject params = new JSONObject();
            // Base params hold the constant 3, the user id and the ad code, nested under a single
            // key of the root object.
            params.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 3);
            params.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), request.getUserId());
            params.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), request.getAdCode());
            data.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), params);
            if (adType == 1) {
                JSONObject tasks = new JSONObject();
                tasks.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), request.getTitle());
                tasks.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), request.getDesc());
                tasks.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), request.getTime());
                data.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tasks);
            } else if (adType == 2) {
                data.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), request.getTopText());
                data.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), request.getTopData());
            }
            JSONObject user = new JSONObject();
            // The load count is written twice into one formatted string: as is and divided by
            // 10000 as a float, so 25000 yields 25000 and 2.5. Locale.ENGLISH keeps the decimal
            // separator a dot whatever the device locale.
            int loadCount = ServiceManager.getUserService().getLoadCount();
            String dataStr = String.format(Locale.ENGLISH, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), loadCount, loadCount / 10000f);
            user.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), dataStr);
            data.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), user);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final DialogHost host = AppUtils.getDialogHost();
        // The callbacks release the host before answering the listener, so the host is freed on
        // both the result path and the close path.
        host.showDialog(request.getActivity(), adType, data.toString(), new DialogHost.DialogListener() {
            @Override
            public void onDialogResult(String type) {
                String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + type + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                host.release();
                if (listener != null) {
                    boolean debug = ServiceManager.getInstance().isIgnoreAdOnDebug();
                    listener.onResponse(debug, null);
                }
            }

            @Override
            public void onDialogClose() {
                host.release();
                if (listener != null) {
                    listener.onResponse(true, null);
                }
            }
        });
    }

    @Override
    public void showRewardAd(Activity activity, String code, PopupBuilder config, ResultCallback callback) {
        // An unusable activity is answered with an empty string rather than null, so callers can
        // tell it apart from a real result only by content.
        if (isActivityUnavailable(activity)) {
            if (callback != null) callback.onResult("");
            return;
        }
        RewardVideoHelper.showDialog(activity, code, config.getPopType(), config.toString(), str -> {
            if (callback != null) callback.onResult(str);
        });
    }

    @Override
    public void loadInterstitialAd(AdDialog dialog, AdListeners.InterstitialListener listener) {
        loadInterstitialAd(new AdRequest(dialog), listener);
    }

    /**
     * Loads native feed ads into the request's container through
     * RewardVideoHelper.loadFeedAdInternal, passing the feed type, ad count, width and height from
     * the request.
     */
    private void loadInterstitialAd(AdRequest request, AdListeners.InterstitialListener listener) {
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + request.getAdCode();
        Activity activity = request.getActivity();
        ViewGroup container = request.getContainer();
        // A container is required on top of a valid request; if either is missing, the listener
        // gets onError(404, ...) and nothing is loaded.
        if (request.isInvalid() || container == null) {
            if (listener != null) {
                listener.onError(404, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        RewardVideoHelper.loadFeedAdInternal(activity,
                request.getFeedType(),
                container,
                request.getAdCount(),
                request.getWidth(), request.getHeight(),
                request.getAdCode(), new QfqAdLoader.QfqNativeFeedCallback() {
                    // The no-argument show callback is ignored; only the typed variant below
                    // reaches the listener.
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onDislike() {
                        if (listener != null) {
                            listener.onDislike();
                        }
                    }

                    @Override
                    public void onAdError(int code, String message) {
                        if (listener != null) {
                            listener.onError(code, message);
                        }
                    }

                    @Override
                    public <T> void onAdShow(T data) {
                        if (listener != null) {
                            TTNativeAd feedAd = (TTFeedAd) data;
                            listener.onAdShow(feedAd.getInteractionType(), feedAd.getButtonText());
                            listener.onAdShow(data);
                        }
                    }
                });
    }

    @Override
    public void loadBannerAd(AdDialog dialog, AdListeners.VideoListener listener) {
        loadBannerAd(new AdRequest(dialog), listener);
    }

    /**
     * Shows a rewarded video through an AdSdk RewardAd. It requests a 1080x1920 accepted size, the
     * app user id and an orientation taken from the request.
     */
    private void loadBannerAd(AdRequest request, AdListeners.VideoListener listener) {
        if (request.isInvalid()) {
            if (listener != null) {
                boolean debug = ServiceManager.getInstance().isIgnoreAdOnDebug();
                listener.onResponse(debug, null);
            }
            return;
        }
        String adCode = request.getAdCode();
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + request.getAdCode();
        AdRequestParams.Builder builder = new AdRequestParams.Builder()
                .adCode(adCode);
        AdRequestParams params = builder.adViewAcceptedSize(1080, 1920)
                .userId(AppUtils.getUserId())
                .orientation(request.isVertical() ? AdRequestParams.VIDEO_ORIENTATION_VERTICAL : AdRequestParams.VIDEO_ORIENTATION_HORIZONTAL)
                .build();
        RewardAd rewardAd;
        // A cached request asks the SDK for a cached reward ad; otherwise a new one is created.
        // Both paths may return null.
        if (request.isCached()) {
            rewardAd = AdSdk.getFeature().createCachedRewardAd(params, request.getActivity());
        } else {
            rewardAd = AdSdk.getFeature().createRewardAd(params, request.getActivity());
        }
        // No ad object means no callbacks will ever arrive, so the listener is answered here with
        // the debug flag.
        if (rewardAd == null) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            if (listener != null) {
                boolean debug = ServiceManager.getInstance().isIgnoreAdOnDebug();
                listener.onResponse(debug, null);
            }
            return;
        }
        RewardVideoCallback callback = new RewardVideoCallback() {
            @Override
            public void onRewardSuccess(String trainId) {
                // Each override calls super first, so the base callback's own handling still runs
                // before the listener is told.
                super.onRewardSuccess(trainId);
                if (listener != null) {
                    // Only a successful reward passes a non-null second argument (the trainId);
                    // every failure path passes null.
                    listener.onResponse(true, trainId);
                }
            }

            @Override
            public void onRewardFailed(int errorCode, String errorMsg) {
                super.onRewardFailed(errorCode, errorMsg);
                if (listener != null) {
                    boolean debug = ServiceManager.getInstance().isIgnoreAdOnDebug();
                    listener.onResponse(debug, null);
                }
            }

            @Override
            public void onAdShow(String recordId) {
                super.onAdShow(recordId);
                if (listener != null) {
                    listener.onVideoShow(recordId);
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                if (listener != null) {
                    listener.onVideoSkip();
                }
            }

            @Override
            public void onRewardVerify() {
                super.onRewardVerify();
                if (listener != null) {
                    listener.onRewardVerify();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // A retriable error clears the request's listeners and re-enters this method with
                // the same request and listener, which creates a new RewardAd. Retries stop only
                // when canRetry returns false.
                if (request.canRetry()) {
                    request.setListeners(null, null);
                    loadBannerAd(request, listener);
                } else {
                    if (listener != null) {
                        boolean debug = ServiceManager.getInstance().isIgnoreAdOnDebug();
                        listener.onResponse(debug, null);
                    }
                }
            }
        };
        // The auto-play flag from the request decides whether the SDK plays the video as soon as
        // it is ready.
        rewardAd.showRewardAd(callback, request.isAutoPlay());
    }

    @Override
    public void loadFeedAd(AdDialog dialog, AdListeners.SplashListener listener) {
        loadExpressBannerAd(new AdRequest(dialog), listener);
    }

    /**
     * Shows a banner ad in the request's container; it is public, so callers may pass their own
     * AdRequest.
     */
    public void loadExpressBannerAd(AdRequest request, AdListeners.SplashListener listener) {
        Activity activity = request.getActivity();
        ViewGroup container = request.getContainer();
        if (!request.isInvalid() && container != null) {
            String adCode;
            // An empty ad code falls back to the activity's simple class name, such as
            // MainActivity for that class. The activity is dereferenced here, so a valid request
            // is expected to carry one.
            if (TextUtils.isEmpty(request.getAdCode())) {
                adCode = activity.getClass().getSimpleName();
            } else {
                adCode = request.getAdCode();
            }
            String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adCode;
            // Banner width is the screen width minus 76dp. On a 1080px screen at density 3 this is
            // 1080 - 228 = 852px; height 0 is passed with it.
            int width = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 76.0F);
            AdRequestParams.Builder builder = new AdRequestParams.Builder().adCode(adCode);
            AdRequestParams params = builder.adViewAcceptedSize(width, 0).userId(AppUtils.getUserId()).build();
            BannerAd bannerAd;
            if (request.isCached()) {
                bannerAd = AdSdk.getFeature().createCachedBannerAd(params, activity);
            } else {
                bannerAd = AdSdk.getFeature().createBannerAd(params, activity);
            }
            // A null banner is reported as onError(404, ...) with no retry, unlike a runtime error
            // from the SDK.
            if (bannerAd == null) {
                if (listener != null) {
                    listener.onError(404, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            } else {
                bannerAd.showBanner(container, new BannerAd.BannerListener() {
                    @Override
                    public void onAdShow() {
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        // When getAdCount() returns true, a click empties the container before the
                        // listener hears of the click.
                        if (request.getAdCount()) {
                            container.removeAllViews();
                        }
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A retriable error resets the request and recurses, creating a new
                        // banner. Each successful retry in a ComponentActivity also adds another
                        // destroy observer.
                        if (request.canRetry()) {
                            request.reset();
                            loadExpressBannerAd(request, listener);
                        } else {
                            if (listener != null) {
                                listener.onError(code, msg);
                            }
                        }
                    }
                }, request.isAutoPlay());
                bindAdView(request.getContainer());
                // Activity 销毁时释放横幅广告
                if (activity instanceof ComponentActivity) {
                    final BannerAd bannerRef = bannerAd;
                    ((ComponentActivity) activity).getLifecycle()
                            .addObserver(new LifecycleEventObserver() {
                                @Override
                                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                                    if (event == Lifecycle.Event.ON_DESTROY) {
                                        // The observer removes itself before disposing, so it
                                        // fires once even though ON_DESTROY ends the lifecycle
                                        // anyway.
                                        source.getLifecycle().removeObserver(this);
                                        bannerRef.dispose();
                                    }
                                }
                            });
                }
            }
            // Return here so the 404 below is reached only by an invalid request or a missing
            // container.
            return;
        }
        if (listener != null) {
            listener.onError(404, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    // 按请求类型分发到对应的视频广告
    @Override
    public void loadNativeAd(AdDialog dialog, AdListeners.VideoListener listener) {
        showVideoAd(new AdRequest(dialog), listener);
    }

    /**
     * Dispatches by request flags: full screen goes to loadFullScreenAd, interaction to
     * loadRewardAd, anything else to loadBannerAd. Full screen is checked first, so it wins if
     * both flags are set.
     */
    public void showVideoAd(AdRequest request, AdListeners.VideoListener listener) {
        if (request.isFullScreenVideo()) {
            loadFullScreenAd(request, listener);
        } else if (request.isInteractionVideo()) {
            loadRewardAd(request, listener);
        } else {
            loadBannerAd(request, listener);
        }
    }

    @Override
    public void loadDrawAd(AdDialog dialog, AdListeners.BannerListener listener) {
        loadDrawAd(new AdRequest(dialog), listener);
    }

    /**
     * Shows an interstitial through RewardVideoHelper.loadInteractionByCode, using the request's
     * interaction type, ad code and full-screen flag.
     */
    private void loadDrawAd(AdRequest request, AdListeners.BannerListener listener) {
        if (request.isInvalid()) {
            if (listener != null) {
                // Failures make three calls in a fixed order: onError, then
                // onVisibilityChanged(false), then onResponse(false, null). The SDK error path
                // below uses the same order.
                listener.onError(404, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                listener.onVisibilityChanged(false);
                listener.onResponse(false, null);
            }
            return;
        }
        InterstitialAd.InterstitialListener callback = new InterstitialAd.InterstitialListener() {
            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onError(errorCode, errorMsg);
                    listener.onVisibilityChanged(false);
                    listener.onResponse(false, null);
                }
            }

            @Override
            public void onDismiss() {
                // Dismissing the interstitial is treated as success: visibility true, then
                // response true with no id.
                if (listener != null) {
                    listener.onVisibilityChanged(true);
                    listener.onResponse(true, null);
                }
            }
        };
        RewardVideoHelper.loadInteractionByCode(request.getActivity(),
                request.getInteractionType(),
                request.getAdCode(), request.isFullScreen(),
                callback);
    }

    @Override
    public void loadFullScreenAd(AdDialog dialog, AdListeners.VideoListener listener) {
        loadFullScreenAd(new AdRequest(dialog), listener);
    }

    /**
     * Shows an interactive full-screen ad created from the activity, ad code and source tag.
     */
    private void loadFullScreenAd(AdRequest request, AdListeners.VideoListener listener) {
        if (request.isInvalid()) {
            if (listener != null) {
                boolean debug = ServiceManager.getInstance().isIgnoreAdOnDebug();
                listener.onResponse(debug, null);
            }
            return;
        }
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + request.getAdCode();
        InteractiveAd interactiveAd = AdSdk.getFeature().createInteractiveAd(request.getActivity(),
                request.getAdCode(), request.getSourceTag());
        // No ad object means no callbacks, so the failure is logged and answered with the debug
        // flag.
        if (interactiveAd == null) {
            Log.e(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (listener != null) {
                boolean debug = ServiceManager.getInstance().isIgnoreAdOnDebug();
                listener.onResponse(debug, null);
            }
            return;
        }
        InteractiveAd.InteractiveAdListener callback = new InteractiveAd.InteractiveAdListener() {
            @Override
            public void onAdClose(AdCodeCache cache) {
                // cache is dereferenced without a check; the real ad code that was shown is passed
                // back as the success id.
                String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + QfqStringUtil.toJson(cache);
                if (listener != null) {
                    listener.onResponse(true, cache.getRealShowAdCodeId());
                }
            }

            @Override
            public void onAdShow(String recordId) {
                if (listener != null) {
                    listener.onVideoShow(recordId);
                }
            }

            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onVideoSkip();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Errors here report false directly, with no retry and no debug flag, unlike the
                // reward paths.
                if (listener != null) {
                    listener.onResponse(false, null);
                }
            }
        };
        interactiveAd.show(callback, request.isAutoPlay());
    }

    @Override
    public void preloadAd(AdDialog dialog, AdListeners.BannerListener listener) {
        preloadAd(new AdRequest(dialog), listener);
    }

    /**
     * Creates a SplashAd2 with a 1080x1920 size and only attaches a listener; this method makes no
     * show call, so the result depends on the callbacks the splash object raises.
     */
    private void preloadAd(AdRequest request, AdListeners.BannerListener listener) {
        if (request.isInvalid()) {
            if (listener != null) {
                // The failure order here is onError, onResponse(false),
                // onVisibilityChanged(false), which differs from loadDrawAd, where visibility
                // comes before response.
                listener.onError(404, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                listener.onResponse(false, null);
                listener.onVisibilityChanged(false);
            }
            return;
        }
        final String adCode = request.getAdCode();
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adCode;
        AdRequestParams params = new AdRequestParams.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(1080, 1920)
                .userId(AppUtils.getUserId())
                .build();
        SplashAd2 splashAd = AdSdk.getFeature().createSplashAd2(params, request.getActivity());
        if (splashAd == null) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            if (listener != null) {
                listener.onError(404, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                listener.onResponse(false, null);
                listener.onVisibilityChanged(false);
            }
            return;
        }
        splashAd.setListener(new SplashAd2.SplashAdListener() {
            @Override
            public void onAdShow(String recordId) {
                String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adCode;
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onSkip() {
                if (listener != null) {
                    listener.onSkip();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onError(errorCode, errorMsg);
                    listener.onResponse(false, null);
                    listener.onVisibilityChanged(false);
                }
            }

            @Override
            public void onAdReady(String recordId) {
                if (listener != null) {
                    listener.onResponse(true, recordId);
                    listener.onVisibilityChanged(true);
                }
            }
        });
    }

    @Override
    public void loadRewardAd(AdDialog dialog, AdListeners.VideoListener listener) {
        loadRewardAd(new AdRequest(dialog), listener);
    }

    /**
     * Loads an interaction video through an AdSdk VideoAd with the same size, user id and
     * orientation parameters as loadBannerAd.
     */
    private void loadRewardAd(AdRequest request, AdListeners.VideoListener listener) {
        if (request.isInvalid()) {
            if (listener != null) {
                boolean debug = ServiceManager.getInstance().isIgnoreAdOnDebug();
                listener.onResponse(debug, null);
            }
            return;
        }
        final String adCode = request.getAdCode();
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + request.getAdCode();
        AdRequestParams.Builder builder = new AdRequestParams.Builder()
                .adCode(adCode);
        AdRequestParams params = builder.adViewAcceptedSize(1080, 1920)
                .userId(AppUtils.getUserId())
                .orientation(request.isVertical() ? AdRequestParams.VIDEO_ORIENTATION_VERTICAL : AdRequestParams.VIDEO_ORIENTATION_HORIZONTAL)
                .build();
        VideoAd videoAd;
        // A cached request uses the SDK's cached video ad; either creation path may return null.
        if (request.isCached()) {
            videoAd = AdSdk.getFeature().createCachedVideoAd(params, request.getActivity());
        } else {
            videoAd = AdSdk.getFeature().createVideoAd(params, request.getActivity());
        }
        if (videoAd == null) {
            Log.e(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (listener != null) {
                boolean debug = ServiceManager.getInstance().isIgnoreAdOnDebug();
                listener.onResponse(debug, null);
            }
            return;
        }
        InteractionVideoCallback callback = new InteractionVideoCallback() {
            @Override
            public void onRewardSuccess(String trainId) {
                super.onRewardSuccess(trainId);
                if (listener != null) {
                    listener.onResponse(true, trainId);
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                if (listener != null) {
                    listener.onVideoSkip();
                }
            }

            @Override
            public void onAdShow(String recordId) {
                super.onAdShow(recordId);
                if (listener != null) {
                    listener.onVideoShow(recordId);
                }
            }

            @Override
            public void onAdVideoBarClick() {
                super.onAdVideoBarClick();
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // Retry resets the request and re-enters this method, creating a new VideoAd each
                // time until canRetry returns false.
                if (request.canRetry()) {
                    request.reset();
                    loadRewardAd(request, listener);
                } else {
                    if (listener != null) {
                        boolean debug = ServiceManager.getInstance().isIgnoreAdOnDebug();
                        listener.onResponse(debug, null);
                    }
                }
            }
        };
        videoAd.loadVideoAd(callback, request.isAutoPlay());
    }

    @Override
    public void showAd(AdDialog dialog, AdListeners.SplashListener listener) {
        showAd(new AdRequest(dialog), listener);
    }

    /**
     * Loads a CPU content view into the container through RewardVideoHelper.loadCpuAdView, using
     * the request's slot code and slot index.
     */
    private void showAd(AdRequest request, AdListeners.SplashListener listener) {
        ViewGroup container = request.getContainer();
        if (request.isInvalid() || container == null) {
            if (listener != null) {
                listener.onError(404, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        RewardVideoHelper.loadCpuAdView(request.getActivity(), container,
                request.getSlotCode(), request.getSlotIndex(), new QfqAdLoader.QfqCpuAdCallback() {
                    @Override
                    public void onAdShow() {
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void onAdError(int code, String message) {
                        if (listener != null) {
                            listener.onError(code, message);
                        }
                    }
                });
        // bindAdView runs as soon as the load is requested, without waiting for onAdShow.
        bindAdView(request.getContainer());
    }

    @Override
    public void reportAdClick(AdDialog dialog, AdListeners.RewardListener listener) {
        reportAdClick(new AdRequest(dialog), listener);
    }

    /**
     * Shows a feed ad in the container with the full screen width and a height of 0, reusing a
     * stored ad for cacheable requests.
     */
    private void reportAdClick(AdRequest request, AdListeners.RewardListener listener) {
        ViewGroup container = request.getContainer();
        if (request.isInvalid() || container == null) {
            if (listener != null) {
                listener.onError(404, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + request.getAdCode();
        AdRequestParams.Builder builder = new AdRequestParams.Builder()
                .adCode(request.getAdCode());
        int width = DisplayUtils.getScreenWidth(request.getActivity());
        int height = 0;
        AdRequestParams.Builder params = builder
                .adViewAcceptedSize(width, height);
        AdRequestParams request2 = params.userId(AppUtils.getUserId()).build();
        FeedAd ad;
        boolean needDestroy = true;
        // Cacheable requests are keyed by the request's hash code. On a hit, the stored ad is
        // reused and needDestroy is cleared so that no second destroy observer is registered. On a
        // miss, a new ad is stored only if it is non-null.
        if (request.isCacheable()) {
            String hashCode = String.valueOf(request.hashCode());
            if (expressAds.containsKey(hashCode)) {
                ad = expressAds.get(hashCode);
                ad.destroy();
                needDestroy = false;
            } else {
                ad = AdSdk.getFeature().createFeedAd(request2, request.getActivity());
                if (ad != null) {
                    expressAds.put(hashCode, ad);
                }
            }
        } else {
            ad = AdSdk.getFeature().createFeedAd(request2, request.getActivity());
        }
        if (ad == null) {
            if (listener != null) {
                listener.onError(404, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ad.showIn(request.getContainer(), new FeedAd.FeedAdListener() {
            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                // A dismissal is reported as onRewardEarned, and the container is emptied only
                // when the request asks for it.
                if (listener != null) {
                    listener.onRewardEarned();
                }
                if (request.isClearOnDismiss()) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onAdClose() {
                // A close always empties the container after telling the listener.
                if (listener != null) {
                    listener.onAdClose();
                }
                container.removeAllViews();
            }

            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onError(code, msg);
                }
            }
        });
        // Activity 销毁时释放信息流广告
        if (needDestroy) {
            // Only newly created ads get a destroy observer. On ON_DESTROY, it destroys the ad and
            // removes the first map entry holding it, so the map does not keep ads of a destroyed
            // activity.
            if (request.getActivity() instanceof ComponentActivity) {
                final FeedAd feedRef = ad;
                ((ComponentActivity) request.getActivity()).getLifecycle()
                        .addObserver(new LifecycleEventObserver() {
                            @Override
                            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                                if (event == Lifecycle.Event.ON_DESTROY) {
                                    source.getLifecycle().removeObserver(this);
                                    if (feedRef != null) feedRef.destroy();
                                    expressAds.values().remove(feedRef);
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                                    String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expressAds.size();
                                }
                            }
                        });
            }
        }
        bindAdView(request.getContainer());
    }

    @Override
    public void initAdSdk(Context context, String userId, AdListeners.StatusListener listener) {
        // With no listener, no permission bridge is set; SplashAdManager is still initialised.
        // Setting the bridge first means it is already in place when init runs.
        if (listener != null) {
            SplashAdManager.INSTANCE().setPermissionListener(new PermissionStateListener() {
                @Override
                public void onStateChanged(final int state) {
                    listener.onStatus(state);
                }

                @Override
                public void onPermissionResult(String permission, String data, String msg) {
                    listener.onResult(permission, data, msg);
                }
            });
        }
        SplashAdManager.init(context, userId);
    }

    @Override
    public void destroyAd(AdDialog dialog) {
        destroyAd(new AdRequest(dialog));
    }

    /**
     * Despite being the destroy entry point, a valid request is forwarded to
     * RewardVideoHelper.preloadAd with its activity, ad code and preload flag; no listener is
     * involved.
     */
    private void destroyAd(AdRequest request) {
        if (request.isInvalid()) {
            // An invalid request returns silently, since there is no listener to notify.
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            return;
        }
        String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + request.getAdCode();
        RewardVideoHelper.preloadAd(request.getActivity(), request.getAdCode(), request.isPreload());
    }

    @Override
    public String getName() {
        // The service name comes from AdServiceUtil.getClassName for this instance rather than
        // from a constant.
        return AdServiceUtil.getClassName(this);
    }
}
