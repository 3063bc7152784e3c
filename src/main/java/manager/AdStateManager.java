package manager;

/**
 * Quiz ad state: whether closing the quiz shows an interstitial, and the comma-separated reward
 * values of the quiz rounds. Empty until the server config provides them.
 */
public class AdStateManager {
    private static final AdStateManager INSTANCE = new AdStateManager();
    private boolean adEnabled;
    private String answerIds = "";

    public static AdStateManager getInstance() {
        return INSTANCE;
    }

    public boolean canShowAd() {
        return adEnabled;
    }

    public String getAnswerIds() {
        return answerIds;
    }
}
