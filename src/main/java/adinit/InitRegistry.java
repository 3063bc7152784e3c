package adinit;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * The ad layer's use of the app-wide loading view (loading.InitRegistry): while an ad loads, the
 * registered factory's loading view covers the page; it goes when the ad shows, fails or times out.
 */
public class InitRegistry extends loading.InitRegistry {
    static final int STATE_LOADING = 1;
    static final int STATE_DONE = 2;

    private static final InitRegistry INSTANCE = new InitRegistry();

    public static InitRegistry getInstance() {
        return INSTANCE;
    }

    public AdManager createAdManager(Activity activity) {
        return new AdManager(activity);
    }

    public Registrar bind(Activity activity) {
        return new Registrar(activity);
    }

    /** The loading view over one page. */
    public static class AdManager {
        private final WeakReference<Activity> activityRef;
        private View view;

        AdManager(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /** Shows the loading view. */
        public void startTimer() {
            Activity activity = activityRef.get();
            ViewFactory factory = getFactory();
            if (activity == null || activity.isFinishing() || factory == null) {
                return;
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            view = factory.createView(new LoadContext(activity, null), view, STATE_LOADING);
            if (view != null && view.getParent() == null) {
                content.addView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        /** Takes the loading view away. */
        public void close() {
            View shown = view;
            view = null;
            if (shown == null) {
                return;
            }
            ViewFactory factory = getFactory();
            Activity activity = activityRef.get();
            if (factory != null && activity != null) {
                factory.createView(new LoadContext(activity, null), shown, STATE_DONE);
            }
            if (shown.getParent() instanceof ViewGroup) {
                ((ViewGroup) shown.getParent()).removeView(shown);
            }
        }

        public void cancel() {
            close();
        }

        public void release() {
            close();
            activityRef.clear();
        }
    }

    /** The loading view of a page that starts and stops it itself. */
    public static class Registrar extends AdManager {
        Registrar(Activity activity) {
            super(activity);
        }

        public void stopTimer() {
            close();
        }
    }
}
