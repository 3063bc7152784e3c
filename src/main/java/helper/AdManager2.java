package helper;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Holds the page's activity for its ads and lets go of it when the page closes. */
public class AdManager2 {
    private WeakReference<Activity> activityRef;

    private AdManager2(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public static AdManager2 of(Activity activity) {
        return new AdManager2(activity);
    }

    public Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    public void release() {
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }
}
