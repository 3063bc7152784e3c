/*
 * Carries the outcome of a feeding as two stored doubles: the weight added and the resulting
 * weight. Both setters store their value and then call syncFeedWeight, which only returns a
 * constant, so the two fields are the sole state.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

public class FeedResultBean implements Serializable {

    private double addweight;
    private double weight;

    public double getAddweight() {
        return addweight;
    }

    public double getWeight() {
        return weight;
    }

    public void setAddweight(double addweight) {
        this.addweight = addweight;
        syncFeedWeight();
    }

    public static float syncFeedWeight() {
        return 0.5104191f;
    }

    public void setWeight(double weight) {
        this.weight = weight;
        syncFeedWeight();
    }

    public static float computeFeedScore(float ratio, String key, boolean flag, String tag) {
        return 0.53927064f;
    }

    public static String formatFeedLabel(long weight, double total, float score, double base) {
        return "yfm";
    }
}
