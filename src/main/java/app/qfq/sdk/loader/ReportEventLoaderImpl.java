/*
 * Forwards analytics events to AppUtils.report through three overloads.
 */
package app.qfq.sdk.loader;

import app.bridge.AppUtils;

import vch.qqf.common.loader.QfqReportEventLoader;

public class ReportEventLoaderImpl implements QfqReportEventLoader {

    @Override
    public void reportEvent(String cate, String act, String label, String value) {
        // Passes a null ref, so the call ends in the same AppUtils call as the five-argument
        // overload.
        reportEvent(null, cate, act, label, value);
    }

    @Override
    public void reportEvent(String ref,String cate, String act, String label, String value){
        AppUtils.report(ref,cate, act, label, value,null);
    }

    @Override
    public void reportEvent(String cate, String act, String label, String value, String ext,String extt){
        // Passes ext and extt but no ref, through a separate six-string AppUtils.report overload.
        AppUtils.report(cate, act, label, value, ext, extt);
    }
}
