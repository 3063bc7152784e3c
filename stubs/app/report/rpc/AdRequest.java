/* Stand-in for the Alipay device-report SDK's RPC client. */
package app.report.rpc;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public interface AdRequest {
    boolean logCollect(String content);

    DataReportResult report(DataReportRequest request);
}
