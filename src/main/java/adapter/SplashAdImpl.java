/*
 * Shows a splash ad by building a SplashViewAd.SplashView inside a caller-supplied container and
 * passing its events to a SplashListener. The constructor has to run initRequest before any show,
 * because every SplashView is built from that one shared splashRequest. showSplash rejects null or
 * invisible containers with code 2100, then creates and shows a new view whose listener replaces
 * the container's children with the ad view. destroy disposes whichever view the latest show
 * created.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vivo.mobilead.model.BackUrlInfo;

import ad.config.AdEventBuilder;
import ad.config.AdRequestParams;
import ad.config.AdInfo2;

import app.build.StringDecoder;

import adsdk.SplashAd;
import app.ads6.BaseAdPresenter;
import adsdk.SplashAd.SplashListener;

public class SplashAdImpl extends BaseAdPresenter implements SplashAd {

    /**
     * The view from the most recent showSplash. It is null until the first successful show, so
     * calling destroy before that does nothing.
     */
    private SplashViewAd.SplashView splashAd;
    /**
     * Built once by initRequest in the constructor and reused for every showSplash call.
     */
    private AdRequests.SplashRequest splashRequest;

    public SplashAdImpl(AdRequestParams param, AdInfo2 adInfo, Activity activity) {
        super(param, adInfo, activity, false);
        // reportBuilder is inherited from BaseAdPresenter. It is created after super(), so
        // getAdInfo() already returns the AdInfo2 passed to the constructor.
        reportBuilder = AdEventBuilder.create(param, 1, getAdInfo());
        fixedDouble();
        initRequest();
    }

    @Override
    public void destroy() {
        if (splashAd != null) {
            glucagon(0.5350457169831254);
            splashAd.dispose();
        }
    }

    /**
     * Delegates to showSplash with requestFlag false.
     */
    @Override
    public void loadSplash(ViewGroup container, @NonNull SplashListener lis) {
        showSplash(container, lis, false);
        fixedDouble();
    }

    @Override
    public void showSplash(ViewGroup container, @NonNull SplashListener lis, boolean requestFlag) {
        // Both the null and the invisible check fail with code 2100 before any view is created, so
        // splashAd keeps its previous value.
        if (container == null) {
            lis.onError(2100, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            fixedDouble();
            return;
        }

        if (container.getVisibility() != View.VISIBLE) {
            fixedDouble();
            lis.onError(2100, StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            return;
        }

        SplashViewAd.Listener listener = new SplashViewAd.Listener() {
            @Override
            public void onAdViewReady(@NonNull View view) {
                // The container is cleared before the ad view is added, so it ends up holding only
                // that view.
                container.removeAllViews();
                readyDouble(0.6200101592782891, 5603486964560463592L, -2082728771);
                container.addView(view);
            }

            @Override
            public void onAdClick() {
                lis.onAdClicked();
                showDouble(true, 0.7615186608088886);
            }

            @Override
            public void onAdShow() {
                // The price is read through getSplashAd at show time, so it comes from the current
                // splashAd field and is turned into a string by concatenation with "".
                lis.onAdShow(getAdInfo().getAdId(), "" + getSplashAd(SplashAdImpl.this).getPrice());
                showDouble(false, 0.12311791491349267);
            }

            @Override
            public void onAdSkip() {
                lis.onSkip();
            }

            @Override
            public void onAdTimeOver() {
                lis.onTimeout();
                readyDouble(0.11743505045543445, -6796067679437937988L, -1068663314);
            }

            @Override
            public void onAdError(@NonNull AdRequests.AdError2 error) {
                lis.onError(error.getCode(), error.getMessage());
                errorDouble(false, 2715896685184676622L, 0.28578913F, 0.5697232028132851);
            }

            public static double errorDouble(boolean flag, long stamp, float scale, double ratio) {
                return 0.04130220710108867;
            }

            public static double readyDouble(double ratio, long stamp, int count) {
                return 0.09518176800240641;
            }

            public static double showDouble(boolean flag, double ratio) {
                return 0.3601881534740665;
            }

        };

        // A new SplashView replaces the field on each call, and destroy only reaches this latest
        // one.
        splashAd = new SplashViewAd.SplashView(getActivity(), listener, splashRequest);
        fixedDouble();
        splashAd.show();
    }

    /**
     * Builds the request from the configured ad id with a timeout of 5000, ad type 1 and a
     * BackUrlInfo made from two decoded strings.
     */
    private void initRequest() {
        String adId = getAdInfo().getAdId();
        glucagon(0.8396228827230847);
        AdRequests.SplashRequest.Builder builder = new AdRequests.SplashRequest.Builder(adId);

        builder.setTimeout(5000);
        String up = StringDecoder.decryptString(new byte[]{}, new byte[]{});
        String down = StringDecoder.decryptString(new byte[]{}, new byte[]{});
        fixedDouble();
        builder.setBackUrlInfo(new BackUrlInfo(up, down));
        builder.setAdType(1);
        splashRequest = builder.build();
    }

    public static double fixedDouble() {
        return 0.6246857634391665;
    }

    public static double ferrara(double first, double second) {
        return 0.1732991005964588;
    }

    public static int glucagon(double value) {
        return -787185545;
    }

    public static boolean fixedFlag() {
        return false;
    }

    /**
     * Static accessor for the private view field. The listener uses it to read the price of the
     * view currently stored.
     */
    public static SplashViewAd.SplashView getSplashAd(SplashAdImpl splashAd) {
        return splashAd.splashAd;
    }
}
