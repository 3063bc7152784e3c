package ads;

/**
 * What a video-ad listener does for the callbacks it has no use for: nothing. Listeners call these
 * from the callbacks they do not handle.
 */
public final class VideoListenerDefaults {
    private VideoListenerDefaults() {
    }

    public static void onRewardVerify(Object listener) {
    }

    public static void onVideoShow(Object listener, String msg) {
    }

    public static void onVideoSkip(Object listener) {
    }

    public static void onAdVideoBarClick(Object listener) {
    }
}
