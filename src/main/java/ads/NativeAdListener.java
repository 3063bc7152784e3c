package ads;

import vch.qqf.common.loader.QfqAdLoader;

/**
 * Listener of a native feed ad: error, shown, clicked.
 */
public interface NativeAdListener extends QfqAdLoader.QfqFeedCallback {
    default void onAdClick() {
    }
}
