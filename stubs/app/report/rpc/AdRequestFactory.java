/* Stand-in for the Alipay device-report SDK's RPC factory: the client it makes sends nothing,
 * collects nothing and returns no result. */
package app.report.rpc;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public final class AdRequestFactory {
    private AdRequestFactory() {
    }

    public static AdRequest create(Context context, String key) {
        return new AdRequest() {
            @Override
            public boolean logCollect(String content) {
                return false;
            }

            @Override
            public DataReportResult report(DataReportRequest request) {
                return null;
            }
        };
    }
}
