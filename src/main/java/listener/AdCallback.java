package listener;

import model.AdConfig2;

/** Receives the launch flow config; null when it could not be loaded. */
public interface AdCallback {
    void onResult(AdConfig2 config);
}
