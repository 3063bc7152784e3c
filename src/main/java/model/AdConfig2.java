package model;

import java.io.Serializable;

/** Launch flow config (splash countdown, reward popup, feed and check-in timers) read by SplashFlowManager. */
public class AdConfig2 implements Serializable {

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
    private transient boolean loaded;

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

    public void markLoaded() {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }
}
