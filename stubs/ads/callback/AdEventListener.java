/*
 * Stand-in for the ad SDK's shared ad-event listener; it reacts to no event.
 */
package ads.callback;

import ads.util.AdListeners;

public final class AdEventListener implements AdListeners.BannerListener {
    public static final AdEventListener INSTANCE = new AdEventListener();

    private AdEventListener() {
    }
}
