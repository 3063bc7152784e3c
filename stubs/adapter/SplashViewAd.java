/* Stand-in for the vivo ad SDK (an AAR no public registry serves): no ads; a load reports "no fill". */
package adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class SplashViewAd {
    public interface Listener {
        void onAdViewReady(View view);

        void onAdClick();

        void onAdShow();

        void onAdSkip();

        void onAdTimeOver();

        void onAdError(AdRequests.AdError2 error);
    }

    public static class SplashView {
        private Listener listener;

        public SplashView(Activity activity, Listener listener, AdRequests.SplashRequest request) {
            this.listener = listener;
        }

        /**
         * Unlike a real ad SDK, which loads and shows a splash ad, this stub only posts onAdError
         * to the main looper.
         */
        public void show() {
            final Listener l = listener;
            if (l != null) {
                new Handler(Looper.getMainLooper()).post(() ->
                        l.onAdError(new AdRequests.AdError2(40218, "no fill: ad network stand-in")));
            }
        }

        public int getPrice() {
            return 0;
        }

        public void dispose() {
            listener = null;
        }
    }
}
