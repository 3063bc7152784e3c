/*
 * Callbacks for video caching, start, pause, completion, errors and info.
 */
package ad.interaction;

import adrequest.AdError2;

/**
 * 视频广告播放状态监听接口。
 */
public interface MediaListener {

    void onVideoCached();

    void onVideoPause();

    void onVideoStart();

    void onVideoError();

    void onVideoInfo(AdError2 errInfo);

    void onVideoComplete();
}
