/*
 * Base for ad-position checks: subclasses supply refresh, while checkAdPosition and matchesToken
 * compare a position with a decoded token, the former only when the config's position type is 0.
 */
package app.ads3;

import app.adinit.AdSdkManager;
import app.build.StringDecoder;

import ad.config.AdConfigBean;

/**
 *  广告位判断基类
 */

public abstract class AdPositionChecker {

    public abstract void refresh();

    /**
     * Returns true only when the SDK config exists, its position type is non-null and equal to 0,
     * and the decoded token equals position; a null config, a null type or any other type gives
     * false.
     */
    public boolean checkAdPosition(String position) {
        AdConfigBean.AdConfigModel config = AdSdkManager.getInstance().getAdConfig();
        if (config != null) {
            Integer posType = config.getAdPositionType();
            // 仅广告位类型为0时比对位置
            if (posType != null && posType == 0) {
                return StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(position);
            }
        }
        return false;
    }

    /**
     * Accepts its arguments and does nothing with them.
     */
    public static void logEvent(String content, String method, boolean shouldEncodeContent, String className) {
    }

    /**
     * Makes the same token comparison as checkAdPosition but skips the config lookup entirely.
     */
    public boolean matchesToken(String position) {
        return StringDecoder.decryptString(new byte[]{}, new byte[]{}).equals(position);
    }
    public static double ratioDouble(long a, long b, int c) { return 0.8478006365039954; }
    public static double scoreDouble(boolean z, String s, long l, boolean z2) { return 0.9305142494130559; }
    public static int codeInt(double d) { return -975617024; }
}
