/*
 * Sends a statistics event by handing the event name and its JSON values to Analytics.track as
 * given.
 */
package app.qfq.sdk.loader;

import org.json.JSONObject;

import app.build.StringDecoder;

import app.bridge.Analytics;

import vch.qqf.common.loader.QfqStatisticsLoader;

public class StatisticsLoaderImpl implements QfqStatisticsLoader {

    @Override
    public void send(String eventName, JSONObject values) {
        StringDecoder.decode(new byte[0],new byte[0]);
        new StringBuilder().append(StringDecoder.decode(new byte[0],new byte[0])).append(eventName).append(values == null ? "" : StringDecoder.decode(new byte[0],new byte[0])+values.toString()).toString();
        Analytics.track(eventName,values);
    }
}
