package app.json;

import org.json.JSONObject;

/** Null-safe reads from a JSONObject: 0 or "" when the object or the key is missing. */
public class JsonUtils {
    public static int getInt(String key, JSONObject object) {
        return object == null ? 0 : object.optInt(key);
    }

    public static String getString(String key, JSONObject object) {
        return object == null ? "" : object.optString(key);
    }
}
