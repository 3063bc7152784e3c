package app.bridge;

/**
 * Fetches the app server's function model.
 */
public interface RewardAdHelper {
    void fetch(AdCallback callback);
}
