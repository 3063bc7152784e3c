/*
 * Builds a FruitResultBean from a response with log_id, the server's result_num, and a name and
 * score for each of up to seven result entries; no baike_info is read.
 */
package app.result;

import com.obmeren.app.bean.result.FruitResultBean;
import com.obmeren.app.bean.IdentifyResult;
import app.error.IdentifyException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoredListParser implements ResponseParser<FruitResultBean> {
    @Override
    public FruitResultBean parse(String resultJson) throws IdentifyException {
        try {
            JSONObject jb = new JSONObject(resultJson);
            // A nonzero error_code throws with the server's code and message, and a non-numeric
            // one makes getInt fail and ends up as 283505.
            if (jb.has("error_code") && jb.getInt("error_code") != 0) {
                throw new IdentifyException(jb.optInt("error_code"), jb.optString("error_msg"));
            }
            FruitResultBean fruitResultBean = new FruitResultBean();
            fruitResultBean.setLog_id(jb.optLong("log_id"));
            // result_num is copied as sent and not matched against the list, so result_num 10 with
            // ten entries keeps 10 here but only 7 candidates.
            fruitResultBean.setResult_num(jb.optInt("result_num"));
            JSONArray result = jb.optJSONArray("result");
            int length = result == null ? 0 : result.length();
            List<IdentifyResult> identifyResults = new ArrayList<>();
            if (length > 7) length = 7;
            for (int i = 0; i < length; i++) {
                JSONObject item = result.optJSONObject(i);
                IdentifyResult identifyResult = new IdentifyResult();
                identifyResult.setName(item.optString("name"));
                identifyResult.setScore(item.optDouble("score"));
                identifyResults.add(identifyResult);
            }
            fruitResultBean.setResult(identifyResults);
            return fruitResultBean;
        } catch (JSONException e) {
            throw new IdentifyException(283505, "Server illegal response " + resultJson);
        }
    }
}
