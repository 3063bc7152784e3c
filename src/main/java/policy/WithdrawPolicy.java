package policy;

import app.ads2.StatsSwitch;

/**
 * Ad rules of the withdraw screen: a reward video before withdrawing, an interstitial on leaving,
 * both only while the server switch (StatsSwitch) is on.
 */
public class WithdrawPolicy {
    private static final WithdrawPolicy INSTANCE = new WithdrawPolicy();

    public static WithdrawPolicy getInstance() {
        return INSTANCE;
    }

    public boolean canShowInteraction() {
        return StatsSwitch.isEnabled();
    }

    public boolean canShowRewardVideo() {
        return StatsSwitch.isEnabled();
    }
}
