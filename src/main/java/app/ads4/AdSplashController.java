/*
 * Runs a splash-ad request with one retry and an optional timeout. show makes the first request
 * through AdSdk. If it succeeds, proceed cancels the timeout, tells the Listener whether the ad is
 * skippable and, when a target Activity is set, starts that Activity. If the first request fails,
 * loadAd retries with the other createSplash overload, and a second failure cancels the timeout
 * and hands the collected error log to Listener.onReport. If the timeout fires first, onTimeout
 * dismisses and drops the listener and sends ad details to Analytics.
 */
package app.ads4;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import ad.config.AdInfo2;
import ad.config.AdRequestParams;

import org.json.JSONObject;

import app.ads6.SplashAdAdapter;
import app.ads6.SplashAdAdapter2;
import app.adinit.AdSdkManager;
import app.bridge.Analytics;
import app.build.StringDecoder;
import app.ads3.ResultCallback;
import app.device2.AdSelector;

import adsdk.ActionHandler;
import adsdk.AdLoader;
import adsdk.AdSdk;
import adsdk.SplashAd;

public class AdSplashController {

    /**
     * Created without a Looper, so it binds to the thread that builds the controller, and the
     * timeout runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Gets error text from both attempts and is never cleared. After the second failure it is
     * reported as one string.
     */
    private final StringBuilder logBuilder = new StringBuilder();
    private String adCode;
    /**
     * Set in show and never reset in this class, so each instance starts at most one request
     * sequence.
     */
    private boolean loading;
    /**
     * Set only by onTimeout. After it is set, a failed first attempt stops without retrying.
     */
    private boolean finished;
    /**
     * Becomes true as soon as the retry starts, not when an ad appears. reportAdInfo sends this
     * value.
     */
    private boolean adShown;
    private Listener listener;
    private Class<? extends Activity> targetActivity;
    /**
     * Kept as one instance so removeCallbacks can cancel exactly the timeout that show posted.
     */
    private final Runnable hideRunnable = this::onTimeout;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setTargetActivity(Class<? extends Activity> targetActivity) {
        this.targetActivity = targetActivity;
    }

    /**
     * Returns without doing anything for a null activity or a second call. If delayMs is zero or
     * negative, no timeout is posted. For example, delayMs of 3000 runs onTimeout three seconds
     * later unless a success or a second failure removes it first.
     */
    public void show(Activity activity, String adCode, long delayMs) {
        if (activity == null || loading) {
            return;
        }
        this.loading = true;
        this.adCode = adCode;
        if (delayMs > 0) {
            handler.postDelayed(hideRunnable, delayMs);
        }

        requestSplashAd(activity, adCode, false, new adsdk.AdLoader.LoadCallback() {
            @Override
            public void onSuccess() {
                proceed(activity, adCode, false);
            }

            @Override
            public void onError(int code, String message) {
                // If the timeout has already fired, the retry is skipped, so no second request
                // starts after a dismissal.
                if (finished) {
                    return;
                }
                // Records the failed first attempt as the flag false, the error code and the
                // message, with fixed separators between them.
                logBuilder.append(StringDecoder.decryptString(new byte[]{}, 
                    new byte[]{})).append(false)
                    .append(StringDecoder.decryptString(new byte[]{},
                    new byte[]{})).append(code)
                    .append(StringDecoder.decryptString(new byte[]{},
                    new byte[]{})).append(message)
                    .append(StringDecoder.decryptString(new byte[]{},
                    new byte[]{}));
                // First request failed: retry with the other loader
                loadAd(activity);
            }
        });
    }

    /**
     * Makes the second and last attempt. It passes fallback true, and a success here makes the ad
     * skippable. Unlike the first error path, it does not check finished.
     */
    private void loadAd(Activity activity) {
        this.adShown = true;
        requestSplashAd(activity, adCode, true, new AdLoader.LoadCallback() {
            @Override
            public void onSuccess() {
                proceed(activity, adCode, true);
            }

            @Override
            public void onError(int code, String message) {
                logBuilder.append(StringDecoder.decryptString(new byte[]{},
                        new byte[]{})).append(true)
                        .append(StringDecoder.decryptString(new byte[]{},
                        new byte[]{})).append(code)
                        .append(StringDecoder.decryptString(new byte[]{},
                        new byte[]{})).append(message).append(StringDecoder.decryptString(new byte[]{},
                        new byte[]{}));
                // Both attempts have failed, so the timeout is removed. The listener then gets
                // onReport instead of onDismiss.
                handler.removeCallbacks(hideRunnable);
                if (listener != null) {
                    listener.onReport(logBuilder.toString());
                }
            }
        });

    }

    /**
     * Always asks for a 1080x1920 view. The fallback path uses the three-argument createSplash
     * with a null middle argument. A null splash reports error -1 at once, on the calling thread.
     * If the splash is not an ActionHandler, neither callback method runs, and only the timeout,
     * if one was posted, ends the flow.
     */
    private void requestSplashAd(Activity activity, String adCode, boolean fallback, AdLoader.LoadCallback callback) {
        int adWidth = 1080;
        int adHeight = 1920;

        AdRequestParams params = new AdRequestParams.Builder()
                .adCode(adCode)
                .adViewAcceptedSize(adWidth, adHeight)
                .build();

        final SplashAd splashRef;
        if (fallback) {
            splashRef = AdSdk.getFeature().createSplash(params, null, activity);
        } else {
            splashRef = AdSdk.getFeature().createSplash(params, activity);
        }

        if (splashRef == null) {
            if (callback != null) {
                callback.onError(-1, StringDecoder.decryptString(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (splashRef instanceof ActionHandler) {
            ((ActionHandler) splashRef).handleSplash(new ResultCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    // Hands the error to the adapter's own deliverError before passing it upward.
                    // SplashAdAdapter2 is checked first, so an object that is both types is
                    // handled only as SplashAdAdapter2.
                    if (splashRef instanceof SplashAdAdapter2) {
                        ((SplashAdAdapter2) splashRef).deliverError(code, message, null);
                    } else if (splashRef instanceof SplashAdAdapter) {
                        ((SplashAdAdapter) splashRef).deliverError(code, message, null);
                    }
                    if (callback != null) {
                        callback.onError(code, message);
                    }
                }
            });
        }
    }

    /**
     * Runs after either attempt succeeds. The skipable flag equals the fallback flag of the
     * attempt that succeeded.
     */
    private void proceed(Activity activity, String adCode, boolean skipable) {
        handler.removeCallbacks(hideRunnable);

        // Reads the field once into a local variable, because onTimeout can set it to null. A null
        // listener also stops the Activity from being launched.
        final Listener listener = this.listener;
        if (listener == null) return;

        listener.setSkippable(skipable);

        if (targetActivity != null) {
            Intent intent = new Intent(activity, targetActivity);
            // Starts the target without a transition animation. Two extras carry the skippable
            // flag and the ad code.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra(StringDecoder.decryptString(new byte[]{}, 
                new byte[]{}), skipable);
            intent.putExtra(StringDecoder.decryptString(new byte[]{}, 
                new byte[]{}), adCode);
            activity.startActivity(intent);
        }
    }

    /**
     * Only builds and tracks an event when the SDK channel equals one of two fixed strings. The ad
     * details come from AdSelector.getAd(logs, 1).
     */
    private void onReportEvent(String logs, boolean successful) {
        String value = AdSdkManager.getInstance().getChannel();
        if (StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(value) || StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(value)){
            JSONObject json = new JSONObject();
            try {
                AdInfo2 info = AdSelector.getAd(logs, 1);
                if (info != null) {
                    json.put(StringDecoder.decryptString(new byte[]{}, 
                        new byte[]{}), StringDecoder.decryptString(new byte[]{},
                        new byte[]{}));
                    json.put(StringDecoder.decryptString(new byte[]{}, 
                        new byte[]{}), logs);
                    json.put(StringDecoder.decryptString(new byte[]{}, 
                        new byte[]{}), info.getDesc());
                    json.put(StringDecoder.decryptString(new byte[]{}, 
                        new byte[]{}), info.getAdModule());
                    json.put(StringDecoder.decryptString(new byte[]{}, 
                        new byte[]{}), info.getAdModuleName());
                    json.put(StringDecoder.decryptString(new byte[]{}, 
                        new byte[]{}), info.getAdId());
                    json.put(StringDecoder.decryptString(new byte[]{}, 
                        new byte[]{}), info.getChannel());
                    // On failure the value is null, and org.json's put removes the key instead of
                    // storing a null.
                    json.put(StringDecoder.decryptString(new byte[]{}, 
                        new byte[]{}), successful ? StringDecoder.decryptString(new byte[]{}, new byte[]{}) : null);
                }
            } catch (Throwable e) {
                // If building the JSON throws, whatever fields were already added are still
                // tracked, so an event is sent either way.
                Analytics.track(StringDecoder.decryptString(new byte[]{}, new byte[]{}), json);
                return;
            }
            Analytics.track(StringDecoder.decryptString(new byte[]{},
                    new byte[]{}), json);
        }
    }

    /**
     * Runs only when the posted timeout is not cancelled in time. finished is set first so a
     * pending first-attempt error will not retry.
     */
    private void onTimeout() {
        finished = true;
        if (listener != null) {
            listener.onDismiss();
        }
        // Clearing the listener makes any later proceed return early, so a late success launches
        // nothing.
        listener = null;
        reportAdInfo();
    }

    /**
     * Looks up the ad for the code given to show. If no ad is found, an empty JSON object is
     * tracked. The adShown value tells whether the retry had started before the timeout.
     */
    private void reportAdInfo() {
        JSONObject json = new JSONObject();
        try {
            AdInfo2 ad = AdSelector.getAd(adCode, 1);
            if (ad != null) {
                json.put(StringDecoder.decryptString(new byte[]{}, 
                    new byte[]{}), adCode);
                json.put(StringDecoder.decryptString(new byte[]{},
                        new byte[]{}), ad.getDesc());
                json.put(StringDecoder.decryptString(new byte[]{},
                        new byte[]{}), ad.getAdModule());
                json.put(StringDecoder.decryptString(new byte[]{}, 
                    new byte[]{}), ad.getAdModuleName());
                json.put(StringDecoder.decryptString(new byte[]{}, new byte[]{}), ad.getAdId());
                json.put(StringDecoder.decryptString(new byte[]{}, 
                    new byte[]{}), ad.getChannel());
                json.put(StringDecoder.decryptString(new byte[]{}, 
                    new byte[]{}), StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                json.put(StringDecoder.decryptString(new byte[]{}, 
                    new byte[]{}), ad.getSource());
                json.put(StringDecoder.decryptString(new byte[]{},
                        new byte[]{}), adShown);
            }
        } catch (Throwable e) {
            Analytics.track(StringDecoder.decryptString(new byte[]{}, new byte[]{}), json);
            return;
        }

        Analytics.track(StringDecoder.decryptString(new byte[]{},
                new byte[]{}), json);
    }

    /**
     * Callbacks into the host: the skippable state on success, onDismiss on timeout, and onReport
     * with the error log after both attempts fail.
     */
    public interface Listener {
        void setSkippable(boolean value);
        void onDismiss();
        void onReport(String message);

    }

}
