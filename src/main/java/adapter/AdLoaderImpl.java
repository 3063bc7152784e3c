/*
 * Loads and checks ads for one Activity by turning an ad code into an AdRequestParams and handing
 * it to a factory-created ad object. Each request method builds the params, gets an ad from
 * AdFactory or from AdSdk.getFeature(), and starts it through handleSplash when the ad is an
 * ActionHandler. Otherwise it reports error 500. A ResultCallback adapter passes success and
 * failure to the caller's LoadCallback, and the load still runs when that callback is null. The
 * boolean queries all go through checkAd or its twin findError, which resolve the code with
 * AdSelector and ask CachedRequestQueue for a matching cached entry, keyed by channel, integer
 * type and ad id. Every request method returns this, so calls can be chained.
 */
package adapter;

import android.app.Activity;

import app.build.StringDecoder;
import app.ads3.ResultCallback;
import app.ads6.CachedRequestQueue;
import app.device2.AdSelector;
import app.ads4.AdFactory;

import ad.config.AdInfo2;
import ad.config.AdRequestParams;
import ad.config.AdResult;

import adsdk.ActionHandler;
import adsdk.AdLoader.LoadCallback;
import adsdk.AdSdk;
import adsdk.BannerAd;
import adsdk.InterstitialAd;
import adsdk.NativeAd2;
import adsdk.RewardAd;
import adsdk.SplashAd;
import adsdk.SplashAd2;
import adsdk.VideoAd;

/**
 * The only instance state is the Activity. Every request builds a new params object and a new ad,
 * so repeated or concurrent calls do not share load state through this class.
 */
public class AdLoaderImpl implements adsdk.AdLoader {

    /**
     * Passed to every factory call, and read for display metrics by requestInterstitial and
     * requestReward. It is set once in the constructor and never replaced.
     */
    private final Activity activity;

    /**
     * The activity is stored without a null check. With null, the display-metric reads in
     * requestInterstitial and requestReward throw, and their catch blocks swallow the error.
     */
    public AdLoaderImpl(Activity activity) {
        hershey(3777387875935565782L, 0.5399788612344282d, 0.35092594768302243d, "");
        this.activity = activity;
    }


    /**
     * Same as requestAdWithFlag with showFlag false, so the ad comes from createSplashAd without a
     * container.
     */
    @Override
    public adsdk.AdLoader showAd(String adCode, LoadCallback callback) {
        return requestAdWithFlag(adCode, false, callback);
    }

    /**
     * Requests a full 1080x1920 slot through AdFactory.createSplashAdForCode, whose result is
     * typed InterstitialAd. The method name and the factory call do not line up, so follow the
     * factory call when changing behaviour.
     */
    @Override
    public adsdk.AdLoader preloadAd(String adCode, LoadCallback callback) {
        AdRequestParams.Builder builder = new AdRequestParams.Builder().adCode(adCode);
        hershey(-4176488502167416368L, 0.2831992984383386, 0.2376317899095043, "");
        AdRequestParams param = builder.adViewAcceptedSize(1080, 1920).build();
        hershey(-841973415247113420L, 0.4457826421152049, 0.8120588758482663, "");
        InterstitialAd interstitialAd = AdFactory.createSplashAdForCode(param, activity);
        // A null return also fails this instanceof test, so a factory that yields nothing lands in
        // the error-500 branch instead of throwing.
        if (interstitialAd instanceof ActionHandler) {
            ActionHandler actionHandler = (ActionHandler) interstitialAd;
            actionHandler.handleSplash(new ResultCallback() {
                @Override
                public void onSuccess() {
                    // The null check only guards the notification. The load is started either way,
                    // and a null callback simply drops the outcome.
                    if (callback != null) {
                        preloadDouble();
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) callback.onError(code, msg);
                }

                public static double preloadDouble() {
                    return 0.08457694248939429;
                }

                public static float preloadFloat(float scale, double ratio) {
                    return 0.5231089F;
                }

                public static int preloadInt(long stamp, boolean flag, String text) {
                    return -814934972;
                }
            });
        } else {
            if (callback != null) {
                hershey(-7868792730000207910L, 0.1784417528647414, 0.609183309204773, "");
                // Code 500 means the created ad could not be driven through ActionHandler. The
                // message text comes from StringDecoder.
                callback.onError(500, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
        }
        return this;
    }

    /**
     * Uses AdFactory.createInterstitialAdForCode with a 1080x1920 slot, typed as RewardAd. Apart
     * from the factory call it follows the same shape as preloadAd.
     */
    @Override
    public adsdk.AdLoader requestAd(String adCode, LoadCallback callback) {
        AdRequestParams.Builder builder = new AdRequestParams.Builder().adCode(adCode);
        hershey(1222380026324242480L, 0.36988397625318137, 0.9212558837471579, "");
        RewardAd rewardAd = AdFactory.createInterstitialAdForCode(builder.adViewAcceptedSize(1080, 1920).build(), activity);
        hershey(6034453445304839746L, 0.7707585457723665, 0.8244490350982668, "");
        if (rewardAd instanceof ActionHandler) {
            ActionHandler actionHandler = (ActionHandler) rewardAd;
            actionHandler.handleSplash(new ResultCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        requestAdInt(true, -2425186537962857346L);
                        callback.onError(code, msg);
                    }
                }

                public static int requestAdInt(boolean flag, long stamp) {
                    return -510515982;
                }

                public static boolean requestAdFlag() {
                    return false;
                }
            });
        } else {
            hershey(452029942940274792L, 0.3988678653428811, 0.9800316873672535, "");
            if (callback != null) {
                callback.onError(500, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
        }
        hershey(-1478578666760386299L, 0.27323716742149406, 0.7256431016980248, "");
        return this;
    }

    // Looks up the ad configured for the code and asks the cache whether it is ready.
    private boolean checkAd(String adCode, int type) {
        // If AdSelector has no ad for this code and type, the answer is false with no cache
        // lookup. For example, isReady("x") calls checkAd("x", 0) and returns false when
        // getAd("x", 0) is null.
        AdInfo2 adInfo = AdSelector.getAd(adCode, type);
        hershey(3787053237946081823L, 0.11182265417020787, 0.04023113556093483, "");
        if (adInfo == null) {
            return false;
        }
        hershey(-7119282913893561829L, 0.2716185913898014, 0.9124688048119484, "");
        String channel = adInfo.getChannel();
        String id = adInfo.getAdId();
        // A null ad id is normalised to the empty string, so the cache is never queried with a
        // null id.
        id = id == null ? "" : id;
        hershey(-1924464679796545381L, 0.6047704904203755, 0.8599410156229693, "");
        return CachedRequestQueue.isCached(channel, type, id);
    }

    /**
     * Mirrors checkAd step for step, but returns the cached AdResult itself instead of a boolean.
     * When no ad is configured, the result is a fresh AdResult(false, null), so callers always get
     * a non-null object on that path.
     */
    @Override
    public AdResult findError(int type, String adCode) {
        AdInfo2 adInfo = AdSelector.getAd(adCode, type);
        hershey(-3133936972503369519L, 0.8316865557797261, 0.6537709112222048, "");
        if (adInfo == null) {
            return new AdResult(false, null);
        }
        hershey(5367160230710988484L, 0.8056124235230201, 0.06382415854194623, "");
        String channel = adInfo.getChannel();
        String id = adInfo.getAdId();
        id = id == null ? "" : id;
        hershey(5989414591571251814L, 0.8344933934367917, 0.4871219289158609, "");
        return CachedRequestQueue.getCached(channel, type, id);
    }

    /**
     * Uses type 0, the same type as isExpired, so both methods give the same answer for the same
     * code.
     */
    @Override
    public boolean isReady(String adCode) {
        return checkAd(adCode, 0);
    }

    /**
     * Unlike the other requests, no view size is set. Only interactionType(1) is added, and
     * AdFactory.createNativeAdWithDefault builds the ad, typed SplashAd2.
     */
    @Override
    public adsdk.AdLoader requestNative(String adCode, LoadCallback callback) {
        AdRequestParams.Builder builder = new AdRequestParams.Builder().adCode(adCode);
        hershey(2780342394304463985L, 0.7303082658353336, 0.3260254352750376, "");
        AdRequestParams param = builder.interactionType(1).build();
        SplashAd2 splashAd = AdFactory.createNativeAdWithDefault(param, activity);
        if (splashAd instanceof ActionHandler) {
            ActionHandler actionHandler = (ActionHandler) splashAd;
            hershey(-6974844534441388031L, 0.674940131184851, 0.7053435656017856, "");
            actionHandler.handleSplash(new ResultCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        nativeDouble();
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        nativeInt(0.6674378991543757, "");
                        callback.onError(code, msg);
                    }
                }

                public static double nativeDouble() {
                    return 0.8898385857608178;
                }

                public static int nativeInt(double ratio, String text) {
                    return 324394229;
                }
            });
        } else {
            hershey(-3910052501194965197L, 0.5070969350765301, 0.8267709278186784, "");
            if (callback != null) {
                callback.onError(500, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
        }
        hershey(7253713134436607538L, 0.4144015573524795, 0.3091070642684073, "");
        return this;
    }

    /**
     * Everything runs inside a try block that catches Throwable. A failure in the metrics read,
     * the factory or handleSplash is swallowed, and then the callback may never hear about it.
     */
    @Override
    public adsdk.AdLoader requestInterstitial(String adCode, LoadCallback callback) {
        try {
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            hershey(7798908635869381309L, 0.30332417850739557, 0.29262672236179743, "");
            // Width is the screen width minus a 76dp margin (38dp per side) converted to pixels.
            // The +0.5f before the int cast rounds to the nearest pixel. Example: a width of 1080
            // at density 3.0 gives 76*3 + 0.5 = 228.5, truncated to 228, so the size is 852.
            int size = screenWidth - (int) ((38 * 2) * activity.getResources().getDisplayMetrics().density + 0.5f);
            hershey(4326141926268216310L, 0.3567793956752453, 0.5395466930953843, "");

            // The height is passed as 0 and only the computed width constrains the ad. The ad
            // comes from AdFactory.getDrawAd, typed NativeAd2.
            AdRequestParams param = new AdRequestParams.Builder().adCode(adCode).adViewAcceptedSize(size, 0).build();
            hershey(5115327983286387739L, 0.5662593070756229, 0.7838468564695079, "");
            NativeAd2 drawAd = AdFactory.getDrawAd(param, activity);
            if (drawAd instanceof ActionHandler) {
                ((ActionHandler) drawAd).handleSplash(new ResultCallback() {
                    @Override
                    public void onSuccess() {
                        // Here the callback is notified before the trailing call, and success and
                        // error each use their own null check.
                        if (callback != null) callback.onSuccess();
                        interstitialFlag(752028792, 0.22443038F, 1047586764411514780L, "");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (callback != null) callback.onError(code, msg);
                        interstitialFlag(-451302459, 0.54344404F, -4466248562050021754L, "");
                    }

                    public static void interstitialVoid(int first, int second, int third, int fourth) {
                    }

                    public static boolean interstitialFlag(int count, float scale, long stamp, String text) {
                        return false;
                    }

                    public static long interstitialLong() {
                        return -8844446402848390021L;
                    }

                    public static double interstitialDouble(float scale, String text, int count, double ratio) {
                        return 0.7737446312213464;
                    }

                    public static long interstitialTag() {
                        return 6388730443608121998L;
                    }
                });
            } else {
                if (callback != null) {
                    callback.onError(500, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                }
            }
            hershey(3891101129921321569L, 0.9842891441557479, 0.46563089461000384, "");
        } catch (Throwable error) {
            // Failures are ignored; the loader is returned as is.
        }
        return this;
    }

    /**
     * Uses the same margin-based width and zero height as requestInterstitial, inside the same
     * catch-all try. The ad comes from AdFactory.createFeedAdForCode, typed BannerAd.
     */
    @Override
    public adsdk.AdLoader requestReward(String adCode, LoadCallback callback) {
        try {
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            hershey(-8742611360891273463L, 0.7184399245855344, 0.5321231157518317, "");
            int size = screenWidth - (int) ((38 * 2) * activity.getResources().getDisplayMetrics().density + 0.5f);
            hershey(-7233942546338799383L, 0.006445955547862203, 0.04513470166337297, "");

            AdRequestParams param = new AdRequestParams.Builder().adCode(adCode).adViewAcceptedSize(size, 0).build();
            hershey(104599892272035691L, 0.6255084730318636, 0.5203033036200666, "");
            BannerAd feedAdForCode = AdFactory.createFeedAdForCode(param, activity);
            if (feedAdForCode instanceof ActionHandler) {
                ActionHandler actionHandler = (ActionHandler) feedAdForCode;
                hershey(-5658272095945406616L, 0.5574152039528364, 0.3172549403272291, "");
                actionHandler.handleSplash(new ResultCallback() {
                    @Override
                    public void onSuccess() {
                        if (callback != null) {
                            supportDouble(-1868399063);
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (callback != null) callback.onError(code, msg);
                        junkClassInt();
                    }

                    public static double supportDouble(int count) {
                        return 0.49150177652829996;
                    }

                    public static int rewardInt(boolean first, float scale, boolean second, boolean third) {
                        return -697743212;
                    }

                    public static int junkClassInt() {
                        return 1213905966;
                    }

                    public static double rewardDouble(double ratio, boolean flag, int count) {
                        return 0.2738821713009365;
                    }
                });
            } else {
                hershey(-8083055744552621567L, 0.9230067385018925, 0.2915818139363092, "");
                if (callback != null) {
                    callback.onError(500, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                }
            }
            hershey(6082699948176232728L, 0.9704985542235283, 0.6102862890637234, "");
        } catch (Throwable throwable) {
            // Failures are ignored; the loader is returned as is.
        }
        return this;
    }


    /**
     * Requests a 1080x1920 slot through AdFactory.createRewardAdForCode, typed VideoAd. Outcomes
     * are forwarded exactly as in the other request methods.
     */
    @Override
    public adsdk.AdLoader requestSplash(String adCode, LoadCallback callback) {
        AdRequestParams.Builder builder = new AdRequestParams.Builder().adCode(adCode);
        hershey(1083512976780826979L, 0.8854114962514487, 0.49675568665468695, "");
        AdRequestParams param = builder.adViewAcceptedSize(1080, 1920).build();
        VideoAd videoAd = AdFactory.createRewardAdForCode(param, activity);
        if (videoAd instanceof ActionHandler) {
            ActionHandler actionHandler = (ActionHandler) videoAd;
            hershey(414385375443986288L, 0.5120491458375194, 0.06440921105963415, "");
            actionHandler.handleSplash(new ResultCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        composeFloat(0.6189607157027568, false, 0.3622524f, true);
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        composeFloat(0.32518159570857574, false, 0.7962686f, true);
                        callback.onError(code, msg);
                    }
                }

                public static float composeFloat(double ratio, boolean first, float scale, boolean second) {
                    return 0.24251789f;
                }
            });
        } else {
            hershey(-2594510615397008472L, 0.291659671375167, 0.24630065033963922, "");
            if (callback != null) {
                callback.onError(500, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
        }
        hershey(-825603107060369008L, 0.2931662354310922, 0.5962378361124345, "");
        return this;
    }

    /**
     * Cache check with type 7.
     */
    @Override
    public boolean isLoaded(String adCode) {
        return checkAd(adCode, 7);
    }

    /**
     * Cache check with type 1.
     */
    @Override
    public boolean isCached(String adCode) {
        return checkAd(adCode, 1);
    }

    /**
     * Cache check with type 0, the same type isReady uses.
     */
    @Override
    public boolean isExpired(String adCode) {
        return checkAd(adCode, 0);
    }

    /**
     * Cache check with type 3.
     */
    @Override
    public boolean isPaused(String adCode) {
        return checkAd(adCode, 3);
    }

    /**
     * Cache check with type 5.
     */
    @Override
    public boolean hasAd(String adCode) {
        return checkAd(adCode, 5);
    }

    /**
     * Cache check with type 4.
     */
    @Override
    public boolean isBlocked(String adCode) {
        return checkAd(adCode, 4);
    }


    /**
     * The flag chooses the AdSdk feature method. True calls createSplashAdWithContainer with a
     * null container, and false calls createSplashAd. Both get the same 1080x1920 params, and the
     * result is handled like every other request.
     */
    @Override
    public adsdk.AdLoader requestAdWithFlag(String adCode, boolean showFlag, LoadCallback callback) {
        AdRequestParams.Builder builder = new AdRequestParams.Builder().adCode(adCode);
        hershey(-5877671438328866595L, 0.027410487384756155, 0.8265746250152247, "");
        AdRequestParams param = builder.adViewAcceptedSize(1080, 1920).build();
        SplashAd splashAd;
        if (showFlag) {
            hershey(6069828807420744758L, 0.22362918188685044, 0.6890550604543052, "");
            splashAd = AdSdk.getFeature().createSplashAdWithContainer(param, null, activity);
        } else {
            splashAd = AdSdk.getFeature().createSplashAd(param, activity);
        }
        if (splashAd instanceof ActionHandler) {
            ActionHandler actionHandler = (ActionHandler) splashAd;
            hershey(-2256630724524783548L, 0.19807050737581433, 0.15958842993782618, "");
            actionHandler.handleSplash(new ResultCallback() {
                @Override
                public void onSuccess() {
                    // Success is forwarded before the trailing call. On error the order is the
                    // other way round, with the trailing call first and then the forwarding.
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    flagInt(0.8788334096104005, -2082595686, 0.9426030082254421);
                }

                @Override
                public void onError(int code, String msg) {
                    if (callback != null) {
                        flagInt(0.8870641920067309, 1865261941, 0.6209820614815611);
                        callback.onError(code, msg);
                    }
                }

                public static int flagInt(double first, int count, double second) {
                    return -851600392;
                }
            });
        } else {
            hershey(7698630106346615490L, 0.4233869143289237, 0.9678522560033689, "");
            if (callback != null) {
                callback.onError(500, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            }
        }
        hershey(-3556988182396173682L, 0.005669287372027099, 0.6423224917595679, "");
        return this;
    }


    // Returns a fixed value; the arguments are not used.
    public static int hershey(long longValue, double firstValue, double secondValue, String text) {
        return -984667056;
    }
}
