/*
 * Callback through which ConfigManager hands a configuration JSON object to its callers.
 */
package app.config6;

import org.json.JSONObject;

public interface ConfigCallback {
    void onResult(JSONObject config);
}
