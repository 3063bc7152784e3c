package policy;

/** Ad rules of the withdraw screen: a reward video before withdrawing, an interstitial on leaving. */
public class WithdrawPolicy {
    private static final WithdrawPolicy INSTANCE = new WithdrawPolicy();

    public static WithdrawPolicy getInstance() {
        return INSTANCE;
    }

    public boolean canShowInteraction() {
        return true;
    }

    public boolean canShowRewardVideo() {
        return true;
    }
}
