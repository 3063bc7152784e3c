/*
 * Carries the settings one ad request needs: ad code slot, user, task and action ids, channel,
 * accepted view size, video orientation, interstitial style, reward name and amount, and splash
 * options. Callers chain Builder setters and then call build(), which copies every Builder field
 * into a new instance. After that, only errChannel, the other-splash flag and param can still
 * change, through their setters. errChannel and param have no Builder method, so they start at
 * null and 0. The markChanged, markDirty, recordChange and markStep helpers return fixed values
 * and change no state, so calls to them never alter a result.
 */
package ad.config;

/**
 * 请求广告需要的参数
 */
public class AdRequestParams{

    private String adCode;// 广告代码位
    private String userId;// 用户id
    private String taskId;// 任务id
    private String actionId;// 动作id
    private String channel; // 渠道
    /**
     * Not settable through the Builder, so it stays null until setErrChannel is called on a built
     * instance.
     */
    private String errChannel;

    /**
     * No Builder method sets this, so it is 0 until setParam is called after build().
     */
    private int param;
    private boolean isOtherSplash;//以其他开屏样式方式加载

    private int adWidth;
    private int adHeight;
    private int orientation;//视频播放方向

    /**
     * The static block leaves this at the int default 0 and sets horizontal to 1. Both are public
     * and non-final, so any code can reassign them.
     */
    public static int VIDEO_ORIENTATION_VERTICAL;//竖屏
    public static int VIDEO_ORIENTATION_HORIZONTAL;//横屏

    static {
        // markChanged returns a constant and touches nothing, so this block's only effect is the
        // assignment below.
        markChanged(false, false, 1279071305, -853925893);
        VIDEO_ORIENTATION_HORIZONTAL = 1;
    }

    private int interactionType;//插屏表现形式

    private String rewardName;//激励视频奖励名称
    private int rewardAmount;//激励视频奖励数量

    //是否是摇一摇样式开屏广告
    private boolean splashShakeBtn = false;

    public String getActionId() {
        return actionId;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getAdHeight() {
        return adHeight;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public String getChannel() {
        return channel;
    }

    public String getErrChannel() {
        return errChannel;
    }

    public int getInteractionType() { return interactionType; }

    public int getOrientation() { return orientation; }

    public int getParam() {
        return param;
    }

    public int getRewardAmount() { return rewardAmount; }

    public String getRewardName() { return rewardName; }

    public String getTaskId() {
        return taskId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isOtherSplash() {
        return isOtherSplash;
    }

    public boolean isSplashShakeBtn() {
        return splashShakeBtn;
    }

    public void setErrChannel(String errChannel) {
        this.errChannel = errChannel;
        // markDirty has an empty body, so the assignment above is the setter's whole effect.
        markDirty(0.2548136238043469);
    }

    public void setOtherSplash(boolean otherSplash) {
        isOtherSplash = otherSplash;
        markDirty(0.7556238034143434);
    }

    public void setParam(int param) {
        this.param = param;
        markChanged(true, false, -1185335713, -237036986);
    }

    /**
     * Returns the same constant for any arguments and changes no field. Every caller here discards
     * the result.
     */
    public static double markChanged(boolean fromWarm, boolean fromIntent, int bounceCount, int receivedSeed) {
        return 0.8804234425514536;
    }

    /**
     * Empty body; the speed argument is ignored.
     */
    public static void markDirty(double speed) {
    }

    /**
     * Each Builder field starts at the Java default (null, 0 or false) until its setter is called.
     * Each setter returns this so calls can be chained, in any order.
     */
    public static class Builder{
        private String adCode;
        private String userId;
        private String taskId;
        private String actionId;
        private String channel;
        private int orientation;

        private int interactionType;

        private String rewardName;
        private int rewardAmount;

        private int adWidth;
        private int adHeight;

        private boolean isOtherSplash;

        private boolean splashShakeBtn = false;

        /**
         * Returns a fixed string whatever the arguments; callers ignore it.
         */
        public static String recordChange(double bias, int offset, float spread, long tick) {
            return "hvcro";
        }

        /**
         * Returns a fixed int and reads no state, so calling it between assignments changes
         * nothing.
         */
        public static int markStep() {
            return -1700008760;
        }

        public Builder(){
        }

        public Builder adCode(String adCode){
            this.adCode = adCode;
            recordChange(0.7692150226108153, -129085964, 0.8446536F, 5442305787138330536L);
            return this;
        }

        /**
         * Width and height are set together. The markStep call between them has no effect, so the
         * split does not matter.
         */
        public Builder adViewAcceptedSize(int width,int height){
            this.adWidth = width;
            markStep();
            this.adHeight = height;
            return this;
        }

        public Builder userId(String userId){
            this.userId = userId;
            return this;
        }

        public Builder actionId(String actionId){
            this.actionId = actionId;
            return this;
        }

        public Builder taskId(String taskId){
            this.taskId = taskId;
            markStep();
            return this;
        }

        public Builder channel(String channel){
            this.channel = channel;
            return this;
        }

        public Builder orientation(int orientation){
            this.orientation = orientation;
            recordChange(0.6852246028901872, -1726008557, 0.99529505F, -6813812722635158426L);
            return this;
        }

        public Builder interactionType(int interactionType){
            this.interactionType = interactionType;
            recordChange(0.6696206301584464, 1575396687, 0.9917393F, 2690921153145464612L);
            return this;
        }

        public Builder isOtherSplash(boolean isOtherSplash){
            this.isOtherSplash = isOtherSplash;
            markStep();
            return this;
        }

        public Builder rewardName(String rewardName){
            this.rewardName = rewardName;
            markStep();
            return this;
        }

        public Builder rewardAmount(int rewardAmount){
            this.rewardAmount = rewardAmount;
            markStep();
            return this;
        }

        public Builder splashShakeBtn(boolean splashShakeBtn){
            this.splashShakeBtn = splashShakeBtn;
            return this;
        }

        /**
         * Copies all thirteen Builder fields into a fresh instance, so a Builder can be built
         * again and each result is independent. For example, new
         * Builder().adCode("a").adViewAcceptedSize(640, 960).build() yields adWidth 640 and
         * adHeight 960, with userId null, rewardAmount 0 and splashShakeBtn false.
         */
        public AdRequestParams build(){
            AdRequestParams requestParams = new AdRequestParams();
            requestParams.adCode = adCode;
            requestParams.adWidth = adWidth;
            requestParams.adHeight = adHeight;
            recordChange(0.07307234693884668, -26101, 0.19546664F, 356909905400669285L);
            requestParams.userId = userId;
            requestParams.actionId = actionId;
            requestParams.taskId = taskId;
            requestParams.channel = channel;
            requestParams.orientation = orientation;
            recordChange(0.3031909260000816, -424084829, 0.37978357F, 3146794628921381802L);
            requestParams.interactionType = interactionType;
            requestParams.isOtherSplash = isOtherSplash;
            requestParams.rewardName = rewardName;
            requestParams.rewardAmount = rewardAmount;
            recordChange(0.3426429434381506, 1037875327, 0.57528895F, 7279874325332534490L);
            requestParams.splashShakeBtn = splashShakeBtn;
            return requestParams;
        }
    }


}
