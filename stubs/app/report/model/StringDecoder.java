/* Stand-in for the Alipay device-report SDK's model converter: nothing is reported, so a request
 * carries no data and there is never a result. */
package app.report.model;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static DataReportRequest buildRequest(AdCallback data) {
        return new DataReportRequest();
    }

    public static RewardReporter wrapResult(DataReportResult result) {
        return result == null ? null : new RewardReporter();
    }
}
