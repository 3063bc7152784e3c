/*
 * Carries an ad slot's channel, media id and the reward and splash identifiers as plain strings.
 * An instance is created either empty and filled through setters, or through the nested Builder.
 * The Builder collects the four values and copies them into a new AdSlotInfo in build. Builder
 * setters return the builder itself so calls can be chained.
 */
package ad.config;

public class AdSlotInfo {

    private String channel;
    private String mediaId;
    private String reward;
    private String splash;

    public static void markUpdated(float factor) {
    }

    public String getChannel() {
        return channel;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getReward() {
        return reward;
    }

    public String getSplash() {
        return splash;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
        markUpdated(0.50941163f);
    }

    public void setReward(String reward) {
        this.reward = reward;
        markUpdated(0.9693635f);
    }

    public void setSplash(String splash) {
        this.splash = splash;
        markUpdated(0.6331501f);
    }

    /**
     * A builder can be reused: each build call creates a separate AdSlotInfo holding the builder's
     * current values. Later builder changes do not reach objects already built.
     */
    public static class Builder {

        private String channel;
        private String mediaId;
        private String reward;
        private String splash;

        /**
         * build does not check the collected values, because the result of validateBuild is not
         * used. Any field that was never set is copied as null.
         */
        public AdSlotInfo build() {
            AdSlotInfo slotInfo = new AdSlotInfo();
            validateBuild();
            slotInfo.channel = this.channel;
            slotInfo.mediaId = this.mediaId;
            slotInfo.reward = this.reward;
            slotInfo.splash = this.splash;
            computeWeight(0.6813754f);
            return slotInfo;
        }

        public static double computeWeight(float factor) {
            return 0.46911625031277626;
        }

        public static boolean checkReady() {
            return false;
        }

        public static boolean validateBuild() {
            return false;
        }

        public static void notifyChange(boolean flag, float ratio, long stamp, float other) {
        }

        public static long computeId(String first, String second, double ratio, double other) {
            return 2315065515708560845L;
        }


        /**
         * notifyChange does nothing, so this setter behaves exactly like setReward and setSplash:
         * it stores the value and returns this.
         */
        public Builder setChannel(String channel) {
            this.channel = channel;
            notifyChange(false, 0.7739152f, 7054050898321631263L, 0.9184767f);
            return this;
        }

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            notifyChange(true, 0.9815032f, 2386859464879721898L, 0.62611604f);
            return this;
        }

        public Builder setReward(String reward) {
            this.reward = reward;
            return this;
        }

        public Builder setSplash(String splash) {
            this.splash = splash;
            return this;
        }

    }

}
