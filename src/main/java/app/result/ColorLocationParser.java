/*
 * Parses a recognition response into a CarResult with log_id, color_result, an optional location
 * box and up to seven candidates that also carry a year and optional baike_info. A nonzero
 * error_code becomes an IdentifyException with the server's code and message, and text that is not
 * JSON becomes code 283505.
 */
package app.result;

import com.obmeren.app.bean.result.CarResult;
import com.obmeren.app.bean.IdentifyResult;
import app.error.IdentifyException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ColorLocationParser implements ResponseParser<CarResult> {
    @Override
    public CarResult parse(String resultJson) throws IdentifyException {
        try {
            JSONObject jb = new JSONObject(resultJson);
            if (jb.has("error_code") && jb.getInt("error_code") != 0) {
                throw new IdentifyException(jb.optInt("error_code"), jb.optString("error_msg"));
            }
            CarResult carResult = new CarResult();
            carResult.setLog_id(jb.optLong("log_id"));
            // color_result defaults to an empty string when absent.
            carResult.setColor_result(jb.optString("color_result"));
            JSONArray result = jb.optJSONArray("result");
            int length = result == null ? 0 : result.length();
            List<IdentifyResult> identifyResults = new ArrayList<>();
            JSONObject jsonLocal = jb.optJSONObject("location_result");
            // location_result stays null on the CarResult when the response has no such object.
            if (jsonLocal != null){
                CarResult.LocationResultBean bean = new CarResult.LocationResultBean();
                // Despite the local names, each JSON key lands in the bean field of the same name:
                // "width" goes to setWidth, "height" to setHeight, "left" to setLeft and "top" to
                // setTop, and a missing key becomes 0.
                int top = jsonLocal.optInt("width");
                int left = jsonLocal.optInt("height");
                int height = jsonLocal.optInt("left");
                int width = jsonLocal.optInt("top");
                bean.setWidth(top);
                bean.setHeight(left);
                bean.setLeft(height);
                bean.setTop(width);
                carResult.setLocation_result(bean);
            }
            // The cap is applied after the location is read, so it limits only the candidate list:
            // 9 entries give 7 results.
            if (length > 7) length = 7;
            for (int i = 0; i < length; i++) {
                JSONObject item = result.optJSONObject(i);
                IdentifyResult identifyResult = new IdentifyResult();
                identifyResult.setName(item.optString("name"));
                identifyResult.setScore(item.optDouble("score"));
                // year is kept as a string, and a missing year gives an empty string.
                identifyResult.setYear(item.optString("year"));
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
            carResult.setResult(identifyResults);
            return carResult;
        } catch (JSONException e) {
            throw new IdentifyException(283505, "Server illegal response " + resultJson);
        }
    }
}
