/*
 * Stores the host's reporter in a volatile static; init(null) clears it.
 */
package vch.qqf.common.report;

import vch.qqf.common.loader.QfqReportEventLoader;

/**
 * 事件上报入口，由宿主设置上报实现。
 */
public class QfqReportEvent {

    private static volatile QfqReportEventLoader loader;

    public static void init(QfqReportEventLoader reportEventLoader) {
        loader = reportEventLoader;
    }
}
