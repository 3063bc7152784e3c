package helper;

/**
 * Hook for "think again" on a feature's ad gate: the user declined, so the feature is not run and
 * the screen stays as it is.
 */
public class DbManager {

    public static void onThinkAgain(Object source, int featureType) {
        // Declining leaves the current screen unchanged; nothing else to undo.
    }
}
