package ads.callback;

/**
 * Stand-in for the ad SDK's shared ad-event listener; it reacts to no event.
 */
public final class AdEventListener {
    public static final AdEventListener INSTANCE = new AdEventListener();

    private AdEventListener() {
    }
}
