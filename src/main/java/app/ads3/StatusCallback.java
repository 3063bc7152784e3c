/*
 * Delivers an ad initialization status to the implementer as an int.
 */
package app.ads3;

/**
 * 广告初始回调
 */

public interface StatusCallback {
    void onStatus(int status);
}
