/*
 * Adapts RewardCallback2 events to a QfqVideoCallback: each response passes its success flag and
 * message to AdLoaderFacade.finishVideoCallbackSilently, and a skip hands this adapter to
 * AwardSkipHandler.handleSkip.
 */
package video;

import ads.AwardSkipHandler;
import ads.RewardCallback2;

import app.qfq.sdk.loader.AdLoaderFacade;

import vch.qqf.common.loader.QfqAdLoader;

public final class VideoCallbackNotifier implements RewardCallback2 {

    public final QfqAdLoader.QfqVideoCallback callback;

    public VideoCallbackNotifier(QfqAdLoader.QfqVideoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(boolean success, String message) {
        AdLoaderFacade.finishVideoCallbackSilently(callback, success, message);
    }

    @Override
    public void onVideoSkip() {
        AwardSkipHandler.handleSkip(this);
    }
}
