package support;

/**
 * Default reaction of a lifecycle view to attach changes: none; views that care override
 * onAttachedChanged.
 */
public final class AdLoader2 {
    private AdLoader2() {
    }

    public static void onAttachedChanged(AdListener host, boolean status) {
    }
}
