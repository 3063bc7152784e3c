/*
 * Fills the inherited jsObj with device and app properties: OS level, package name, screen size,
 * model, device ids, two system setting values, network and install details, and the WebView user
 * agent. It also adds extra analytics data unless AppUtils reports the SDK's oaid as white-listed.
 * Caller-supplied ext entries come next, but only for keys not yet set. Finally it stores the
 * common analytics properties as a JSON string. The device context comes from the AdSdkManager
 * singleton, not from a parameter.
 */
package ad.config.report;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import app.build.StringDecoder;

import app.adinit.AdSdkManager;

import app.device2.AnalyticsReporter;
import app.device2.JsonUtils;
import app.device2.NetworkTypeHelper;
import app.device2.PackageInfoHelper;
import device.SettingsWriter;
import app.device2.AppUtils;
import app.device2.DensityUtil;

import app.bridge.Analytics;

/**
 * 手机设备参数打点信息
 */
public class DeviceInfoReport extends BaseReport {
    /**
     * Written as given by the caller; the white-list check below uses AdSdkManager's oaid, not
     * this field.
     */
    private String oaid;
    /**
     * Entries whose keys the report already set are skipped, so ext cannot override built-in
     * fields.
     */
    private Map<String, Object> ext;

    public Map<String, Object> getExt() {
        return ext;
    }

    public String getOaid() {
        return oaid;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    @Override
    public JSONObject toJsonObj() {
        try {
            Context context = AdSdkManager.getInstance().getContext();

            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getDefaultValue(context));

            // Android SDK_INT
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT + "");
            // 应用包名
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());

            // 屏幕宽高
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityUtil.getScreenWidth(context) + "");
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DensityUtil.getScreenHeight(context) + "");

            // 手机型号
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);

            // 设备唯一ID
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getCachedAndroidId(context));
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);

            // Both setting reads fall back to 0 when SettingsWriter has no value.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsWriter.getInt(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsWriter.getInt(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0));

            // 网络连接方式
            NetworkTypeHelper.addLinkProperties(context, jsObj);
            // APK 安装相关信息
            PackageInfoHelper.fillInstallInfo(context, jsObj);

            // user agent
            try {
                // A WebView is created on each call just to read the user agent and is destroyed
                // right after. The surrounding catch drops any Throwable, so the report continues
                // without the user agent key.
                WebView myWebView = new WebView(context);
                WebSettings webSettings = myWebView.getSettings();
                jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), webSettings.getUserAgentString());
                myWebView.destroy();

            } catch (Throwable e) {
            }

            // Extra analytics fields are added only when the SDK's oaid is not in AppUtils' white
            // list.
            if (!AppUtils.isInWhiteList(context, AdSdkManager.getInstance().getOaid())) {
                AnalyticsReporter.addAnalyticsInfo(context, jsObj);
            }

            // 外部参数
            if (ext != null) {
                Iterator<Map.Entry<String, Object>> iter = ext.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, Object> entry = iter.next();
                    // For example, an ext key equal to the package-name key is ignored, and the
                    // package name is kept.
                    if (!jsObj.has(entry.getKey())) {
                        jsObj.put(entry.getKey(), entry.getValue());
                    }
                }
            }

            // 添加通用字段
            JSONObject analyticsPlus = Analytics.getPresetProperties();
            // SDK的类型
            analyticsPlus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdSdkManager.getInstance().getSdkName());
            // SDK版本号
            analyticsPlus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdSdkManager.getInstance().getSdkVersion());

            String sdkSecondary = AdSdkManager.getInstance().extractSecondaryField();
            analyticsPlus.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (JsonUtils.isBlank(sdkSecondary) ? "" : sdkSecondary));

            // Common properties are stored as a string, matching the other report types.
            jsObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), analyticsPlus.toString());

        } catch (Throwable e) {
            // Errors are printed and the partly filled jsObj is returned.
            e.printStackTrace();
        }

        return jsObj;
    }
}
