/*
 * Maps a response onto GeneralResultBeanBaidu with Gson, after the usual error_code check, and
 * then reorders its result list in place by descending score.
 */
package app.result;

import com.obmeren.app.bean.result.GeneralResultBeanBaidu;
import app.error.IdentifyException;

import com.blankj.utilcode.util.GsonUtils;

import java.math.BigDecimal;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class SortedResultParser implements ResponseParser<GeneralResultBeanBaidu> {
    @Override
    public GeneralResultBeanBaidu parse(String resultJson) throws IdentifyException {
        try {
            JSONObject json = new JSONObject(resultJson);
            if (json.has("error_code") && json.getInt("error_code") != 0) {
                throw new IdentifyException(json.optInt("error_code"), json.optString("error_msg"));
            }
            GeneralResultBeanBaidu result = GsonUtils.fromJson(resultJson, GeneralResultBeanBaidu.class);
            // Sorting runs only when the bean and its list exist and hold two or more entries;
            // otherwise the result is returned as parsed.
            if (null != result && null != result.getResult() && result.getResult().size() > 1){
                // highest score first
                Collections.sort(result.getResult(), (o1, o2) -> {
                    if (o1 != null && o2 != null){
                        // The operands are swapped so the sign is that of o2 minus o1: a score of
                        // 0.3 for o1 and 0.8 for o2 gives 0.5, a positive result, so o2 sorts
                        // ahead of o1.
                        BigDecimal s1 = new BigDecimal(o2.getScore());
                        BigDecimal s2 = new BigDecimal(o1.getScore());
                        return s1.subtract(s2).compareTo(BigDecimal.ZERO);
                    }
                    return 0;
                });
            }
            return result;
        } catch (JSONException e) {
            throw new IdentifyException(283505, "Server illegal response " + resultJson);
        }
    }
}
