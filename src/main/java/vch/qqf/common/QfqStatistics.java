/*
 * Builds one analytics event per create call, collects its params into a JSONObject, and hands the
 * name and values to the process-wide loader set by init. Events sent before init, or after
 * init(null), are dropped, not buffered.
 */
package vch.qqf.common;

import org.json.JSONException;
import org.json.JSONObject;

import vch.qqf.common.loader.QfqStatisticsLoader;

/**
 * 埋点：QfqStatistics.create(事件名).params(键, 值)...send()，由宿主设置的 QfqStatisticsLoader 发送。
 */
public class QfqStatistics {

    private static volatile QfqStatisticsLoader loader;

    private final String eventName;
    private final JSONObject values = new JSONObject();

    private QfqStatistics(String eventName) {
        this.eventName = eventName;
    }

    public static void init(QfqStatisticsLoader statisticsLoader) {
        loader = statisticsLoader;
    }

    public static QfqStatistics create(String eventName) {
        return new QfqStatistics(eventName);
    }

    public QfqStatistics params(String key, Object value) {
        try {
            // A null value removes the key, and a null key or a NaN or infinite number throws
            // JSONException; that pair is skipped and the chain goes on.
            values.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public void send() {
        // Read once so that a concurrent init cannot change the loader between the null check and
        // the call.
        QfqStatisticsLoader current = loader;
        if (current != null) {
            current.send(eventName, values);
        }
    }
}
