/*
 * Declares one hook that hands splash handling a non-null ResultCallback host.
 */
package adsdk;

import app.ads3.ResultCallback;

public interface ActionHandler {
    void handleSplash(@androidx.annotation.NonNull ResultCallback splashHost);
}
