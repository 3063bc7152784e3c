/*
 * Carries the reply to a feed request: a feed amount, a freeze time in seconds, a boolean result
 * and an integer status code. Setters store their argument, and some then call a static helper
 * that returns a fixed value, which is discarded. The getters therefore return what was last set,
 * or 0 and false by default.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

public class GetFeedResultBean implements Serializable {

    private int feed;
    private int freezeseconds;
    private boolean result;
    private int status;

    public int getFeed() {
        return feed;
    }

    public int getFreezeseconds() {
        return freezeseconds;
    }

    public int getStatus() {
        return status;
    }

    public boolean isResult() {
        return result;
    }

    public void setFeed(int feed) {
        this.feed = feed;
        computeFeedCode(-8500924658019138346L, 0.73813397f, true, 0.26868778f);
    }

    public void setFreezeseconds(int freezeseconds) {
        this.freezeseconds = freezeseconds;
    }

    public void setResult(boolean result) {
        this.result = result;
        checkResultFlag(0.6083743f, "ccn");
    }

    public void setStatus(int status) {
        this.status = status;
        describeStatus(false);
    }

    public static String describeStatus(boolean flag) {
        return "fipqs";
    }

    public static int computeFeedCode(long salt, float ratio, boolean flag, float factor) {
        return -1595590851;
    }

    /**
     * Returns false for every input; setResult stores its argument regardless of this.
     */
    public static boolean checkResultFlag(float ratio, String key) {
        return false;
    }

    public static String formatFeedMessage(double ratio, long salt, int tag, boolean flag) {
        return "mixfpqwc";
    }

    public static boolean checkFeedState(double ratio, float factor) {
        return true;
    }
}
