/*
 * Copies every preset property of the analytics bridge into a caller's JSON object, so the ad
 * SDK's reports carry them; reportDeviceInfo does the same copy under another name.
 */
package app.device2;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import app.bridge.Analytics;

/** Adds the analytics SDK's device properties to the ad SDK's device and launch reports. */
public class AnalyticsReporter {
    public static void addAnalyticsInfo(Context context, JSONObject json) {
        JSONObject preset = Analytics.getPresetProperties();
        if (json == null || preset == null) {
            return;
        }
        Iterator<String> keys = preset.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // A key already in json is overwritten by the preset value, and a put that fails
                // skips only that key.
                json.put(key, preset.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public static void reportDeviceInfo(Context context, JSONObject json) {
        addAnalyticsInfo(context, json);
    }
}
