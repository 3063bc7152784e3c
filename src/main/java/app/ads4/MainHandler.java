package app.ads4;

import android.os.Handler;
import android.os.Looper;

/** A handler on the main thread for the ad screens' timers. */
public class MainHandler extends Handler {
    public MainHandler() {
        super(Looper.getMainLooper());
    }

    /** Drops every pending timer. */
    public void cancel() {
        removeCallbacksAndMessages(null);
    }

    /** Replaces the pending timers by the given one (run now); null only drops them. */
    public void setCallback(Runnable callback) {
        cancel();
        if (callback != null) {
            post(callback);
        }
    }
}
