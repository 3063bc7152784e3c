/*
 * Contract for sending collected log text and reward reports, implemented by ReportClient.
 */
package app.report;

import org.json.JSONException;

import app.report.model.AdCallback;
import app.report.model.RewardReporter;

public interface ReportService {
    boolean logCollect(String content) throws JSONException;

    RewardReporter report(AdCallback callback) throws InterruptedException;

}
