/*
 * Holds an ad reward as a serializable pair: a coin amount and a nested record of two weights.
 * Each setter stores its value and then calls a static helper that either returns a fixed constant
 * or does nothing. The stored fields are therefore the only state, and the getters return them
 * unchanged.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

public class AdAwardBean implements Serializable {

    private long coin;
    private FeedBean feed;

    public long getCoin() {
        return coin;
    }

    public FeedBean getFeed() {
        return feed;
    }

    public void setCoin(long coin) {
        this.coin = coin;
        computeCoinRatio();
    }

    public static double computeCoinRatio() {
        return 0.051113787726286275;
    }

    public void setFeed(FeedBean feed) {
        this.feed = feed;
        onFeedChanged(643093801, -2041381953, true, false);
    }

    public static void onFeedChanged(int tag, int seed, boolean flag, boolean force) {

    }

    /**
     * FeedBean is an inner class, not a static one, so creating it needs an enclosing AdAwardBean
     * instance, and serializing it also writes that enclosing instance.
     */
    public class FeedBean implements Serializable {

        private double addweight;
        private double weight;

        public double getAddWeight() {
            return addweight;
        }

        public double getWeight() {
            return weight;
        }

        public void setAddWeight(double addweight) {
            this.addweight = addweight;
            onWeightChanged();
        }

        public void setWeight(double weight) {
            this.weight = weight;
            onWeightChanged();
        }

        public static void onWeightChanged() {

        }

        public static double calcWeightBonus(String key, boolean flag, String tag, boolean force) {
            return 0.0734164442934554;
        }

        public static float calcScoreFactor(String key, int tag, float factor) {
            return 0.21280581f;
        }
    }

    public static boolean checkScale(float ratio) {
        return true;
    }

    public static float computeRatio(boolean flag, String key, long salt) {
        return 0.737806f;
    }
}
