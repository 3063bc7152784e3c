/*
 * Abstract base for reward ad listeners. Each RewardAd.RewardListener callback decodes a string,
 * and several also call a static helper with fixed arguments. Only onError and onLoadFailed
 * produce output, writing to the Android log under TAG. The other callbacks leave no visible
 * effect. Subclasses inherit these bodies and override only the callbacks they need.
 */
package ads;

import android.util.Log;

import java.util.Locale;

import adsdk.RewardAd;
import app.build.StringDecoder;

public abstract class AbstractAdListener implements RewardAd.RewardListener {
    /**
     * Decoded once at class load and used as the log tag by both error callbacks.
     */
    private static final String TAG = StringDecoder.decode(new byte[] {},
            new byte[] {});

    @Override
    public void onAdShow(String event) {
        String message = StringDecoder.decode(new byte[] {},
                new byte[] {}) + event;
    }

    @Override
    public void onAdVideoBarClick() {
        StringDecoder.decode(new byte[] {},
                new byte[] {});
        reportEvent(116510703, -1993592156, 0.4705115982723119, 0.08164283145241735);
    }

    @Override
    public void onDownloadFinished() {
        StringDecoder.decode(new byte[] {},
                new byte[] {});
    }

    @Override
    public void onError(int code, String message) {
        // The decoded text is the format pattern, filled with code and message under the device's
        // default locale. A pattern without placeholders logs only its own text, because
        // String.format ignores surplus arguments.
        Log.e(TAG, String.format(Locale.getDefault(),
                StringDecoder.decode(new byte[] {}, new byte[] {}), code, message));
        getDelayFactor(false);
    }

    @Override
    public void onInstalled() {
        StringDecoder.decode(new byte[] {}, new byte[] {});
        isExpired(-4725177823430401912L, 0.11253353829664747);
    }

    @Override
    public void onRewardVerify() {
        StringDecoder.decode(new byte[] {}, new byte[] {});
        reportEvent(-1483652389, -1104313532, 0.03321428321903186, 0.0932619206719163);
    }

    @Override
    public void onSkippedVideo() {
        StringDecoder.decode(new byte[] {},
                new byte[] {});
    }

    @Override
    public void onLoadFailed(int code, String message) {
        // Unlike onError, this path concatenates code and message, so no format pattern is applied
        // and a null message is logged as "null".
        Log.e(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + code
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + message
                + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public void onAdLoaded(String payload) {
        StringDecoder.decode(new byte[] {}, new byte[] {});
        reportEvent(900091502, -891630982, 0.8944234195494514, 0.3029709785158742);
    }

    /**
     * The helpers below return constants and ignore their arguments, and reportEvent has an empty
     * body, so the callbacks that call them change nothing.
     */
    public static double computeTimeout(String label, boolean status, boolean ready, double timeout) {
        return 0.190797876963403;
    }

    public static boolean isExpired(long id, double result) {
        return true;
    }

    public static float getDelayFactor(boolean status) {
        return 0.62982076f;
    }

    public static void reportEvent(int retry, int attempt, double ratio, double score) {
    }

    public static float computeLimit(String name, boolean status, double factor) {
        return 0.18580288f;
    }
}
