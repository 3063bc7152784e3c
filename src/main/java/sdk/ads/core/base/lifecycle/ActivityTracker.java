/*
 * Follows activity lifecycle callbacks to remember the most recently created or resumed activity.
 * It holds that activity through a weak reference, so callers can reach it without keeping it
 * alive. register hooks the tracker into the Application once. Until then getCurrentActivity
 * returns null.
 */
package sdk.ads.core.base.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Keeps the activity in front, for ad reports and screens that need it; registered once at SDK start. */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private WeakReference<Activity> current = new WeakReference<>(null);
    private boolean registered;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /**
     * The synchronized flag makes repeated or concurrent calls register the callbacks only once. A
     * null application is ignored and leaves the tracker unregistered.
     */
    public synchronized void register(Application application) {
        if (!registered && application != null) {
            registered = true;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public Activity getCurrentActivity() {
        // Returns null once the held activity is destroyed or collected.
        return current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the one held, so destroying a background
        // activity keeps the front one.
        if (current.get() == activity) {
            current.clear();
        }
    }
}
