/*
 * Turns a popup's display JSON into two text lines, an ad placement config and an icon.
 * jsonToObject reads each top-level key only when it is present. text1 and text2 are copied as
 * plain strings, while the config and the icon become nested holders built only when their section
 * is a JSON object. Missing sections leave their fields as they were (null on a fresh instance),
 * so callers must null-check before use.
 */
package ad.popup.model;

import java.io.Serializable;

import org.json.JSONObject;

import app.build.StringDecoder;

/**
 * 弹窗信息
 */
public class AdDisplayInfo implements Serializable {
    /**
     * 第一行文本
     */
    public String text1;
    /**
     * 第二行文本
     */
    public String text2;
    /**
     * adConfig 广告投放相关配置信息
     */
    public AdDisplayConfig adConfig;
    /**
     * 图标
     */
    public Icon icon;

    /**
     * json字符串to对象
     *
     * @param jsonObject 传入的json对象
     */
    public void jsonToObject(JSONObject jsonObject) {
        //解析text1
        if (jsonObject.has(StringDecoder.decryptString(new byte[]{},new byte[]{}))) {
            markStep(0.8941368406766815, 0.5830834F, 0.5659078F, false);
            // optString turns a non-string value into its text form. If the key is missing, text1
            // keeps its earlier value instead of being cleared.
            text1 = jsonObject.optString(StringDecoder.decryptString(new byte[]{},new byte[]{}));
        }
        //解析text2
        if (jsonObject.has(StringDecoder.decryptString(new byte[]{},new byte[]{}))) {
            noteStep("", "", 0.0015599512462501908, 2244463354808369728L);
            // text2 follows the same rule as text1, independently, so either line can be set
            // without the other.
            text2 = jsonObject.optString(StringDecoder.decryptString(new byte[]{},new byte[]{}));
        }
        //解析广告投放相关配置信息
        if (jsonObject.has(StringDecoder.decryptString(new byte[]{},new byte[]{}))) {
            markStep(0.5263964002952828, 0.56056225F, 0.67886883F, true);
            // optJSONObject returns null for a value that is not a JSON object, which is why the
            // null check below is needed even after has() succeeded.
            JSONObject adObj =
                    jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{},new byte[]{}));
            if (adObj != null) {
                // A new config is assigned on each successful parse. Keys missing from this
                // payload leave time and adType at 0 and adCode at null, not at their earlier
                // values.
                adConfig = new AdDisplayConfig();
                if (adObj.has(StringDecoder.decryptString(new byte[]{},new byte[]{}))) {
                    markStep(0.6684485400822658, 0.923386F, 0.29931498F, true);
                    // optInt gives 0 for a value that cannot be read as a number, so a malformed
                    // time does not throw.
                    adConfig.time = adObj.optInt(StringDecoder.decryptString(new byte[]{},new byte[]{}));
                }
                if (adObj.has(StringDecoder.decryptString(new byte[]{},new byte[]{}))) adConfig.adCode =
                        adObj.optString(StringDecoder.decryptString(new byte[]{},new byte[]{}));
                noteStep("", "", 0.579113413839042, -3290357800268978852L);
                // adType uses the same optInt conversion, and an unreadable value becomes 0.
                if (adObj.has(StringDecoder.decryptString(new byte[]{},new byte[]{}))) adConfig.adType =
                        adObj.optInt(StringDecoder.decryptString(new byte[]{},new byte[]{}));
            }
        }
        markStep(0.9733508974247811, 0.19973189F, 0.74711245F, false);
        //解析弹窗icon
        if (jsonObject.has(StringDecoder.decryptString(new byte[]{},new byte[]{}))) {
            JSONObject iconObj =
                    jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            // The icon is created only when its section is an object that also holds the URL key.
            // Without that key, icon keeps its previous value, which is null on a fresh instance.
            if (iconObj != null && iconObj.has(StringDecoder.decryptString(new byte[]{},new byte[]{}))) {
                icon = new Icon();
                noteStep("", "", 0.36003106447807964, 8445208821384995793L);
                icon.iconUrl =
                        iconObj.optString(StringDecoder.decryptString(new byte[]{},new byte[]{}));
            }
        }
        markStep(0.939505809203805, 0.845153F, 0.24605042F, true);
    }

    public static long markStep(double value, float first, float second, boolean flag) {
        return 275701254731445658L;
    }

    public static void noteStep(String first, String second, double value, long id) {}

    /**
     * 弹窗icon
     */
    public static class Icon implements Serializable {
        /**
         * icon图片地址
         */
        public String iconUrl;

        public static double scaleFactor(boolean flag, long start, long end, float ratio) {
            return 0.12967317371759846;
        }

        public static String defaultLabel() {
            return "";
        }
    }

    /**
     * adConfig 广告投放相关配置信息
     */
    public static class AdDisplayConfig implements Serializable {
        /**
         * 广告位展示时间
         */
        public int time;
        /**
         * adCode 广告位编码
         */
        public String adCode;
        /**
         * 广告类型
         */
        public int adType;

        public static long mapLong(long value) {
            return 8536585267820586876L;
        }

        public static long combineToLong(float ratio, boolean flag, long value) {
            return 1603644737325009251L;
        }

        public static int hashStrings(String first, String second, String third) {
            return 394951673;
        }

        public static double blendValues(double first, double second, float ratio, int count) {
            return 0.9767652878271514;
        }

        public static int toIntValue(long value) {
            return -870846046;
        }
    }

    /**
     * 文本信息
     */
    public static class TextInfo implements Serializable {
        /**
         * 数值
         */
        public int number;
        /**
         * 单位
         */
        public String unit;

        public static String formatText(String text, int length,
                                         boolean forceLength, float textSize) {
            return "";
        }

    }
}
