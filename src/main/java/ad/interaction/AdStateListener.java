/*
 * Adds playback-state and touch callbacks on top of BaseAdListener, so an implementing class must
 * provide all of them unless it extends AdActionAdapter. That adapter supplies empty bodies for
 * some of these methods.
 */
package ad.interaction;

import com.vivo.mobilead.model.a;

import listener.BaseAdListener;

/**
 * 广告状态与交互事件监听接口（含播放生命周期与触摸交互）。
 * <p>
 * 扩展 {@link BaseAdListener}，并追加状态与触摸交互回调。
 * </p>
 */
public interface AdStateListener extends BaseAdListener {

    void onAdLoaded();

    void onAdStart();

    void onAdPause();

    void onAdResume();

    void onAdComplete();

    void onAdSkip();

    void onAdMute();

    void onAdUnmute();

    /**
     * Drag and swipe report double scroll offsets, while tap, hold and long press report only two
     * ints.
     */
    void onAdDrag(int dragType, int action, double scrollX, double scrollY, a.b config);

    void onAdTap(int tapType, int action, a.b config);

    void onAdSwipe(int swipeType, int action, double scrollX, double scrollY, a.b config);

    void onAdHold(int holdType, int action, a.b config);

    void onAdLongPress(int pressType, int action, a.b config);
}
