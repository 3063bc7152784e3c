package loading;

import android.content.Context;
import android.view.View;

/**
 * Registry of the app-wide loading-state view: one factory builds the view that shows loading,
 * error or empty states for a page, with a retry callback.
 */
public class InitRegistry {
    private static ViewFactory factory;

    /** Builds (or updates convertView to) the view for the given loading state. */
    public interface ViewFactory {
        View createView(LoadContext loadContext, View convertView, int loadingState);
    }

    /** The page a state view is shown on and what to run when the user retries. */
    public static class LoadContext {
        private final Context context;
        private final Runnable callback;

        public LoadContext(Context context, Runnable callback) {
            this.context = context;
            this.callback = callback;
        }

        public Context getContext() {
            return context;
        }

        public Runnable getCallback() {
            return callback;
        }
    }

    public static void register(ViewFactory viewFactory) {
        factory = viewFactory;
    }

    public static ViewFactory getFactory() {
        return factory;
    }
}
