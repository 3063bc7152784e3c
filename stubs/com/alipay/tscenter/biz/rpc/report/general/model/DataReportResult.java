// Stand-in for the Alipay device-report result model (com.alipay.tscenter), which is not built here.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
}
