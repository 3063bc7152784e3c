/*
 * Adapts RewardCallback2 events to a QfqVideoCallback: a response goes with its success flag and
 * message to AdLoaderFacade.finishVideoCallback, and a skip passes this wrapper to
 * AwardSkipHandler.handleSkip.
 */
package video;

import ads.AwardSkipHandler;
import ads.RewardCallback2;

import app.qfq.sdk.loader.AdLoaderFacade;

import vch.qqf.common.loader.QfqAdLoader;

public final class VideoCallbackWrapper implements RewardCallback2 {

    public final QfqAdLoader.QfqVideoCallback callback;

    public VideoCallbackWrapper(QfqAdLoader.QfqVideoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(boolean success, String message) {
        AdLoaderFacade.finishVideoCallback(callback, success, message);
    }

    @Override
    public void onVideoSkip() {
        AwardSkipHandler.handleSkip(this);
    }
}
