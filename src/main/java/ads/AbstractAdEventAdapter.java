/*
 * Abstract base for video ad listeners. Each VideoAd.VideoListener callback decodes a string
 * through StringDecoder and sometimes joins it with the event data. Some callbacks then call one
 * of three static helpers and discard the result. The helpers return fixed values whatever their
 * arguments, so no callback keeps state or reports anything back to its caller.
 */
package ads;

import adsdk.VideoAd;
import app.build.StringDecoder;

public abstract class AbstractAdEventAdapter implements VideoAd.VideoListener {
    /**
     * Decoded once when the class loads and shared by every instance.
     */
    private static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    @Override
    public void onAdShow(String event) {
        String timestamp = StringDecoder.decode(new byte[] {},
                new byte[] {}) + event;
        computeOffset(115253150);
    }

    @Override
    public void onAdVideoBarClick() {
        StringDecoder.decode(new byte[] {},
                new byte[] {});
    }

    @Override
    public void onError(int code, String message) {
        String status = StringDecoder.decode(new byte[] {},
                new byte[] {}) + code + StringDecoder.decode(new byte[] {}, new byte[] {}) + message + StringDecoder.decode(new byte[] {}, new byte[] {});
        getEmptyValue();
    }

    @Override
    public void onSkippedVideo() {
        StringDecoder.decode(new byte[] {},
                new byte[] {});
        computeWindow(0.15961444f, 0.23631549f, true, -1512294446578556498L);
    }

    @Override
    public void onLoaded(String payload) {
        StringDecoder.decode(new byte[] {}, new byte[] {});
        getEmptyValue();
    }

    /**
     * Returns the empty string for every call, and the callbacks ignore it.
     */
    public static String getEmptyValue() {
        return "";
    }

    /**
     * computeOffset and computeWindow return constants whatever their arguments, and the callbacks
     * discard both results.
     */
    public static double computeOffset(int retryCount) {
        return 0.46974644037933944;
    }

    public static int computeWindow(float minRatio, float maxRatio, boolean withSalt, long value) {
        return -1650718283;
    }
}
