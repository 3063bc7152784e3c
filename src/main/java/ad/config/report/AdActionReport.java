/*
 * Collects the details of one ad SDK call through setters, then turns them into the report JSON in
 * toJsonObj. toJsonObj writes into the jsObj inherited from BaseReport, which the constructor has
 * already seeded with the locale country and language. Blank string fields are written as "" so
 * their keys are always present. The ecpm, request id, load time and extra map are added only when
 * they hold a usable value. Shared analytics properties plus SDK name, version and secondary field
 * are serialized to one string under a single key. Each toJsonObj call writes into the same jsObj,
 * so repeated calls overwrite the same keys.
 */
package ad.config.report;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

import app.build.StringDecoder;

import app.adinit.AdSdkManager;

import app.device2.JsonUtils;

import app.bridge.Analytics;

/**
 * 广告ecpm相关打点信息
 */
public class AdActionReport extends BaseReport {
    /**
     * Ad slot id; a null or blank value is written as "" rather than omitted.
     */
    private String codeId;
    private String actionId;
    private String taskId;
    private String className;
    private String methodName;
    private String paramValue;
    private String returnValue;
    private String code;

    /**
     * Written as a boolean on every call, so it is false unless setPlayAgain(true) was called.
     */
    private boolean playAgain;
    /**
     * Kept as a String and written only when TextUtils.isEmpty is false; an empty ecpm also skips
     * the per-class MMKV flag below.
     */
    private String ecpm;
    private String requestId;

    private String platform;
    private String source;
    private String extValue;

    /**
     * Defaults to 0 when the setter is never called, and 0 passes the range check, so an unset
     * report still carries 0.
     */
    private int loadSecond;
    /**
     * Entries are copied after the fixed fields, so a key that matches a fixed key replaces that
     * fixed value.
     */
    private Map<String, Object> collectInfo;

    /**
     * Each put uses a key returned by StringDecoder.decode; the fixed fields, ecpm block, device
     * model, load time, extra map and common properties are written in that order.
     */
    @Override
    public JSONObject toJsonObj() {
        try {
            // 广告位id
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(codeId) ? "" : codeId);
            // 广告动作ID
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(actionId) ? "" : actionId);
            // Task id follows the same blank-to-"" rule as the other string fields.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(taskId) ? "" : taskId);
            // 调用SDK的类名
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(className) ? "" : className);
            // 调用SDK的方法名
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(methodName) ? "" : methodName);
            // 当前方法的参数值
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(paramValue) ? "" : URLEncoder.encode(paramValue, StringDecoder.decode(new byte[]{}, new byte[]{})));
            // 当前方法的返回值
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(returnValue) ? "" : returnValue);
            // 错误码
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(code) ? "" : code);
            // 平台
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(platform) ? "" : platform);
            //广告信息扩展字段透传
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(extValue) ? "" : extValue);
            // Source follows the same blank-to-"" rule.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(source) ? "" : source);
            //重跑
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), playAgain);
            // ecpm
            if (!TextUtils.isEmpty(ecpm)) {
                jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
                // Only when methodName equals this decoded constant is the per-class first-time
                // flag read and cleared.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(methodName)) {
                    // 按类名记录的标记，只在第一次读到默认值 true
                    jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), MMKV.defaultMMKV().decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            className, true));
                    // Storing false after the read makes the flag one-shot: the first report for a
                    // class name gets true, later ones get false, even across restarts. A null
                    // className builds the key with the text "null".
                    MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + className, false);
                }
            }
            if (!TextUtils.isEmpty(requestId)) {
                // The request id is omitted entirely when it is null or empty, not written as "".
                jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
            }

            //手机型号
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            // Manufacturer and model come from android.os.Build and need no setter.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);

            // Only 0 to 999 seconds are kept; for example -1 or 1000 leaves the key out.
            if (loadSecond >= 0 && loadSecond < 1000) {
                jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadSecond);
            }

            // 额外的数据
            if (collectInfo != null) {
                for (Map.Entry<String, Object> entry : collectInfo.entrySet()) {
                    // JSONObject.put replaces any existing value for the same key.
                    jsObj.put(entry.getKey(), entry.getValue());
                }
            }

            // 添加通用字段
            JSONObject analyticsPlus = Analytics.getPresetProperties();
            // SDK的类型
            analyticsPlus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdSdkManager.getInstance().getSdkName());
            // SDK版本号
            analyticsPlus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdSdkManager.getInstance().getSdkVersion());

            String sdkSecondary = AdSdkManager.getInstance().extractSecondaryField();
            // A blank secondary field from AdSdkManager is stored as "".
            analyticsPlus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(sdkSecondary) ? "" : sdkSecondary);

            // The common properties are stored as a JSON string, not a nested object, so readers
            // must parse this value again.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), analyticsPlus.toString());

        } catch (Throwable e) {
            // Any failure is only printed, and the partly filled jsObj is still returned; this
            // method never throws.
            e.printStackTrace();
        }

        return jsObj;
    }

    public String getActionId() {
        return actionId;
    }

    public String getClassName() {
        return className;
    }

    public String getCode() {
        return code;
    }

    public String getCodeId() {
        return codeId;
    }

    public Map<String, Object> getCollectInfo() {
        return collectInfo;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getExtValue() {
        return extValue;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public String getPlatform() {
        return platform;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getReturnValue() {
        return returnValue;
    }

    public String getSource() {
        return source;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isPlayAgain() {
        return playAgain;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setCollectInfo(Map<String, Object> collectInfo) {
        this.collectInfo = collectInfo;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setExtValue(String extValue) {
        this.extValue = extValue;
    }

    /**
     * Out-of-range values are accepted here and dropped only in toJsonObj; there is no matching
     * getter.
     */
    public void setLoadSecond(int loadSecond) {
        this.loadSecond = loadSecond;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlayAgain(boolean playAgain) {
        this.playAgain = playAgain;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
