package ads;

/**
 * What an interaction-ad listener does for the callbacks it has no use for: nothing. Listeners
 * call these from the callbacks they do not handle.
 */
public final class InteractionListenerDefaults {
    private InteractionListenerDefaults() {
    }

    public static void onAdClicked(Object listener) {
    }

    public static void onAdShow(Object listener) {
    }

    public static void onError(Object listener, int code, String msg) {
    }

    public static void onResponse(Object listener, boolean success, String msg) {
    }

    public static void onSkip(Object listener) {
    }
}
