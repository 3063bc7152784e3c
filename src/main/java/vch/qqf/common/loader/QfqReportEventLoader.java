/*
 * Three reportEvent overloads: the base four fields, the same with a leading ref, or two trailing
 * extra fields.
 */
package vch.qqf.common.loader;

/**
 * 事件上报实现，由宿主通过 QfqReportEvent.init 设置。
 */
public interface QfqReportEventLoader {

    void reportEvent(String cate, String act, String label, String value);

    void reportEvent(String ref, String cate, String act, String label, String value);

    void reportEvent(String cate, String act, String label, String value, String ext, String extt);
}
