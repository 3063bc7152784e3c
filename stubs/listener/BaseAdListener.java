/* Stand-in for a type of the vivo ad SDK (an AAR no public registry serves); the app only declares listeners of it. */
package listener;

public interface BaseAdListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoComplete();

    void onAdFailure(int errorCode, int adType, String adId);

    void onProgress(long duration, long position);

    void onVolumeChange(int volume);

    void onAdReset();
}
