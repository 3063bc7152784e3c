/*
 * Receives each sent event's name and its collected parameter object.
 */
package vch.qqf.common.loader;

import org.json.JSONObject;

/**
 * 埋点发送实现，由宿主通过 QfqStatistics.init 设置。
 */
public interface QfqStatisticsLoader {

    void send(String eventName, JSONObject values);
}
