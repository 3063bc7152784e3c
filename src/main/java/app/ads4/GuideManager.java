package app.ads4;

import android.app.Application;

/**
 * Shows the SDK's first-use guide once the server ad config is in. This build carries no guide
 * content, so there is nothing to show.
 */
public class GuideManager {
    private static final GuideManager INSTANCE = new GuideManager();

    public static GuideManager getInstance() {
        return INSTANCE;
    }

    public void showGuideDelayed(Application application) {
    }
}
