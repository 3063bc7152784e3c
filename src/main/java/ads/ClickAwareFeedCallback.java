package ads;

import vch.qqf.common.loader.QfqAdLoader;

/** A feed ad callback that also hears the ad's clicks. */
public interface ClickAwareFeedCallback extends QfqAdLoader.QfqFeedCallback {
    void onClickSignal();
}
