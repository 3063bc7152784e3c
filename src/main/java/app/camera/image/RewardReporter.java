package app.camera.image;

/** Tells banner targets that are web links (to open in the browser page) from feature names. */
public class RewardReporter {
    public static boolean isRewardUrl(String target) {
        return target != null && (target.startsWith("http://") || target.startsWith("https://"));
    }
}
