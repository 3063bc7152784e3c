// Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics.android.sdk), which is not built here: only the members the app calls.
// Nothing is recorded or sent: track and profile calls are accepted and dropped; identify sets the
// distinct id and tells the event listeners, as the SDK does.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    private String distinctId = UUID.randomUUID().toString();
    private final List<SAEventListener> listeners = new CopyOnWriteArrayList<>();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void identify(String id) {
        distinctId = id;
        for (SAEventListener listener : listeners) {
            listener.identify();
        }
    }

    public String getSDKVersion() {
        return "";
    }

    public JSONObject getPresetProperties() {
        return new JSONObject();
    }

    public void addEventListener(SAEventListener listener) {
        listeners.add(listener);
    }

    public void profileSetOnce(JSONObject properties) {
    }

    public void registerSuperProperties(JSONObject properties) {
    }

    public void trackAppInstall(JSONObject properties) {
    }

    public void trackFragmentAppViewScreen() {
    }
}
