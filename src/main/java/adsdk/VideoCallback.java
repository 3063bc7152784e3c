/*
 * Three no-argument hooks for a video's error, show and close events.
 */
package adsdk;

public interface VideoCallback {
    public void onVideoError();
    public void onVideoShow();
    public void onVideoClose();
}
