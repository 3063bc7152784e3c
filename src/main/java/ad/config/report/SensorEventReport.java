/*
 * Wraps one named event as a report. toJsonObj builds the common analytics properties (preset
 * properties plus SDK name, version and secondary field). It merges the caller's sensorData into
 * them without overwriting existing keys, then stores the merged object as a string alongside the
 * event name in jsObj. Locale keys come from the BaseReport constructor.
 */
package ad.config.report;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.build.StringDecoder;

import app.adinit.AdSdkManager;

import app.device2.JsonUtils;

import app.bridge.Analytics;

public class SensorEventReport extends BaseReport {
    /**
     * Written after the properties string; it is passed to put as set.
     */
    private String eventName;
    /**
     * 每次打点的json对象
     */
    private JSONObject sensorData;


    /**
     * 将第二个的json参数值写入到第一个参数中
     *
     * @param mainJson 主要的json值
     * @param eventJson 附加的json值
     * @return 返回合并后的json值
     */
    private JSONObject writeToJson(JSONObject mainJson, JSONObject eventJson) {
        // A null eventJson leaves mainJson as it was. mainJson is changed in place and the same
        // instance is returned, so it must not be null.
        if (eventJson != null) {
            try {
                Iterator<String> iterator = eventJson.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = eventJson.opt(key);
                    // Existing keys win: if sensorData carries the SDK-name key, the preset value
                    // stays.
                    if (!mainJson.has(key)) {
                        mainJson.put(key, value);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return mainJson;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setSensorData(JSONObject sensorData) {
        this.sensorData = sensorData;
    }

    @Override
    public JSONObject toJsonObj() {
        try {
            // 添加通用字段
            JSONObject analyticsPlus = Analytics.getPresetProperties();
            // SDK的类型
            analyticsPlus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdSdkManager.getInstance().getSdkName());
            // SDK版本号
            analyticsPlus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdSdkManager.getInstance().getSdkVersion());

            String sdkSecondary = AdSdkManager.getInstance().extractSecondaryField();
            analyticsPlus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (JsonUtils.isBlank(sdkSecondary) ? "" : sdkSecondary));

            // 最终的合并操作
            writeToJson(analyticsPlus, sensorData);

            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), analyticsPlus.toString());
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);

        } catch (Throwable e) {
            // Failures are printed only; jsObj is returned with whatever was written.
            e.printStackTrace();
        }

        return jsObj;
    }
}
