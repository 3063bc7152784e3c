/* Stand-in for the Alipay device-report SDK's request data (used by app.report.ReportClient). */
package app.report.model;

public class AdCallback {
}
