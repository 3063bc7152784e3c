/*
 * Parses a bank-card recognition JSON reply into a BankCardInfo. A nonzero error_code becomes an
 * IdentifyException carrying the reply's own code and message. Otherwise log_id and the fields
 * under result are copied. Text that is not valid JSON becomes an IdentifyException with a fixed
 * code and the raw text.
 */
package app.result;

import com.obmeren.app.bean.result.BankCardInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.error.IdentifyException;

/**
 * Reads the bank-card OCR reply ("result": number, date, type 1 debit / 2 credit, bank, holder)
 * into BankCardInfo.
 */
public class BankCardRequestParams implements ResponseParser<BankCardInfo> {

    @Override
    public BankCardInfo parse(String resultJson) throws IdentifyException {
        try {
            JSONObject json = new JSONObject(resultJson);
            // A missing error_code, or one equal to 0, counts as success.
            if (json.has("error_code") && json.optInt("error_code") != 0) {
                throw new IdentifyException(json.optInt("error_code"), json.optString("error_msg"));
            }
            BankCardInfo info = new BankCardInfo();
            info.setLog_id(json.optLong("log_id"));
            JSONObject result = json.optJSONObject("result");
            // Without a result object, only log_id is set on the info.
            if (result != null) {
                info.setBankCardNumber(result.optString("bank_card_number"));
                info.setValidDate(result.optString("valid_date"));
                info.setBankName(result.optString("bank_name"));
                info.setHolderName(result.optString("holder_name"));
                // optInt gives 0 when the field is missing, so an absent type maps to Unknown,
                // like any value other than 1 or 2.
                int type = result.optInt("bank_card_type");
                info.setBankCardType(type == 1 ? BankCardInfo.BankCardType.Debit
                        : type == 2 ? BankCardInfo.BankCardType.Credit : BankCardInfo.BankCardType.Unknown);
            }
            return info;
        } catch (JSONException e) {
            throw new IdentifyException(283505, "Server illegal response " + resultJson);
        }
    }
}
