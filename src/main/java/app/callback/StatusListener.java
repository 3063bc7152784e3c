package app.callback;

import app.annotation.NonNull2;
import app.ads.AdError2;

public interface StatusListener {

    void onFinished();

    /**
     * The AdError2 argument must not be null.
     */
    void setResultListener(@NonNull2 AdError2 context);
}
