package reward;

/**
 * The app's splash-ad reward hook (BaseApplication.getSplashAd()); registered with AdListener.
 */
public class RewardReporter {
    private static final RewardReporter INSTANCE = new RewardReporter();

    public static RewardReporter getInstance() {
        return INSTANCE;
    }
}
