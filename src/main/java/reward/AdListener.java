package reward;

import android.app.Application;

/**
 * Keeps the splash-ad reward hook the application registers at start-up.
 */
public class AdListener {
    private static final AdListener INSTANCE = new AdListener();
    private Application application;
    private RewardReporter reporter;

    public static AdListener getInstance() {
        return INSTANCE;
    }

    public void register(Application application, RewardReporter reporter) {
        this.application = application;
        this.reporter = reporter;
    }
}
