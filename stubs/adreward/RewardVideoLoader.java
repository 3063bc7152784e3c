/* Stand-in for the vivo ad SDK (an AAR no public registry serves): no ads; a load reports "no fill". */
package adreward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adrequest.AdError2;

public class RewardVideoLoader {
    private RewardVideoCallback callback;

    public RewardVideoLoader(Activity activity, Object request, RewardVideoCallback callback) {
        this.callback = callback;
    }

    /** Loads and shows the video: the stand-in has none and reports the error. */
    public void show() {
        final RewardVideoCallback c = callback;
        if (c != null) {
            new Handler(Looper.getMainLooper()).post(() -> c.onError(AdError2.noFill()));
        }
    }

    public int getPrice() {
        return 0;
    }

    public void destroy(Activity activity) {
        callback = null;
    }
}
