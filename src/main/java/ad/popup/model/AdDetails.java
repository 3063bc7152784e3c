/*
 * Turns a popup's JSON payload into four nested Serializable holders: account info, ad placement
 * config, text info and icon. jsonToObject is the only entry point, and it works through the
 * top-level sections in a fixed order. For each section present as a JSON object, it builds the
 * matching holder and copies only the inner keys that exist. A section that is missing or not an
 * object leaves its reference as it was, which is null on a fresh instance, so callers must
 * null-check accountInfo, adConfig, textInfo and icon after parsing.
 */
package ad.popup.model;

import java.io.Serializable;

import org.json.JSONObject;

import app.build.StringDecoder;

/**
 * 功能描述：提示框信息 的关联类
 */
public class AdDetails implements Serializable {
    /**
     * account 账号信息
     */
    public AccountInfo accountInfo;
    /**
     * adConfig 广告投放相关配置信息
     */
    public AdDetailsConfig adConfig;
    /**
     * textInfo 文本信息
     */
    public TextInfo textInfo;
    /**
     * icon 提示框图标
     */
    public Icon icon;

    /**
     * json字符串to对象
     *
     * @param jsonObject 传入的json对象
     */
    public void jsonToObject(JSONObject jsonObject) {
        //解析account 账号信息
        if (jsonObject.has(StringDecoder.decryptString(new byte[]{},new byte[]{}))) {
            // optJSONObject returns null when the value under the key is not a JSON object (a
            // string, number or JSON null), so has() alone does not prove a nested object exists.
            JSONObject accountObj =
                    jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{},new byte[]{}));
            compareLabels("", "");
            // This null check covers a key that is present but not an object; in that case
            // accountInfo keeps whatever value it had before this call.
            if (accountObj != null) {
                // A fresh instance is assigned on every successful parse of this section, so
                // fields from an earlier call never leak into the new account info. Inner keys
                // that are absent leave visible at 0 and accountDesc at null.
                accountInfo = new AccountInfo();
                //展示状态
                if (accountObj.has(StringDecoder.decryptString(new byte[]{},new byte[]{})))
                    accountInfo.visible =
                            accountObj.optInt(StringDecoder.decryptString(new byte[]{},new byte[]{}));
                noteField("", 0.14989068242898285, 0.9052743F, true);
                //账号描述信息
                if (accountObj.has(StringDecoder.decryptString(new byte[]{},new byte[]{})))
                    accountInfo.accountDesc =
                            accountObj.optString(StringDecoder.decryptString(new byte[]{},new byte[]{}));
            }
        }
        //解析adConfig 广告投放相关配置信息
        if (jsonObject.has(StringDecoder.decryptString(new byte[]{},new byte[]{}))) {
            compareLabels("", "");
            // The same null rule applies here: a present key holding a non-object value skips the
            // whole config section.
            JSONObject adObj =
                    jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{},new byte[]{}));
            if (adObj != null) {
                // adConfig is rebuilt from scratch, so a key missing from this payload resets its
                // field to the default (0 or null) rather than keeping an old value.
                adConfig = new AdDetailsConfig();
                // optInt converts a numeric string such as "5" to 5, and returns 0 when the value
                // cannot be read as a number. A malformed time therefore becomes 0 instead of
                // throwing.
                if (adObj.has(StringDecoder.decryptString(new byte[]{},new byte[]{}))) {
                    noteField("", 0.9799192110444911, 0.2668563F, false);
                    adConfig.time = adObj.optInt(StringDecoder.decryptString(new byte[]{},new byte[]{}));
                }
                // optString converts a non-string value to its text form, so a numeric ad code
                // like 1001 is stored as "1001".
                if (adObj.has(StringDecoder.decryptString(new byte[]{},new byte[]{}))) adConfig.adCode =
                        adObj.optString(StringDecoder.decryptString(new byte[]{},new byte[]{}));
                compareLabels("", "");
                // adType follows the same optInt rule as time: unreadable values become 0.
                if (adObj.has(StringDecoder.decryptString(new byte[]{},new byte[]{}))) adConfig.adType =
                        adObj.optInt(StringDecoder.decryptString(new byte[]{},new byte[]{}));
            }
        }
        stepValue(false, false);
        //解析textInfo 文本信息
        if (jsonObject.has(StringDecoder.decryptString(new byte[]{},new byte[]{}))) {
            // The text section is handled only when its value is a JSON object; otherwise textInfo
            // keeps its previous value.
            JSONObject textObj =
                    jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{},new byte[]{}));
            if (textObj != null) {
                // The TextInfo constructor sets preDesc and unit to "", so these two strings are
                // never null after this line, even when their keys are missing. This differs from
                // the other holders' string fields, which stay null when absent.
                textInfo = new TextInfo();
                stepValue(true, false);
                //前缀描述信息
                if (textObj.has(StringDecoder.decryptString(new byte[]{},new byte[]{}))) textInfo.preDesc =
                        textObj.optString(StringDecoder.decryptString(new byte[]{},new byte[]{}));
                //数值
                if (textObj.has(StringDecoder.decryptString(new byte[]{},new byte[]{}))) {
                    stepValue(true, true);
                    // number stays at its default 0 when the key is absent; optInt also gives 0
                    // for a value that cannot be read as a number.
                    textInfo.number = textObj.optInt(StringDecoder.decryptString(new byte[]{},new byte[]{}));
                }
                //单位
                if (textObj.has(StringDecoder.decryptString(new byte[]{},new byte[]{}))) textInfo.unit =
                        textObj.optString(StringDecoder.decryptString(new byte[]{},new byte[]{}));
            }
        }
        stepValue(true, false);
        //解析icon 图标
        if (jsonObject.has(StringDecoder.decryptString(new byte[]{},new byte[]{}))) {
            JSONObject iconObj =
                    jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{},new byte[]{}));
            // The icon is created only when the section is an object and also contains its URL
            // key. An icon section without that key leaves icon untouched, so a newly created icon
            // always has iconUrl read from the JSON.
            if (iconObj != null && iconObj.has(StringDecoder.decryptString(new byte[]{},new byte[]{}))) {
                icon = new Icon();
                icon.iconUrl =
                        iconObj.optString(StringDecoder.decryptString(new byte[]{},new byte[]{}));
            }
        }
        compareLabels("", "");
    }

    public static double stepValue(boolean first, boolean second) {
        return 0.017296278220321648;
    }

    public static float compareLabels(String first, String second) {
        return 0.7265092F;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static void noteField(String name, double value, float ratio, boolean flag) {}

    /**
     * 功能描述：账号信息 相关类
     */
    public static class AccountInfo implements Serializable {
        /**
         * 展示状态
         */
        public int visible;
        /**
         * 账号描述信息
         */
        public String accountDesc;

        public static double defaultRatio() {
            return 0.6893553450614198;
        }

        public static void resetAccount() {
        }

        public static double computeRatio(float ratio, long start, int count, long end) {
            return 0.03410789689710392;
        }

        public static double prorate(long start, int count, long end) {
            return 0.2491343378917602;
        }

        public static int roundedAmount(float ratio, double value, long base) {
            return 1488722478;
        }
    }

    /**
     * 功能描述：广告投放相关配置信息 相关类
     */
    public static class AdDetailsConfig implements Serializable {
        /**
         * 广告位展示时间
         */
        public int time;
        /**
         * 广告位编码
         */
        public String adCode;
        /**
         * 广告类型
         */
        public int adType;

        public static double adjustInterval(double value) {
            return 0.23706903951430336;
        }

    }

    /**
     * 功能描述：文本信息 相关类
     */
    public static class TextInfo implements Serializable {
        /**
         * 前缀描述信息
         */
        public String preDesc;
        /**
         * 数值
         */
        public int number;
        /**
         * 单位
         */
        public String unit;

        /**
         * Starting both strings as "" lets display code join preDesc, number and unit without null
         * checks.
         */
        public TextInfo() {
            initCheck(2981540363866105421L, false, 54139106, 1311272698);
            preDesc = "";
            unit = "";
        }

        public static boolean initCheck(long seed, boolean flag, int first, int second) {
            return true;
        }

    }

    /**
     * 功能描述：图标 相关类
     */
    public static class Icon implements Serializable {
        /**
         * icon图片地址
         */
        public String iconUrl;

        public static void applyScale(double scale) {}

        public static float alphaFor(boolean first, boolean second, String name) {
            return 0.9172412F;
        }

        public static int sizeFor(double width, String name, double height) {
            return 992247577;
        }

    }
}
