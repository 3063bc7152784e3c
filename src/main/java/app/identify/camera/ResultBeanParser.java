/*
 * Turns a cloud face-effect reply string into a ResultBean, or throws an ApiException carrying the
 * server's code and message. Malformed text becomes an ApiException "InvalidResponse" carrying the
 * raw reply, so callers handle a single exception type.
 */
package app.identify.camera;

import org.json.JSONException;
import org.json.JSONObject;

import app.client.main.bean.cloud.ResultBean;
import app.error.ApiException;
import app.parser.ResponseParser;

/**
 * Reads the cloud face-effect reply ({"Response": {"ResultImage", "ResultUrl", "RequestId"}} or
 * {"Response": {"Error": {"Code", "Message"}}}) into ResultBean; an error reply is thrown.
 */
public class ResultBeanParser implements ResponseParser<ResultBean> {

    @Override
    public ResultBean parse(String response) throws ApiException {
        try {
            // A missing or non-object "Response" gives null here, which is rejected as an invalid
            // reply.
            JSONObject body = new JSONObject(response).optJSONObject("Response");
            if (body == null) {
                throw new ApiException("InvalidResponse", response);
            }
            // Error is checked before any result field, so a reply with both an Error and results
            // is treated as a failure.
            JSONObject error = body.optJSONObject("Error");
            if (error != null) {
                throw new ApiException(error.optString("Code"), error.optString("Message"));
            }
            ResultBean bean = new ResultBean();
            // optString gives "" for an absent field, so a success reply without ResultUrl still
            // returns a bean and throws nothing.
            bean.setRequestId(body.optString("RequestId"));
            bean.setResultImage(body.optString("ResultImage"));
            bean.setResultUrl(body.optString("ResultUrl"));
            return bean;
        } catch (JSONException e) {
            // Text that is not a JSON object, such as "busy", ends here as "InvalidResponse" with
            // that text.
            throw new ApiException("InvalidResponse", response);
        }
    }
}
