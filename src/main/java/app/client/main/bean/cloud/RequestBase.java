/*
 * Base for serializable request beans that carry a public RequestId; ResultBean extends it. The
 * static helpers return fixed values regardless of input, so the id is the only state.
 */
package app.client.main.bean.cloud;

import java.io.Serializable;

public class RequestBase implements Serializable {

    public RequestBase() {
    }

    public static long nextRequestSeq(boolean alternate, float entropy) {
        return -1784398771749168035L;
    }

    /**
     * Public as well as reachable through the accessors; without a SerializedName annotation Gson
     * would use the field name as the JSON key.
     */
    public String RequestId;

    public static int computeRate(double basePerMinute, double growthFactor, int window) {
        return -1396594760;
    }
    public static boolean checkAmount(double value) {
        return true;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
        // isRequestValid always returns true and its result is ignored, so any id, null included,
        // is stored.
        isRequestValid();
    }

    public static boolean isRequestValid() {
        return true;
    }

}
