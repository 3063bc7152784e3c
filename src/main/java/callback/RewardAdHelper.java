package callback;

/**
 * A token callback for callers that only need to act once the token is there: a failed fetch
 * lets go of the callback and nothing else happens.
 */
public abstract class RewardAdHelper implements TokenCallback {
    @Override
    public void error() {
        TaskManager.unregister(this);
    }
}
