package preload;

/** Whether a preloaded interstitial is waiting to be shown. None is preloaded by this build. */
public class CacheCallback {
    private static final CacheCallback INSTANCE = new CacheCallback();
    private boolean interactionReady;

    public static CacheCallback getInstance() {
        return INSTANCE;
    }

    public boolean isInteractionReady() {
        return interactionReady;
    }
}
