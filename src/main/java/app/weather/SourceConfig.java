/*
 * Reads sourceType and loadParam from a JSON object once, in the constructor, through JsonUtils,
 * and exposes them afterwards through getters only.
 */
package app.weather;

import org.json.JSONObject;

import app.json.JsonUtils;

public class SourceConfig{
    private int sourceType;
    private String loadParam;
    public SourceConfig(JSONObject object){
        sourceType = JsonUtils.getInt("sourceType",object);
        loadParam = JsonUtils.getString("loadParam",object);
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getLoadParam() {
        return loadParam;
    }
}
