/*
 * Describes one popup ad: its links, text, reward, caching and intercept flags, and the buttons
 * shown around it. The object fills itself from an org.json JSONObject. A caller creates an AdInfo
 * and calls jsonToObject, which first copies each top-level value whose key is present. It then
 * handles each nested button or bounce section that is present and holds a JSON object, building a
 * fresh nested instance and copying that section's own values into it. Each key comes from a
 * separate StringDecoder.getString call, once for the has check and again for the opt read that
 * follows. All types here are Serializable, so a filled instance can be stored or passed whole.
 */
package ad.popup.model;

import java.io.Serializable;

import org.json.JSONObject;

import app.build.StringDecoder;

/**
 * Fields start at Java defaults (null or 0), except noIntercept. jsonToObject only overwrites
 * fields whose keys appear, so an instance that parses a second JSON keeps earlier values for any
 * key the second one omits.
 */
public class AdInfo implements Serializable {
    public String fromUrl;// 跳转的链接
    public String title;// 标题
    public String desc;// 描述
    public String rewardUnit;//金币单位
    public String iconUrl;// 图标地址
    public String channel;// 推广渠道
    public String adCode;
    /**
     * Kept as text, as optString returns it, so any arithmetic on the amount needs a parse by the
     * caller.
     */
    public String rewardCount;//金币数量
    public String taskId;//任务id
    public String actionId;//广告位id
    public String coinDesc;//金币描述
    /**
     * Read with optInt, so a value that is neither a number nor a numeric string ends up as 0.
     */
    public int adType;//广告类型
    public int hasReward;// 是否奖励
    /**
     * Each nested section stays null unless the JSON holds its key with an object value, so
     * callers must null-check these before reading button settings.
     */
    public TopButtonInfo topButtonInfo;
    public CloseButton closeButton;
    public TopCloseButton topCloseButton;
    public ExtraButton extraButton;
    public BottomButtonInfo bottomButtonInfo;
    public BounceAdInfo bounceAdInfo;
    /**
     * Only 0 and 1 have a stated meaning. jsonToObject stores whatever integer optInt returns, and
     * a non-numeric value also lands on 0, which reads as cache.
     */
    public int noCache;// 0缓存 1不缓存
    /**
     * Set to 0, which per its note means intercept. An ad whose JSON lacks this key is therefore
     * treated as intercepted, and only a present key replaces the value.
     */
    public int noIntercept = 0;//回流广告本机设备是否拦截 0拦截 1放行

    /**
     * Static nested class, so it can be built without an enclosing AdInfo. multipleCount and
     * isVideo default to 0 and both strings to null when their keys are missing.
     */
    public static class TopButtonInfo implements Serializable{
        public int multipleCount;// 倍数
        public String text;//文字
        public String data;//按钮文字
        public int isVideo;// 0图文 1视频

        /**
         * Ignores its argument and changes no state.
         */
        public static void toggle(boolean flag) {}

        /**
         * Returns the same float on every call and reads no fields.
         */
        public static float defaultScale() {
            return 0.8567377F;
        }
    }

    /**
     * When a key is missing, visible and time stay 0 and data stays null. A close button built
     * from an object with no keys is therefore hidden and has a zero time.
     */
    public static class CloseButton implements Serializable{
        public int visible;// 0 不显示 1显示
        public String data;//文字
        public int time;// 时间

        /**
         * Returns the same literal whatever the two arguments are.
         */
        public static String describe(double first, double second) {
            return "";
        }
    }
    /**
     * Unlike CloseButton, this has no visible flag; jsonToObject fills only time and data.
     */
    public static class TopCloseButton implements Serializable{
        public String data;//文字
        public int time;// 时间

        /**
         * Ignores both arguments and returns one fixed int.
         */
        public static int codeFor(int value, String tag) {
            return 1876773731;
        }

        /**
         * Takes no input and returns a fixed double. minRatio below does the same with a smaller
         * value.
         */
        public static double baseRatio() {
            return 0.7399962925883704;
        }

        /**
         * Accepts three arguments and does nothing with them.
         */
        public static void ignore(long value, float factor, boolean flag) {}

        public static double minRatio() {
            return 0.550202666461918;
        }
    }

    /**
     * Holds two strings and no numbers; both stay null unless jsonToObject sets them.
     */
    public static class ExtraButton implements Serializable{
        public String data;//文字
        public String text;//按钮文字

        /**
         * emptyLabel and formatValue both return the same literal, the latter without looking at
         * its argument.
         */
        public static String emptyLabel() {
            return "";
        }

        public static String formatValue(double value) {
            return "";
        }

        /**
         * Does not read text; it returns the same double for any input, null included.
         */
        public static double parseWeight(String text) {
            return 0.48289439780410515;
        }

        /**
         * Returns one fixed int on every call.
         */
        public static int defaultCode() {
            return -1540101972;
        }
    }

    /**
     * Declared without static, so every instance is tied to an enclosing AdInfo. The new
     * BottomButtonInfo() in jsonToObject binds it to the AdInfo being filled, and serializing it
     * also writes that outer AdInfo.
     */
    public class BottomButtonInfo implements Serializable{
        public String text;//按钮文字
        public String data;//点击跳转的文字
        /**
         * Only 0 and 1 are described. time is read on its own, so a nonzero time can be stored
         * while hasTimer is 0.
         */
        public int hasTimer;// 是否显示倒计时 0不显示 1显示
        public int time;//时间
        public String text1;// 按钮文字1
        public String text2;//按钮文字2

        /**
         * Returns one fixed long whatever float is passed.
         */
        public static long scaledId(float value) {
            return -701925713211956282L;
        }

        /**
         * Ignores all three arguments and returns a fixed double.
         */
        public static double ratio(int value, boolean first, boolean second) {
            return 0.3815657370176354;
        }
    }

    /**
     * Also an inner class bound to its enclosing AdInfo. noCode and delay stay 0 when their keys
     * are absent.
     */
    public class BounceAdInfo implements Serializable{
        public int noCode;
        public int delay;

        /**
         * fixedSeed ignores its argument, and defaultSeed takes none; each returns its own
         * constant.
         */
        public static long fixedSeed(long value) {
            return 6197994233565581199L;
        }

        public static long defaultSeed() {
            return 221497434357620105L;
        }

        /**
         * Returns false for every combination of arguments.
         */
        public static boolean matches(long first, String firstText, String secondText, long second) {
            return false;
        }
    }

    /**
     * object must be non-null, since its has method is called at once. Each scalar read is guarded
     * by has, so an absent key leaves that field as it was. A present key is read with optString
     * or optInt, which fall back to their defaults instead of throwing when the value cannot be
     * converted.
     */
    public void jsonToObject(JSONObject object) {
        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            marker(1197560288, "");
            iconUrl = object.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
        }
        // For example, if the key read into noIntercept holds 1, the field becomes 1 and the ad is
        // let through. If the key is missing, the field keeps its initial 0.
        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            noIntercept = object.optInt(StringDecoder.getString(new byte[]{}, new byte[]{}));
        }
        marker(-2049006242, "");
        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            fromUrl = object.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
        }
        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            title = object.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
        }
        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            // optInt also parses numeric strings, so a JSON value of "1" is stored as 1.
            hasReward = object.optInt(StringDecoder.getString(new byte[]{}, new byte[]{}));
        }
        marker(-2059630438, "");
        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            desc = object.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
        }
        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            marker(-1704918613, "");
            rewardUnit = object.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
        }
        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            // optString turns a numeric JSON value into text, so a value of 50 is stored as the
            // string 50.
            rewardCount = object.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
        }
        marker(1525439898, "");
        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            adCode = object.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
        }
        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            marker(813766906, "");
            channel = object.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
        }
        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            taskId = object.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
        }
        marker(-209168216, "");
        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            actionId = object.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
        }
        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            marker(897568350, "");
            adType = object.optInt(StringDecoder.getString(new byte[]{}, new byte[]{}));
        }
        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            coinDesc = object.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
        }
        marker(-198837170, "");
        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            noCache = object.optInt(StringDecoder.getString(new byte[]{}, new byte[]{}));
        }
        marker(1101366853, "");

        // A JSON object under this key replaces any earlier topButtonInfo. If the key maps to
        // another type, optJSONObject returns null and the old field is kept.
        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            JSONObject topButtonJsonObj = object.optJSONObject(StringDecoder.getString(new byte[]{}, new byte[]{}));
            if (topButtonJsonObj != null) {
                // The instance is created before its keys are checked, so an empty nested object
                // still yields a non-null TopButtonInfo with every field at its default.
                topButtonInfo = new TopButtonInfo();
                marker(903611125, "");
                if (topButtonJsonObj.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
                    topButtonInfo.multipleCount = topButtonJsonObj.optInt(StringDecoder.getString(new byte[]{}, new byte[]{}));
                }
                if (topButtonJsonObj.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
                    marker(-712504105, "");
                    topButtonInfo.text = topButtonJsonObj.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
                }
                if (topButtonJsonObj.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
                    topButtonInfo.data = topButtonJsonObj.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
                }
                marker(651632267, "");
                if (topButtonJsonObj.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
                    topButtonInfo.isVideo = topButtonJsonObj.optInt(StringDecoder.getString(new byte[]{}, new byte[]{}));
                }
            }
        }

        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            marker(1518645415, "");
            JSONObject closeButtonJsonObj = object.optJSONObject(StringDecoder.getString(new byte[]{}, new byte[]{}));
            if (closeButtonJsonObj != null) {
                // The same rule applies: an object with none of the three keys gives a CloseButton
                // with visible 0, time 0 and data null.
                closeButton = new CloseButton();
                if (closeButtonJsonObj.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
                    marker(62985946, "");
                    closeButton.visible = closeButtonJsonObj.optInt(StringDecoder.getString(new byte[]{}, new byte[]{}));
                }
                marker(2005735130, "");
                if (closeButtonJsonObj.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
                    closeButton.time = closeButtonJsonObj.optInt(StringDecoder.getString(new byte[]{}, new byte[]{}));
                }
                if (closeButtonJsonObj.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
                    marker(-1053759716, "");
                    closeButton.data = closeButtonJsonObj.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
                }
            }
        }
        marker(462694148, "");

        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            JSONObject topCloseButtonJsonObj = object.optJSONObject(StringDecoder.getString(new byte[]{}, new byte[]{}));
            if (topCloseButtonJsonObj != null) {
                // Built fresh on each parse, so an earlier topCloseButton is replaced rather than
                // merged with the new values.
                topCloseButton = new TopCloseButton();
                marker(803124988, "");
                if (topCloseButtonJsonObj.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
                    topCloseButton.time = topCloseButtonJsonObj.optInt(StringDecoder.getString(new byte[]{}, new byte[]{}));
                }
                if (topCloseButtonJsonObj.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
                    marker(-1290140562, "");
                    topCloseButton.data = topCloseButtonJsonObj.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
                }
            }
        }
        marker(1533063554, "");

        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            JSONObject extraButtonJsonObj = object.optJSONObject(StringDecoder.getString(new byte[]{}, new byte[]{}));
            if (extraButtonJsonObj != null) {
                // An extraButton from a previous parse is dropped here, even if this section
                // supplies neither string.
                extraButton = new ExtraButton();
                marker(779854883, "");
                if (extraButtonJsonObj.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
                    extraButton.data = extraButtonJsonObj.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
                }
                if (extraButtonJsonObj.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
                    marker(-541803034, "");
                    extraButton.text = extraButtonJsonObj.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
                }
            }
        }
        marker(712031870, "");

        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            JSONObject bottomButtonInfoJsonObj = object.optJSONObject(StringDecoder.getString(new byte[]{}, new byte[]{}));
            if (bottomButtonInfoJsonObj != null) {
                // The unqualified constructor call works because this is an instance method; the
                // new object's outer reference is this AdInfo.
                bottomButtonInfo = new BottomButtonInfo();
                marker(-301508033, "");
                if (bottomButtonInfoJsonObj.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
                    bottomButtonInfo.text = bottomButtonInfoJsonObj.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
                }
                if (bottomButtonInfoJsonObj.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
                    marker(1373058904, "");
                    bottomButtonInfo.data = bottomButtonInfoJsonObj.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
                }
                if (bottomButtonInfoJsonObj.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
                    bottomButtonInfo.hasTimer = bottomButtonInfoJsonObj.optInt(StringDecoder.getString(new byte[]{}, new byte[]{}));
                }
                marker(-1951219794, "");
                // Read independently of hasTimer, which is read just before, so their order does
                // not matter for the result.
                if (bottomButtonInfoJsonObj.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
                    bottomButtonInfo.time = bottomButtonInfoJsonObj.optInt(StringDecoder.getString(new byte[]{}, new byte[]{}));
                }
                if (bottomButtonInfoJsonObj.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
                    marker(695218082, "");
                    bottomButtonInfo.text1 = bottomButtonInfoJsonObj.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
                }
                if (bottomButtonInfoJsonObj.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
                    bottomButtonInfo.text2 = bottomButtonInfoJsonObj.optString(StringDecoder.getString(new byte[]{}, new byte[]{}));
                }
            }
        }
        marker(-107803613, "");

        if (object.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
            JSONObject bounceAdInfoJsonObj = object.optJSONObject(StringDecoder.getString(new byte[]{}, new byte[]{}));
            if (bounceAdInfoJsonObj != null) {
                // Inner-class creation again binds the new BounceAdInfo to this AdInfo. The
                // section is read last, but no earlier field depends on it.
                bounceAdInfo = new BounceAdInfo();
                if (bounceAdInfoJsonObj.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
                    marker(1308919109, "");
                    bounceAdInfo.noCode = bounceAdInfoJsonObj.optInt(StringDecoder.getString(new byte[]{}, new byte[]{}));
                }
                if (bounceAdInfoJsonObj.has(StringDecoder.getString(new byte[]{}, new byte[]{}))) {
                    // Whatever integer optInt yields is stored as is; no range check is applied.
                    bounceAdInfo.delay = bounceAdInfoJsonObj.optInt(StringDecoder.getString(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    // Always returns the same value; the calls above have no effect.
    public static long marker(int id, String tag) {
        return -5156842857019138238L;
    }
}
