package ad.sdk.core.data.model.response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ad.config.BaseResponse;

/**
 * The app server's function model: the status/message of the response and the list of function
 * entries (each as JSON) in "model".
 */
public class ModelResponse extends BaseResponse {
    private List<JSONObject> model;

    public List<JSONObject> getModel() {
        return model;
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject json) {
        commonJsonObjToJavaBean(json);
        model = new ArrayList<>();
        JSONArray list = json.optJSONArray("model");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                if (item != null) {
                    model.add(item);
                }
            }
        }
        return this;
    }
}
