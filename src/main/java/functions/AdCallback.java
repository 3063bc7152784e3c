package functions;

import org.json.JSONObject;

import java.util.List;

import app.bridge.ApiRegistry;

/**
 * Loads the app server's function list for the debug page.
 */
public class AdCallback {

    public interface Callback {
        void onResult(List<JSONObject> functionList);
    }

    public static void fetchFunctionInfo(Callback callback) {
        ApiRegistry.getModelFetcher().fetch(callback::onResult);
    }
}
