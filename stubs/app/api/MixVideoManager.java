// Stand-in for the mixed video ad / video content SDK behind MixVideoService: no video SDK is
// bundled, so every request finds nothing to show and only logs "no fill".
package app.api;

import android.app.Activity;
import android.util.Log;

import app.sdk.MixVideoService;

public class MixVideoManager implements MixVideoService {
    private static final String TAG = "MixVideoManager";

    private static void noFill(String what, String id) {
        Log.i(TAG, what + " " + id + ": no fill");
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public void playVideo(Activity activity, String title) {
        noFill("play", title);
    }

    @Override
    public void cacheMixVideo(Activity activity, String title, String url) {
        noFill("cache", title);
    }

    @Override
    public void deleteVideo(Activity activity, String title) {
    }

    @Override
    public void preloadVideo(Activity activity, String videoId) {
        noFill("preload", videoId);
    }

    @Override
    public void downloadVideo(Activity activity, String videoId) {
        noFill("download", videoId);
    }

    @Override
    public void stopVideo(Activity activity, String title) {
    }

    @Override
    public void pauseVideo(Activity activity, String title) {
    }

    @Override
    public void showVideo(Activity activity, String videoId) {
        noFill("show", videoId);
    }

    @Override
    public void showVideoFallback(Activity activity, String videoId) {
        noFill("show", videoId);
    }

    @Override
    public void showSecondAd(Activity activity, String videoId) {
        noFill("show", videoId);
    }

    @Override
    public void showThirdAd(Activity activity, String videoId) {
        noFill("show", videoId);
    }

    @Override
    public void showDefaultAd(Activity activity, String videoId) {
        noFill("show", videoId);
    }

    @Override
    public void show(Activity activity, String videoId) {
        noFill("show", videoId);
    }

    @Override
    public void openLiveRoom(Activity activity, String roomId) {
        noFill("live room", roomId);
    }

    @Override
    public void openVideoList(Activity activity, String listId) {
        noFill("video list", listId);
    }
}
