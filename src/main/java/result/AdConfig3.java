/*
 * Turns a JSON text recognition reply into a GeneralResult. A nonzero error_code becomes an
 * IdentifyException carrying the server's message. Otherwise each entry of words_result becomes
 * one WordSimple, in array order. A reply that is not valid JSON is reported as an
 * IdentifyException with a fixed code and the raw reply text.
 */
package result;

import com.obmeren.app.bean.result.GeneralResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.error.IdentifyException;
import app.result.ResponseParser;

/**
 * Reads the general text OCR reply ("words_result": [{"words": line}, ...]) into GeneralResult.
 */
public class AdConfig3 implements ResponseParser<GeneralResult> {

    @Override
    public GeneralResult parse(String resultJson) throws IdentifyException {
        try {
            JSONObject json = new JSONObject(resultJson);
            // A missing error_code, or one equal to zero, counts as success.
            if (json.has("error_code") && json.optInt("error_code") != 0) {
                throw new IdentifyException(json.optInt("error_code"), json.optString("error_msg"));
            }
            GeneralResult result = new GeneralResult();
            result.setLog_id(json.optLong("log_id"));
            List<GeneralResult.WordSimple> words = new ArrayList<>();
            JSONArray array = json.optJSONArray("words_result");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    GeneralResult.WordSimple word = new GeneralResult.WordSimple();
                    // An entry that is not an object still adds an empty word, so list positions
                    // match the array.
                    word.setWord(item == null ? "" : item.optString("words"));
                    words.add(word);
                }
            }
            result.setWords_result(words);
            // Uses the server's count when present, else the parsed list size; e.g. three entries
            // and no count gives 3.
            result.setWords_result_num(json.optInt("words_result_num", words.size()));
            return result;
        } catch (JSONException e) {
            throw new IdentifyException(283505, "Server illegal response " + resultJson);
        }
    }
}
