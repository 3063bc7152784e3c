/*
 * Base for all report types. The constructor creates the shared jsObj and seeds it with the
 * default locale's country and language. Each subclass adds its own fields in toJsonObj and
 * returns that same object. toGenernalJsonObj builds a separate object of app-level identifiers
 * read from the AdSdkManager singleton.
 */
package ad.config.report;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.build.StringDecoder;

import app.adinit.AdSdkManager;

import app.device2.AppUtils;
import app.device2.JsonUtils;

public abstract class BaseReport {
    /**
     * 每一种打点类型都有特定的打点内容，与对应的属性构成一个json字符串
     */
    public JSONObject jsObj;

    /**
     * Implementations fill and return jsObj.
     */
    public abstract JSONObject toJsonObj();

    /**
     * Locale is read when the report is created, not when it is serialized, so a locale change in
     * between is not reflected.
     */
    public BaseReport() {
        jsObj = new JSONObject();
        try {
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry());
            // Failures are swallowed, so a report may start without these locale keys.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage());
        } catch (Exception e) {
        }
    }

    /**
     * Returns a new object each call; every identifier comes from AdSdkManager, with blanks
     * written as "". The SDK name is written unchecked, and a JSONException stops the remaining
     * puts but still returns the object.
     */
    private JSONObject toGenernalJsonObj() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(AdSdkManager.getInstance().getExtToken()) ? "" : AdSdkManager.getInstance().getExtToken());
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(AdSdkManager.getInstance().getAppIdString()) ? "" : AdSdkManager.getInstance().getAppIdString());
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(AdSdkManager.getInstance().getChannel()) ? "" : AdSdkManager.getInstance().getChannel());
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(AppUtils.getAppVersionName(AdSdkManager.getInstance().getContext())) ? "" : AppUtils.getAppVersionName(AdSdkManager.getInstance().getContext()));
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdSdkManager.getInstance().getSdkName());
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.isBlank(AdSdkManager.getInstance().getOaid()) ? "" : AdSdkManager.getInstance().getOaid());
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getCountry());
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault().getLanguage());

        } catch (JSONException e) {
        }
        return jsonObj;
    }
}
