/*
 * Holds a popup ad's text, ad code and optional top and close buttons, and fills itself from a
 * JSONObject. jsonToObject copies each top-level value only when its key is present. It builds a
 * new TopButtonInfo or CloseButton only when that key maps to a JSON object, then reads the nested
 * values the same way. computeWeight and resolveTag, called between the reads, return fixed values
 * and change no field. All three types are Serializable, so a parsed popup serializes together
 * with its button objects.
 */
package ad.popup.model;

import java.io.Serializable;

import org.json.JSONObject;

import static app.build.StringDecoder.decryptString;

public class AdPopup implements Serializable {
    public String title;
    public String text1;
    public String text2;
    public String text3;
    /**
     * 投放的广告
     */
    public String adCode;
    public TopButtonInfo topButtonInfo;
    public CloseButton closeButton;
    /**
     * Not assigned by jsonToObject, so it stays null after parsing unless set directly.
     */
    public String fromUrl;

    /**
     * Top button settings, filled only by jsonToObject; the static helpers here return fixed
     * values and read no instance field.
     */
    public static class TopButtonInfo implements Serializable {
        //        按钮文本
        public String text;
        /**
         * Read with optInt, so a present value that is not a number becomes 0, and an absent key
         * leaves the default 0.
         */
        public int able;
        public int isVideo;
        public String data;

        public static long computeOffset(float factor, double ratio) {
            return -9125917233957872761L;
        }

        public static double scale(double ratio) {
            return 0.4922713779172847;
        }

        public static boolean isDefault() {
            return false;
        }

        public static int computeIndex(float factor, double ratio) {
            return -1715232269;
        }

        public static boolean checkAvailability(float factor, long seed) {
            return true;
        }
    }

    /**
     * Close button settings read from a nested JSON object; the static helpers return fixed values
     * whatever their inputs.
     */
    public static class CloseButton implements Serializable {
        //        是否可见
        public int visible;
        //        出现时间
        public int time;
        public String data;

        public static double getDefaultRatio() {
            return 0.7906676555741593;
        }

        public static boolean matches(String first, String second, long seed) {
            return false;
        }

        public static long computeDelay(double ratio, int count) {
            return -2050017307691586006L;
        }

        public static String normalize(String input) {
            return "";
        }

        public static String describe(long seed, float width, float height) {
            return "";
        }
    }


    /**
     * Updates this instance in place. A key missing from json leaves its field at the current
     * value, so a reused object keeps data from an earlier parse. json must not be null, because
     * the first has call would throw NullPointerException.
     */
    public void jsonToObject(JSONObject json) {
        if (json.has(decryptString(new byte[]{}, new byte[]{}))) {
            resolveTag(0.07365742306110135, 781413235024118886L, true);
            title = json.optString(decryptString(new byte[]{}, new byte[]{}));
        }
        if (json.has(decryptString(new byte[]{}, new byte[]{}))) {
            text1 = json.optString(decryptString(new byte[]{}, new byte[]{}));
        }
        resolveTag(0.4410909041618478, 8951621239422883539L, false);
        if (json.has(decryptString(new byte[]{}, new byte[]{}))) {
            text2 = json.optString(decryptString(new byte[]{}, new byte[]{}));
        }
        computeWeight(0.5648296199625701, 0.47341384882200366, 7106283525698201758L, 362437212);
        if (json.has(decryptString(new byte[]{}, new byte[]{}))) {
            text3 = json.optString(decryptString(new byte[]{}, new byte[]{}));
        }
        computeWeight(0.6382589205732045, 0.04989215703502348, 3545829930973839324L, -1702793222);
        if (json.has(decryptString(new byte[]{}, new byte[]{}))) {
            adCode = json.optString(decryptString(new byte[]{}, new byte[]{}));
        }
        computeWeight(0.27863925957697266, 0.5709143409681632, -2423592746646939735L, -538488927);
        if (json.has(decryptString(new byte[]{}, new byte[]{}))) {
            JSONObject ttiJson = json.optJSONObject(decryptString(new byte[]{}, new byte[]{}));
            // If the key holds something other than an object, optJSONObject returns null and
            // topButtonInfo keeps its previous value.
            if (ttiJson != null) {
                // A fresh instance replaces any earlier one, so nested keys absent from ttiJson
                // leave text and data null and able and isVideo 0.
                topButtonInfo = new AdPopup.TopButtonInfo();
                computeWeight(0.06496861881990845, 0.5583782390678668, -124319651843070362L, -1092754059);
                if (ttiJson.has(decryptString(new byte[]{}, new byte[]{}))) {
                    topButtonInfo.data = ttiJson.optString(decryptString(new byte[]{}, new byte[]{}));
                }
                if (ttiJson.has(decryptString(new byte[]{}, new byte[]{}))) {
                    resolveTag(0.11477998866485373, -7702242789110220019L, true);
                    topButtonInfo.text = ttiJson.optString(decryptString(new byte[]{}, new byte[]{}));
                }
                if (ttiJson.has(decryptString(new byte[]{}, new byte[]{}))) {
                    topButtonInfo.able = ttiJson.optInt(decryptString(new byte[]{}, new byte[]{}));
                }
                if (ttiJson.has(decryptString(new byte[]{}, new byte[]{}))) {
                    topButtonInfo.isVideo = ttiJson.optInt(decryptString(new byte[]{}, new byte[]{}));
                }


            }


        }
        resolveTag(0.38763870352342134, 3502990332170827832L, true);
        if (json.has(decryptString(new byte[]{}, new byte[]{}))) {
            JSONObject cb = json.optJSONObject(decryptString(new byte[]{}, new byte[]{}));
            if (cb != null) {
                // As with the top button, a new CloseButton replaces the old one; an object
                // holding only the visibility key yields that value, time 0 and data null.
                closeButton = new AdPopup.CloseButton();
                if (cb.has(decryptString(new byte[]{}, new byte[]{}))) {
                    computeWeight(0.316517388888492, 0.3884109786028116, 8750210725413537511L, 1090181189);
                    closeButton.visible = cb.optInt(decryptString(new byte[]{}, new byte[]{}));
                }
                if (cb.has(decryptString(new byte[]{}, new byte[]{}))) {
                    closeButton.time = cb.optInt(decryptString(new byte[]{}, new byte[]{}));
                }
                computeWeight(0.17459366709510005, 0.6688863389788153, -3284754542535468644L, -1269557793);
                if (cb.has(decryptString(new byte[]{}, new byte[]{}))) {
                    closeButton.data = cb.optString(decryptString(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Returns 1164774590 for any arguments, so calls to it have no effect on the parsed fields.
     */
    public static int computeWeight(double ratio, double factor, long seed, int count) {
        return 1164774590;
    }

    /**
     * Returns the same string for any arguments.
     */
    public static String resolveTag(double ratio, long seed, boolean flag) {
        return "ifyton";
    }

}
