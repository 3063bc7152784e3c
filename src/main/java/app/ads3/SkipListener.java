/*
 * A single callback that is invoked when an ad is skipped.
 */
package app.ads3;

public interface SkipListener {
    void onAdSkip();
}
