/*
 * Parses an ID-card recognition JSON reply into an IdCardInfo, with the same error handling as the
 * bank-card parser: a nonzero error_code and malformed JSON both end in IdentifyException. Each
 * person field is read from the words_result entry found under its label, through the words
 * helper.
 */
package app.result;

import com.obmeren.app.bean.result.IdCardInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.error.IdentifyException;

/**
 * Reads the ID-card OCR reply ("words_result" keyed by field label) into IdCardInfo for the card
 * side it was made for ("front" or "back").
 */
public class OcrRequestParams implements ResponseParser<IdCardInfo> {
    private final String side;

    public OcrRequestParams(String side) {
        this.side = side;
    }

    @Override
    public IdCardInfo parse(String resultJson) throws IdentifyException {
        try {
            JSONObject json = new JSONObject(resultJson);
            if (json.has("error_code") && json.optInt("error_code") != 0) {
                throw new IdentifyException(json.optInt("error_code"), json.optString("error_msg"));
            }
            IdCardInfo info = new IdCardInfo();
            info.setLog_id(json.optLong("log_id"));
            info.setWordsResultNumber(json.optInt("words_result_num"));
            JSONObject words = json.optJSONObject("words_result");
            // If words_result is absent, only log_id and the result count are set.
            if (words != null) {
                // Labels must match the reply's keys exactly; a label that differs yields an empty
                // field.
                info.setName(words(words, "姓名"));
                info.setGender(words(words, "性别"));
                info.setEthnic(words(words, "民族"));
                info.setBirthday(words(words, "出生"));
                info.setAddress(words(words, "住址"));
                info.setIdNumber(words(words, "公民身份号码"));
            }
            return info;
        } catch (JSONException e) {
            throw new IdentifyException(283505, "Server illegal response " + resultJson);
        }
    }

    /**
     * Returns the entry's words text, or an empty string when the label is missing, so absent
     * fields read as empty rather than null.
     */
    private static String words(JSONObject result, String field) {
        JSONObject item = result.optJSONObject(field);
        return item == null ? "" : item.optString("words");
    }
}
