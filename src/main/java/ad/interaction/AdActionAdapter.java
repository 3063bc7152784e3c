/*
 * Gives empty bodies to part of the AdStateListener callbacks, including ones inherited through
 * BaseAdListener, so an event arriving there is dropped unless a subclass overrides it.
 * onAdLoaded, onAdPause, onAdResume, onAdComplete, onAdMute, onAdUnmute and onAdHold get no body
 * here, so every concrete subclass must still implement them.
 */
package ad.interaction;

import com.vivo.mobilead.model.a;

/**
 * 广告行为事件默认实现。
 * <p>
 * 为 {@link AdStateListener} 的部分回调提供空实现，子类只需重写关心的回调即可。
 * </p>
 *
 * @see AdStateListener
 */
public abstract class AdActionAdapter implements AdStateListener {

    @Override
    public void onAdStart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onAdDrag(int clickType, int clickThreshold, double clickX, double clickY, a.b info) {
    }

    @Override
    public void onAdFailure(int errorCode, int adType, String adId) {
    }

    @Override
    public void onProgress(long duration, long position) {
    }

    @Override
    public void onAdTap(int tapX, int tapY, a.b info) {
    }

    @Override
    public void onVolumeChange(int volume) {
    }

    @Override
    public void onAdSwipe(int dragType, int dragThreshold, double dragX, double dragY, a.b info) {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onAdLongPress(int pressX, int pressY, a.b info) {
    }

    @Override
    public void onAdReset() {
    }

    @Override
    public void onAdSkip() {
    }
}
