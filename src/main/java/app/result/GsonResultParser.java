/*
 * Checks a response for a server error and otherwise maps the whole JSON onto ObjectResult with
 * Gson instead of reading fields by hand.
 */
package app.result;

import com.obmeren.app.bean.result.ObjectResult;
import app.error.IdentifyException;

import com.blankj.utilcode.util.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonResultParser implements ResponseParser<ObjectResult> {
    @Override
    public ObjectResult parse(String resultJson) throws IdentifyException {
        try {
            JSONObject json = new JSONObject(resultJson);
            // optInt makes a non-numeric error_code read as 0, so such a response is not treated
            // as an error here, unlike in the parsers that call getInt.
            if (json.has("error_code") && json.optInt("error_code") != 0) {
                int errorCode = json.optInt("error_code");
                String errorMsg = json.optString("error_msg");
                throw new IdentifyException(errorCode, errorMsg);
            }
            ObjectResult bean = GsonUtils.fromJson(resultJson, ObjectResult.class);
            String description = "countObjectResultBean--->" + bean.toString();
            return bean;
        } catch (JSONException e) {
            throw new IdentifyException(283505, "Server illegal response " + resultJson);
        }
    }
}
