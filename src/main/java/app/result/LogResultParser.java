/*
 * Converts a response with a result array into a ListResult holding log_id and at most seven
 * named, scored candidates, each with baike_info when the item carries that object. A nonzero
 * error_code is rethrown as IdentifyException with the server's code and message, and text that is
 * not JSON becomes code 283505 with the raw response in the message.
 */
package app.result;

import com.obmeren.app.bean.result.ListResult;
import com.obmeren.app.bean.IdentifyResult;
import app.error.IdentifyException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogResultParser implements ResponseParser<ListResult> {
    @Override
    public ListResult parse(String resultJson) throws IdentifyException {
        try {
            JSONObject json = new JSONObject(resultJson);
            // getInt rejects a non-numeric error_code with JSONException, which the catch below
            // turns into code 283505.
            if (json.has("error_code") && json.getInt("error_code") != 0) {
                throw new IdentifyException(json.optInt("error_code"), json.optString("error_msg"));
            }
            ListResult listResult = new ListResult();

            listResult.setLog_id(json.optLong("log_id"));
            JSONArray result = json.optJSONArray("result");
            // No result array means length 0 and an empty, non-null candidate list.
            int length = result == null ? 0 : result.length();
            List<IdentifyResult> identifyResults = new ArrayList<>();
            if (length > 7) length = 7;
            for (int i = 0; i < length; i++) {
                JSONObject item = result.optJSONObject(i);
                IdentifyResult identifyResult = new IdentifyResult();
                identifyResult.setName(item.optString("name"));
                // A missing or non-numeric score becomes NaN via optDouble.
                identifyResult.setScore(item.optDouble("score"));
                JSONObject jOther = item.optJSONObject("baike_info");
                if (jOther != null){
                    IdentifyResult.BaikeInfoBean infoBean = new IdentifyResult.BaikeInfoBean();
                    String baike_url = jOther.optString("baike_url");
                    String image_url = jOther.optString("image_url");
                    String description = jOther.optString("description");
                    infoBean.setBaike_url(baike_url);
                    infoBean.setImage_url(image_url);
                    infoBean.setDescription(description);
                    identifyResult.setBaike_info(infoBean);
                }
                identifyResults.add(identifyResult);
            }
            listResult.setResult(identifyResults);
            return listResult;
        } catch (JSONException e) {
            throw new IdentifyException(283505, "Server illegal response " + resultJson);
        }
    }
}
