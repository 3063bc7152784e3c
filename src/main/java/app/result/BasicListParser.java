/*
 * Turns the JSON text of a recognition response into a ListResult, or throws IdentifyException
 * when the server reports a nonzero error_code or the text is not valid JSON. The class holds no
 * fields, so one instance can parse any number of responses.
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

/**
 * Builds a ListResult of at most seven candidates in server order. Each has a name, a score
 * and optional baike_info.
 */
public class BasicListParser implements ResponseParser<ListResult> {
    @Override
    public ListResult parse(String resultJson) throws IdentifyException {
        try {
            JSONObject jb = new JSONObject(resultJson);
            // getInt runs only after has, so a missing or zero error_code falls through to normal
            // parsing, while a non-numeric one throws JSONException and is reported as code 283505
            // below.
            if (jb.has("error_code") && jb.getInt("error_code") != 0) {
                throw new IdentifyException(jb.optInt("error_code"), jb.optString("error_msg"));
            }
            ListResult generalResultBean = new ListResult();
            generalResultBean.setLog_id(jb.optLong("log_id"));
            JSONArray result = jb.optJSONArray("result");
            // A missing or non-array result gives length 0, so the loop is skipped and an empty
            // list, not null, is set.
            int length = result == null ? 0 : result.length();
            List<IdentifyResult> identifyResults = new ArrayList<>();
            // A result array of 10 entries yields only entries 0 to 6.
            if (length > 7) length = 7;
            for (int i = 0; i < length; i++) {
                JSONObject item = result.optJSONObject(i);
                IdentifyResult identifyResult = new IdentifyResult();
                identifyResult.setName(item.optString("name"));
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
            generalResultBean.setResult(identifyResults);
            return generalResultBean;
        } catch (JSONException e) {
            // Malformed text and a failing getInt both end here, with the fixed code 283505 and
            // the raw response appended to the message.
            throw new IdentifyException(283505, "Server illegal response " + resultJson);
        }
    }
}
