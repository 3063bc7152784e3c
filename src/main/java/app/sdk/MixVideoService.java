/*
 * Declares video and live playback actions. Each takes the current Activity and an identifying
 * string: a title, video id, room id or list id. Every method returns void, so no result comes
 * back to the caller.
 */
package app.sdk;

import android.app.Activity;

public interface MixVideoService extends ServiceBase {
    @Override
    String getName();

    void playVideo(Activity activity, String title);

    /**
     * Takes a url besides the title, unlike the other title-keyed methods.
     */
    void cacheMixVideo(Activity activity, String title, String url);

    void deleteVideo(Activity activity, String title);

    void preloadVideo(Activity activity, String videoId);

    void downloadVideo(Activity activity, String videoId);

    void stopVideo(Activity activity, String title);

    void pauseVideo(Activity activity, String title);

    /**
     * Showing a video ad or page by its id.
     */
    void showVideo(Activity activity, String videoId);

    void showVideoFallback(Activity activity, String videoId);

    void showSecondAd(Activity activity, String videoId);

    void showThirdAd(Activity activity, String videoId);

    void showDefaultAd(Activity activity, String videoId);

    void show(Activity activity, String videoId);

    void openLiveRoom(Activity activity, String roomId);

    void openVideoList(Activity activity, String listId);
}
