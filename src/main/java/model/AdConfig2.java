/*
 * Serializable holder of launch-flow and sign-in reward settings: fields are public and set from
 * outside, and the methods only read them back, except markLoaded, which sets a transient flag.
 */
package model;

import java.io.Serializable;
import java.util.List;

/** Launch flow config (splash countdown, reward popup, feed and check-in timers) read by SplashFlowManager. */
public class AdConfig2 implements Serializable {

    /**
     * Combined with valid in isUsable; it has no getter of its own.
     */
    public boolean enabled;
    public boolean splash;
    public boolean reward;
    public boolean feed;
    public boolean feedEnabled;
    public boolean checkInEnabled;
    public boolean showOnLaunch;
    public int delaySeconds;
    public int waitSeconds;
    public int adCount;
    public int dayCount;
    public int adType;
    public String tag;
    public boolean loggedIn;

    /** Sign-in and reward info (check-in popup, reward dialogs). */
    public boolean valid;
    public boolean active;
    public boolean locked;
    public boolean directClaim;
    public boolean doubleReward;
    public boolean hasCloseButton;
    public boolean adEnabled;
    public boolean videoEnabled;
    public boolean hasVideo;
    public boolean useVideoAd;
    public boolean countdownEnabled;
    public boolean hasCountdown;
    public boolean autoRun;
    public boolean redPacket;
    public boolean rewardReady;
    public boolean rewardClaimed;
    /**
     * Null until assigned; nothing in this class fills, copies or checks the list.
     */
    public List<Integer> dayStates;
    public int currentDay;
    public long countdownSeconds;
    public long remainSeconds;
    public int remainingCount;
    public int redPacketCount;
    public int rewardType;
    public int rewardCount;
    public int rewardCoins;
    public int rewardAmount;
    public String rewardTag;
    public int taskId;
    public int adScene;
    public String signId;
    public String signType;
    /**
     * Transient, so a deserialized copy starts with it false until markLoaded runs again on that
     * copy.
     */
    private transient boolean loaded;

    public boolean isValid() {
        return valid;
    }

    /**
     * Needs both flags: enabled true with valid false gives false, and only true plus true gives
     * true.
     */
    public boolean isUsable() {
        return enabled && valid;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isCloseable() {
        return hasCloseButton;
    }

    public boolean isDirectClaim() {
        return directClaim;
    }

    public boolean isDoubleReward() {
        return doubleReward;
    }

    public boolean isVideoReward() {
        return useVideoAd;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    public boolean isReady() {
        return rewardReady;
    }

    public boolean isRewardClaimed() {
        return rewardClaimed;
    }

    /**
     * Casts the long to int, so only values within int range come back unchanged;
     * getRemainingSeconds keeps remainSeconds as a long.
     */
    public int getCountdownSeconds() {
        return (int) countdownSeconds;
    }

    public long getRemainingSeconds() {
        return remainSeconds;
    }

    public int getAdScene() {
        return adScene;
    }

    public boolean isSplash() {
        return splash;
    }

    public boolean isReward() {
        return reward;
    }

    public boolean isFeed() {
        return feed;
    }

    public int getWaitSeconds() {
        return waitSeconds;
    }

    /**
     * The only place the flag is set; nothing here clears it, so it stays true for the life of
     * this object.
     */
    public void markLoaded() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
