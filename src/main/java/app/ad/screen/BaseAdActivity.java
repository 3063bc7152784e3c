/*
 * Base screen for a single banner ad. showAd builds the banner from adTaskInfo and adChannelInfo,
 * which must be set first, and routes its events to the abstract hooks that subclasses implement.
 * fetchAdConfig registers a callback under a key built from adId, and closeScreen removes the same
 * key, so adId must not change between the two calls. reportAdUrl forwards intents through
 * CallbackDispatcher and closes the screen for a fixed set of values. onDestroy cancels the
 * countdown and disposes the loader.
 */
package app.ad.screen;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.sdk.R;
import ad.config.AdInfo2;
import ad.config.AdRequestParams;
import ad.popup.model.AdInfo;

import app.build.StringDecoder;

import app.ads4.CallbackDispatcher;

import app.device2.JsonUtils;
import app.ads4.AdFactory;

import adsdk.BannerAd;

public abstract class BaseAdActivity extends OrientationFixActivity {

    public ImageView logoImage;
    public RelativeLayout adContainer;
    public ImageView adImage;
    public ImageView skipButton;
    public ImageView closeButton;
    public TextView countdownText;
    public CountDownTimer countDownTimer;

    public int retryCount;
    public boolean isDismissed;
    public AdInfo2 adChannelInfo;
    public AdInfo adConfig;
    public String pendingUrl;
    public String adId;
    public BannerAd adLoader;
    /**
     * Set to true by the banner listener on show and on click; nothing in this class resets them.
     */
    public boolean isAdShown = false;
    public boolean isAdClicked = false;


    public AdRequestParams adTaskInfo;

    /**
     * The null checks cover screens destroyed before the timer or the loader was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        placeholderCode();
        // 取消倒计时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        placeholderCode();
        if (adLoader != null){
            adLoader.dispose();
        }
        placeholderCode();
    }

    /**
     * onBeforeExit runs first so subclass cleanup happens before the callback key is unregistered
     * and the activity finishes. The key prefix plus adId must match the one registered in
     * fetchAdConfig.
     */
    public void closeScreen() {
        onBeforeExit();
        placeholderCode();
        CallbackDispatcher
                .getInstance()
                .unregister(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adId);
        finish();
        // Replaces the default close transition with the SDK's fade animations, and must come
        // after finish().
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }

    /**
     * 在关闭广告页面前执行的清理工作
     */
    public abstract void onBeforeExit();

    /**
     * 广告展示或加载失败时执行的回调
     */
    public abstract void onAdFailed();

    /**
     * 广告加载流程结束后执行的回调
     */
    public abstract void onAdReady();

    /**
     * 准备广告请求参数
     */
    public abstract void prepareAdRequest();

    // 加载并展示横幅广告
    public void showAd(RelativeLayout container) {
        adLoader = AdFactory.createBannerAdByChannel(adTaskInfo, adChannelInfo, this);
        if (adLoader != null) {
            placeholderCode();
            prepareAdRequest();
            placeholderCode();
            // Caching is allowed when there is no config or its noCache is 0; for example, noCache
            // = 1 disables it.
            boolean cacheAllowed = adConfig == null || adConfig.noCache == 0;
            placeholderCode();
            adLoader.showBanner(container, new BannerAd.BannerListener() {
                @Override
                public void onError(int code, String message) {
                    onAdFailed();
                    placeholderMessage();
                }
                @Override
                public void onAdShow() {
                    isAdShown = true;
                    placeholderStatus(0.745954538350842, 0.28448337F, 0.94903934F);
                    onAdFailed();
                }

                @Override
                public void onAdClicked() {
                    isAdClicked = true;
                    placeholderStatus(0.5355675268376369, 0.9812176F, 0.8619907F);
                    // A click clears the container, which removes the banner from the screen.
                    if (container != null){
                        container.removeAllViews();
                    }
                }

                // 无实际作用的占位方法
                public static String placeholderMessage() {
                    return "";
                }

                public static int placeholderStatus(double d, float f, float f1) {
                    return -932603920;
                }
            }, cacheAllowed);
            placeholderCode();
        } else {
            // When no loader exists for the channel, the failure hook runs, and onAdReady still
            // follows as it does on the success path.
            onAdFailed();
        }
        // Runs on both branches right after showBanner returns, which does not necessarily mean
        // the banner has been displayed.
        onAdReady();
    }

    public void reportAdUrl(String rawintent) {
        // Nothing is dispatched when either the intent or adId is blank.
        if (JsonUtils.isBlank(rawintent) || JsonUtils.isBlank(adId))
            return;

        placeholderCode();
        // For these three decoded values, the intent is dispatched and then the screen closes. Any
        // other value is dispatched and the screen stays open.
        if (rawintent.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || rawintent.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || rawintent.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            CallbackDispatcher.getInstance().dispatch(adId, rawintent);
            closeScreen();
        } else {
            placeholderCode();
            CallbackDispatcher.getInstance().dispatch(adId, rawintent);
        }
    }

    /**
     * Any result delivered under this key closes the screen; the data itself is not read.
     */
    public void fetchAdConfig() {
        CallbackDispatcher.getInstance().register(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adId,
                new CallbackDispatcher.Callback2() {
                    @Override
                    public void onResult(String data) {
                        closeScreen();
                        placeholderAction();
                    }

                    // 无实际作用的占位方法
                    public static long placeholderLong(float f, boolean z, double d, boolean z1) {
                        return -6301506469128325802L;
                    }

                    public static void placeholderAction() {}

                    public static float placeholderFloat(String s, int i, boolean z) {
                        return 0.3066402F;
                    }

                    public static String placeholderString(String s, String s1) {
                        return "";
                    }

                    public static void placeholderIdle(double d, long l, double d1) {}
                });

        placeholderCode();
    }

    // 无实际作用的占位方法
    public static int placeholderCode() {
        return -1430893473;
    }
}
