package app.device2;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A JSON object's fields as text, sorted by key (the order a signature over the values needs).
 */
public class ParamMapper {

    public static Map<String, String> toParamMap(JSONObject json) {
        Map<String, String> params = new TreeMap<>();
        if (json == null) {
            return params;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value != null && value != JSONObject.NULL) {
                params.put(key, String.valueOf(value));
            }
        }
        return params;
    }
}
