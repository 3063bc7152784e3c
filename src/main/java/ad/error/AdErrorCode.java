/*
 * Error codes the ad layer reports to listeners. Each constant pairs a five-digit code with a
 * fixed message, and no two constants share a code. The leading digit groups the codes by ad kind:
 * 4 is splash, 5 is feed, 6 is interstitial and 7 is reward video. Each kind's catch-all error
 * ends in 9, as in 40009.
 */
package ad.error;

/** The errors the ad adapters report to their listeners: a code and a message per failure. */
public enum AdErrorCode {
    SPLASH_LOAD_ERROR(40001, "splash ad load failed"),
    SPLASH_RENDER_ERROR(40002, "splash ad render failed"),
    SPLASH_CONTAINER_INVISIBLE(40003, "splash ad container not visible"),
    SPLASH_UNKNOWN_ERROR(40009, "splash ad unknown error"),
    FEED_LOAD_ERROR(50001, "feed ad load failed"),
    FEED_EMPTY_AD(50002, "feed ad empty"),
    FEED_RENDER_FAILED(50003, "feed ad render failed"),
    FEED_TYPE_ERROR(50004, "feed ad type not supported"),
    FEED_UNKNOWN_ERROR(50009, "feed ad unknown error"),
    INTERACTION_LOAD_ERROR(60001, "interstitial ad load failed"),
    INTERACTION_NOT_READY(60002, "interstitial ad not ready"),
    INTERACTION_UNKNOWN_ERROR(60009, "interstitial ad unknown error"),
    REWARD_VIDEO_LOAD_ERROR(70001, "reward video load failed"),
    REWARD_VIDEO_NOT_READY(70002, "reward video not ready"),
    REWARD_VIDEO_SHOW_ERROR(70003, "reward video show failed"),
    REWARD_VIDEO_UNKNOWN_ERROR(70009, "reward video unknown error");

    /**
     * Listeners compare this number, not the message, when they need to tell failures apart.
     */
    private final int errorCode;
    private final String message;

    AdErrorCode(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * The message is fixed per constant and carries no details of the failure.
     */
    public String getMessage() {
        return message;
    }
}
