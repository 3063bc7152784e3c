package app.bridge;

import java.util.List;

import org.json.JSONObject;

/**
 * Receives the function model once it is loaded.
 */
public interface AdCallback {
    void onLoaded(List<JSONObject> model);
}
