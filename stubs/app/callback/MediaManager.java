/* Stand-in for a phone maker's media ad SDK (not served by a public registry): its start reports that it is not available. */
package app.callback;

import android.app.Application;

import app.ads.AdError2;
import media.MediaRequest;

public class MediaManager {
    private static final MediaManager INSTANCE = new MediaManager();

    public static MediaManager getInstance() {
        return INSTANCE;
    }

    public void loadMedia(Application application, MediaRequest request, StatusListener listener) {
        if (listener != null) {
            listener.setResultListener(new AdError2(-1, "media ad SDK not available"));
        }
    }
}
