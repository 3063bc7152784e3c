package ads;

/**
 * Default handling of a skipped reward video for callbacks that have no handling of their own:
 * a skipped video earns nothing, so nothing is done.
 */
public class AwardSkipHandler {
    public static void handleSkip(Object callback) {
    }

    public static void notifySkip(Object callback) {
    }
}
