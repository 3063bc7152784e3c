package app.jsbridge;

import ads.util.AdListeners;
import coordinator.SharedRequestCoordinator;

/**
 * Listener of the mix video the page asked for (openMixVideoAd): when the video ends, the page
 * hears the result through its host.
 */
public class AdSdk implements AdListeners.VideoListener {
    private final AdJsBridge<?> bridge;

    public AdSdk(AdJsBridge<?> bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onResponse(boolean result, String msg) {
        if (bridge.callback instanceof SharedRequestCoordinator.Callback) {
            ((SharedRequestCoordinator.Callback) bridge.callback).coordinator().onVideoAdResult(msg, result);
        }
    }
}
