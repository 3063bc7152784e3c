/*
 * Callback with a completion signal and a setter that takes a non-null AdError2 value.
 */
package app.callback;

import androidx.annotation.NonNull;
import app.ads.AdError2;

public interface StatusListener {

    void onFinished();

    void setResultListener(@NonNull AdError2 context);
}
