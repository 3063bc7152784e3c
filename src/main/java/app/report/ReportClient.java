/*
 * Lazily creates a single ReportService whose calls forward to an AdRequest built by the factory
 * from the first context and key. logCollect passes text straight through. report converts the
 * callback into a DataReportRequest and wraps the delegate's response as a RewardReporter.
 */
package app.report;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

import app.report.model.AdCallback;
import app.report.model.RewardReporter;
import app.report.model.StringDecoder;
import app.report.rpc.AdRequest;
import app.report.rpc.AdRequestFactory;

public class ReportClient implements ReportService {
    /**
     * Both fields are set together on the first successful getInstance, and delegate serves every
     * later call.
     */
    public static ReportService instance;
    public static AdRequest delegate;

    // Created once; later calls return the same instance whatever key they pass.
    public static ReportService getInstance(Context ctx, String key) {
        // A null context returns null even when an instance already exists.
        if (ctx == null) return null;
        if (instance == null) {
            delegate = AdRequestFactory.create(ctx, key);
            instance = new ReportClient();
        }
        return instance;
    }
    @Override
    public boolean logCollect(String content) throws JSONException {
        return delegate.logCollect(content);
    }
    @Override
    public RewardReporter report(AdCallback callback) throws InterruptedException {
        DataReportRequest request = StringDecoder.buildRequest(callback);
        return StringDecoder.wrapResult(delegate.report(request));
    }
}
