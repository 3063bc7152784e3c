/*
 * Uses the platform's activity lifecycle callbacks to record which activity was last created or
 * resumed, and how many activities are started. The top activity is held through a weak reference
 * and is cleared when that same activity is destroyed.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Activity lifecycle tracking of the app (test group "0"): the activity on top and how many
 * activities are started.
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final Application application;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private int startedCount;

    public LifecycleCallbacks(Application application) {
        this.application = application;
    }

    public Activity getTopActivity() {
        return topActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counting up on start and down on stop keeps the number of activities that are started
        // and not yet stopped; zero means none is started.
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked activity clears the reference; destroying any other activity leaves it
        // in place.
        if (topActivity.get() == activity) {
            topActivity = new WeakReference<>(null);
        }
    }
}
