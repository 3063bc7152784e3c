/* Stand-in for the Noah ad network SDK, which no public registry serves: no ads; every load reports an error. */
package com.elravo.api;

import android.os.Handler;
import android.os.Looper;

public abstract class NoahAd {
    static void noFill(java.util.function.Consumer<AdError> onError) {
        new Handler(Looper.getMainLooper()).post(() -> onError.accept(new AdError(-1, "no fill: ad network stand-in")));
    }

    public double getPrice() {
        return 0;
    }

    public void sendWinNotification(int price) {
    }

    public void destroy() {
    }
}
