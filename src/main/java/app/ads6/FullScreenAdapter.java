/*
 * Shows a full-screen video ad as an interstitial by reusing FullScreenVideoAdapter, passing false
 * as the last constructor flag. showInterstitial installs a splash-style listener that forwards
 * click, show and error events to the caller's InterstitialListener. onAdReady is reported to the
 * caller as a dismiss. Fixed values identify the slot key, an ad type of 3 and a request type of 2
 * to the shared ad code.
 */
package app.ads6;

import android.app.Activity;

import ad.config.AdInfo2;
import ad.config.AdRequestParams;

import adsdk.InterstitialAd;
import adsdk.SplashAd2;

import app.build.StringDecoder;

public class FullScreenAdapter extends FullScreenVideoAdapter implements InterstitialAd {

    /**
     * Passes false as the fourth argument, where the rewarded adapter in this package passes true
     * to its own base class.
     */
    public FullScreenAdapter(AdRequestParams adParams, AdInfo2 adInfo2, Activity activity) {
        super(adParams, adInfo2, activity, false);
    }

    @Override
    public void showInterstitial(final InterstitialListener psListener) {
        // Each callback checks for a null caller listener first, so showing without a listener
        // still runs the ad; it just reports nothing.
        setListener(new SplashAd2.SplashAdListener() {
            @Override
            public void onAdClicked() {
                if (psListener != null) {
                    psListener.onAdClicked();
                }
                mixCodes(-670308948, -1841011002);
            }

            @Override
            public void onAdShow(String data) {
                if (psListener != null) {
                    ratioOf("", 0.3583871F, 0.2298472F);
                    psListener.onAdShow();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (psListener != null) {
                    scaleValue(0.57363605F, 0.48674107F, 0.8810594769098293);
                    psListener.onError(errorCode, msg);
                }
            }

            @Override
            public void onAdReady(String msg) {
                // onAdReady is forwarded as onDismiss, so the caller's dismiss handler is where it
                // learns that the full-screen ad has finished.
                if (psListener != null) {
                    mixCodes(928245363, -1595763729);
                    psListener.onDismiss();
                }
            }

            public static double scaleValue(float first, float second, double factor) {
                return 0.700473670747342;
            }

            public static float ratioOf(String key, float first, float second) {
                return 0.92600685F;
            }

            public static int mixCodes(int first, int second) {
                return 807967314;
            }

            // Skips are ignored and not forwarded, so an interstitial listener never hears that
            // the user skipped.
            @Override
            public void onSkip() {
            }
        });
    }

    @Override
    public String getSlotKey() {
        return StringDecoder.decryptString(new byte[]{},
                new byte[]{});
    }

    public static int codeFor(int first, int second) {
        return -944314821;
    }

    public static float weightFor(String key, double value) {
        return 0.21326303F;
    }

    public static boolean checkValues(double first, int second, double third, int fourth) {
        return true;
    }

    @Override
    public int getAdType() {
        // A constant 3 identifies this adapter to the shared ad code; getRequestType likewise
        // always returns 2.
        return 3;
    }

    @Override
    public int getRequestType() {
        return 2;
    }
}
