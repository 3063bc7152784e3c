/*
 * Holds app-wide flags, counts, intervals and string codes, each with a public getter and setter.
 * Starting values come from field initializers, from assignments in the constructor, or else
 * Java's defaults of false, 0 or null. No method reads or combines another field: each getter
 * returns one field and each setter overwrites one field with no range, sign or null check. The
 * static markChanged helper is called from the constructor and many setters but touches no field,
 * so neither its argument nor where it sits in the call order changes any stored value. The class
 * holds no locks, so concurrent writers and readers get no coordination from it.
 */
package app.core.data.config;

import app.build.StringDecoder;

public class AppConfig {
    /**
     * Neither initialized here nor set by the constructor, so getCalendarDeeplink returns null
     * until setCalendarDeeplink is called.
     */
    private String calendarDeeplink;
    /**
     * Starts at 0. setExpiredAt stores any long as given, and nothing in this class compares it
     * with the current time.
     */
    private long expiredAt;
    private String floatEntrance;
    private String fragmentPackAdCode;
    private boolean gdtHideInteractionAfterSigning;
    private boolean hasWalkNotice;
    private boolean hideInteractionAfterSigning;
    private boolean hideInteractionAfterSigningNew;
    private boolean isNativeWithdraw;
    private boolean isDoubleNewcomerReward;
    private boolean isGuide;
    private boolean isRewardVideo;
    private boolean isShowReceivePacketTips;
    private boolean isSupportAutoSign;
    private int maxPacketTimes;
    private String newcomerAdCode;
    private String newcomerAllAdCode;
    private String occurrenceOfVideoInterval;
    /**
     * The explicit false matches Java's default for boolean. Later setOnSwitch calls replace it.
     */
    private boolean onSwitch = false;
    private boolean openSplash2;
    private boolean openModuleSplash;
    /**
     * pullUpInterval starts at 1800 and pullUpNumber at 10. The constructor does not touch either,
     * so these initializers are their only defaults.
     */
    private int pullUpInterval = 1800;
    private int pullUpNumber = 10;
    private int receivePacketTipsInterval;
    /**
     * Explicit false, the same as the boolean default. It changes only through setResNotice.
     */
    private boolean resNotice = false;
    private int rewardSplashDelayTime;
    private int speedUpInterval;
    private int intervalUploadBatteryStatus;
    private boolean showFloatPacket;
    private boolean showFullScreenInstead;
    private boolean showInteractionAfterDialogClose;
    private boolean showInteractionAfterSplash;
    /**
     * Starts at 30 even though openSplash2 starts false. The two are stored separately, so
     * getSplash2Time returns 30 whether or not that flag is on.
     */
    private int splash2Time = 30;
    private int tabClickInterval;
    private String userLabelAnchor;
    private boolean supportWriteCalendar;
    private boolean autoShowWithdrawDialog;
    private boolean autoPlayVideoTheNextDay;
    private boolean carouseEndsShowingAd;
    private boolean isOpenCharacter;
    private boolean closeMissionCompleted;

    /**
     * Field initializers run before this body, so afterwards pullUpInterval is 1800, pullUpNumber
     * is 10 and splash2Time is 30, next to the values assigned below. Fields named in neither
     * place keep false, 0 or null.
     */
    public AppConfig() {
        // Each markChanged call here discards its constant result and changes no field, so only
        // the plain assignments in this body set defaults.
        markChanged(false);
        markChanged(true);
        markChanged(false);
        // openModuleSplash becomes true here, while openSplash2 is left false.
        openModuleSplash = true;
        // speedUpInterval starts at 240 and maxPacketTimes at 3. Both setters replace these with
        // any int, including 0 or negative values.
        speedUpInterval = 240;
        maxPacketTimes = 3;
        markChanged(true);
        isNativeWithdraw = true;
        markChanged(true);
        hideInteractionAfterSigningNew = true;
        showFullScreenInstead = true;
        markChanged(false);
        autoShowWithdrawDialog = true;
        markChanged(false);
        // Setting false matches the boolean default, so removing this line would leave the
        // starting value the same.
        autoPlayVideoTheNextDay = false;
        markChanged(false);
        // The starting code is whatever StringDecoder.decode returns for two empty byte arrays.
        // setFragmentPackAdCode later replaces it with any string, null included.
        fragmentPackAdCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        markChanged(true);
        isSupportAutoSign = true;
        markChanged(true);
        // Although its name mentions an interval, this is a String taken from StringDecoder.decode
        // and is never parsed here. Any caller that needs a number must convert it and deal with
        // text it cannot parse.
        occurrenceOfVideoInterval = StringDecoder.decode(new byte[]{}, new byte[]{});
        markChanged(false);
        carouseEndsShowingAd = false;
        markChanged(false);
        isShowReceivePacketTips = true;
        // The tips flag and the tips interval of 120 are set together, but
        // setShowReceivePacketTips and setReceivePacketTipsInterval change them independently.
        receivePacketTipsInterval = 120;
        markChanged(false);
        closeMissionCompleted = false;
        markChanged(true);
        isRewardVideo = true;
        markChanged(true);
        isDoubleNewcomerReward = true;
        // rewardSplashDelayTime starts at 3 and can later be set to any int.
        rewardSplashDelayTime = 3;
        markChanged(true);
        // Like carouseEndsShowingAd and closeMissionCompleted above, this assignment of false
        // equals the default and is stored as such.
        isOpenCharacter = false;
    }

    /**
     * Returns the stored reference directly. It may be null when no value has been set.
     */
    public String getCalendarDeeplink() {
        return this.calendarDeeplink;
    }

    public long getExpiredAt() {
        return this.expiredAt;
    }

    public String getFloatEntrance() {
        return this.floatEntrance;
    }

    public String getFragmentPackAdCode() {
        return this.fragmentPackAdCode;
    }

    public int getIntervalUploadBatteryStatus() {
        return this.intervalUploadBatteryStatus;
    }

    public int getMaxPacketTimes() {
        return this.maxPacketTimes;
    }

    public String getNewcomerAdCode() {
        return this.newcomerAdCode;
    }

    public String getNewcomerAllAdCode() {
        return this.newcomerAllAdCode;
    }

    /**
     * Returns the raw string form. No validation or conversion happens here.
     */
    public String getOccurrenceOfVideoInterval() {
        return this.occurrenceOfVideoInterval;
    }

    /**
     * Returns 1800 until setPullUpInterval is called.
     */
    public int getPullUpInterval() {
        return this.pullUpInterval;
    }

    public int getPullUpNumber() {
        return this.pullUpNumber;
    }

    public int getReceivePacketTipsInterval() {
        return this.receivePacketTipsInterval;
    }

    public int getRewardSplashDelayTime() {
        return this.rewardSplashDelayTime;
    }

    public int getSpeedUpInterval() {
        return this.speedUpInterval;
    }

    /**
     * Returns the value held by the field, 30 by default, without checking openSplash2.
     */
    public int getSplash2Time() {
        return this.splash2Time;
    }

    public int getTabClickInterval() {
        return this.tabClickInterval;
    }

    public String getUserLabelAnchor() {
        return this.userLabelAnchor;
    }

    public boolean isAutoPlayVideoTheNextDay() {
        return this.autoPlayVideoTheNextDay;
    }

    public boolean isAutoShowWithdrawDialog() {
        return this.autoShowWithdrawDialog;
    }

    public boolean isCarouseEndsShowingAd() {
        return this.carouseEndsShowingAd;
    }

    public boolean isCloseMissionCompleted() {
        return this.closeMissionCompleted;
    }

    public boolean isDoubleNewcomerReward() {
        return this.isDoubleNewcomerReward;
    }

    public boolean isGdtHideInteractionAfterSigning() {
        return this.gdtHideInteractionAfterSigning;
    }

    public boolean isGuide() {
        return this.isGuide;
    }

    public boolean isHasWalkNotice() {
        return this.hasWalkNotice;
    }

    public boolean isHideInteractionAfterSigning() {
        return this.hideInteractionAfterSigning;
    }

    public boolean isHideInteractionAfterSigningNew() {
        return this.hideInteractionAfterSigningNew;
    }

    public boolean isNativeWithdraw() {
        return this.isNativeWithdraw;
    }

    /**
     * Returns false unless setOnSwitch(true) has been called.
     */
    public boolean isOnSwitch() {
        return this.onSwitch;
    }

    public boolean isOpenCharacter() {
        return this.isOpenCharacter;
    }

    public boolean isOpenModuleSplash() {
        return this.openModuleSplash;
    }

    public boolean isOpenSplash2() {
        return this.openSplash2;
    }

    public boolean isResNotice() {
        return this.resNotice;
    }

    public boolean isRewardVideo() {
        return this.isRewardVideo;
    }

    public boolean isShowFloatPacket() {
        return this.showFloatPacket;
    }

    public boolean isShowFullScreenInstead() {
        return this.showFullScreenInstead;
    }

    public boolean isShowInteractionAfterDialogClose() {
        return this.showInteractionAfterDialogClose;
    }

    public boolean isShowInteractionAfterSplash() {
        return this.showInteractionAfterSplash;
    }

    public boolean isShowReceivePacketTips() {
        return this.isShowReceivePacketTips;
    }

    public boolean isSupportAutoSign() {
        return this.isSupportAutoSign;
    }

    public boolean isSupportWriteCalendar() {
        return this.supportWriteCalendar;
    }

    /**
     * The markChanged call before the assignment changes nothing, so this setter is a plain store.
     * The same holds in every setter that makes that call.
     */
    public void setAutoPlayVideoTheNextDay(boolean autoPlayVideoTheNextDay) {
        this.markChanged(false);
        this.autoPlayVideoTheNextDay = autoPlayVideoTheNextDay;
    }

    /**
     * Replaces the constructor's true default. Unlike most setters, this one skips the markChanged
     * call, which makes no difference to the result.
     */
    public void setAutoShowWithdrawDialog(boolean autoShowWithdrawDialog) {
        this.autoShowWithdrawDialog = autoShowWithdrawDialog;
    }

    public void setCalendarDeeplink(String calendarDeeplink) {
        this.markChanged(true);
        this.calendarDeeplink = calendarDeeplink;
    }

    public void setCarouseEndsShowingAd(boolean carouseEndsShowingAd) {
        this.markChanged(true);
        this.carouseEndsShowingAd = carouseEndsShowingAd;
    }

    public void setCloseMissionCompleted(boolean closeMissionCompleted) {
        this.markChanged(true);
        this.closeMissionCompleted = closeMissionCompleted;
    }

    public void setDoubleNewcomerReward(boolean isDoubleNewcomerReward) {
        this.markChanged(false);
        this.isDoubleNewcomerReward = isDoubleNewcomerReward;
    }

    /**
     * Stores any long, including 0 or negative values, with no check against other fields.
     */
    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setFloatEntrance(String floatEntrance) {
        this.floatEntrance = floatEntrance;
    }

    public void setFragmentPackAdCode(String fragmentPackAdCode) {
        this.markChanged(true);
        this.fragmentPackAdCode = fragmentPackAdCode;
    }

    public void setGdtHideInteractionAfterSigning(boolean gdtHideInteractionAfterSigning) {
        this.markChanged(false);
        this.gdtHideInteractionAfterSigning = gdtHideInteractionAfterSigning;
    }

    public void setGuide(boolean isGuide) {
        this.markChanged(false);
        this.isGuide = isGuide;
    }

    public void setHasWalkNotice(boolean hasWalkNotice) {
        this.markChanged(false);
        this.hasWalkNotice = hasWalkNotice;
    }

    public void setHideInteractionAfterSigning(boolean hideInteractionAfterSigning) {
        this.markChanged(true);
        this.hideInteractionAfterSigning = hideInteractionAfterSigning;
    }

    public void setHideInteractionAfterSigningNew(boolean hideInteractionAfterSigningNew) {
        this.markChanged(true);
        this.hideInteractionAfterSigningNew = hideInteractionAfterSigningNew;
    }

    /**
     * Accepts any int. For example, setIntervalUploadBatteryStatus(0) stores 0, which is also the
     * value held before any call.
     */
    public void setIntervalUploadBatteryStatus(int intervalUploadBatteryStatus) {
        this.markChanged(true);
        this.intervalUploadBatteryStatus = intervalUploadBatteryStatus;
    }

    /**
     * Overwrites the constructor's default of 3. The class sets no lower or upper bound on the new
     * value.
     */
    public void setMaxPacketTimes(int maxPacketTimes) {
        this.markChanged(true);
        this.maxPacketTimes = maxPacketTimes;
    }

    public void setNativeWithdraw(boolean isNativeWithdraw) {
        this.isNativeWithdraw = isNativeWithdraw;
    }

    /**
     * Accepts null, and getNewcomerAdCode then returns null.
     */
    public void setNewcomerAdCode(String newcomerAdCode) {
        this.markChanged(false);
        this.newcomerAdCode = newcomerAdCode;
    }

    public void setNewcomerAllAdCode(String newcomerAllAdCode) {
        this.markChanged(true);
        this.newcomerAllAdCode = newcomerAllAdCode;
    }

    public void setOccurrenceOfVideoInterval(String occurrenceOfVideoInterval) {
        this.markChanged(false);
        this.occurrenceOfVideoInterval = occurrenceOfVideoInterval;
    }

    /**
     * Overwrites the explicit false default with whatever is passed.
     */
    public void setOnSwitch(boolean onSwitch) {
        this.markChanged(true);
        this.onSwitch = onSwitch;
    }

    public void setOpenCharacter(boolean isOpenCharacter) {
        this.isOpenCharacter = isOpenCharacter;
    }

    public void setOpenModuleSplash(boolean openModuleSplash) {
        this.openModuleSplash = openModuleSplash;
    }

    public void setOpenSplash2(boolean openSplash2) {
        this.markChanged(false);
        this.openSplash2 = openSplash2;
    }

    /**
     * Replaces the 1800 default. Negative and zero values are stored as given.
     */
    public void setPullUpInterval(int pullUpInterval) {
        this.pullUpInterval = pullUpInterval;
    }

    /**
     * Replaces the 10 default with no bound check.
     */
    public void setPullUpNumber(int pullUpNumber) {
        this.pullUpNumber = pullUpNumber;
    }

    public void setReceivePacketTipsInterval(int receivePacketTipsInterval) {
        this.markChanged(true);
        this.receivePacketTipsInterval = receivePacketTipsInterval;
    }

    public void setResNotice(boolean resNotice) {
        this.markChanged(true);
        this.resNotice = resNotice;
    }

    public void setRewardSplashDelayTime(int rewardSplashDelayTime) {
        this.markChanged(false);
        this.rewardSplashDelayTime = rewardSplashDelayTime;
    }

    public void setRewardVideo(boolean isRewardVideo) {
        this.markChanged(true);
        this.isRewardVideo = isRewardVideo;
    }

    public void setShowFloatPacket(boolean showFloatPacket) {
        this.showFloatPacket = showFloatPacket;
    }

    public void setShowFullScreenInstead(boolean showFullScreenInstead) {
        this.markChanged(true);
        this.showFullScreenInstead = showFullScreenInstead;
    }

    public void setShowInteractionAfterDialogClose(boolean showInteractionAfterDialogClose) {
        this.markChanged(false);
        this.showInteractionAfterDialogClose = showInteractionAfterDialogClose;
    }

    public void setShowInteractionAfterSplash(boolean showInteractionAfterSplash) {
        this.markChanged(false);
        this.showInteractionAfterSplash = showInteractionAfterSplash;
    }

    public void setShowReceivePacketTips(boolean isShowReceivePacketTips) {
        this.markChanged(true);
        this.isShowReceivePacketTips = isShowReceivePacketTips;
    }

    public void setSpeedUpInterval(int speedUpInterval) {
        this.speedUpInterval = speedUpInterval;
    }

    /**
     * Replaces the default of 30. It does not update openSplash2, so the two can be set in either
     * order.
     */
    public void setSplash2Time(int splash2Time) {
        this.markChanged(true);
        this.splash2Time = splash2Time;
    }

    public void setSupportAutoSign(boolean isSupportAutoSign) {
        this.markChanged(false);
        this.isSupportAutoSign = isSupportAutoSign;
    }

    public void setSupportWriteCalendar(boolean supportWriteCalendar) {
        this.supportWriteCalendar = supportWriteCalendar;
    }

    /**
     * tabClickInterval has no initializer and no constructor assignment, so it holds 0 until this
     * setter is called.
     */
    public void setTabClickInterval(int tabClickInterval) {
        this.tabClickInterval = tabClickInterval;
    }

    // Has no effect; always returns the same constant.
    public static int markChanged(boolean changed) {
        // Being static, this can be called from the constructor before any instance field is set,
        // and its result depends on neither the argument nor any field.
        return 1601729204;
    }

}
