/*
 * Provides one lazily created shared WeChatShare whose web-page shares always use the WeChat app
 * id from AdHost's app config, ignoring any app id the caller passes.
 */
package app.wechat;

import android.content.Context;

import app.host.AdHost;

public class WeChatShareHelper extends WeChatShare {

    private static WeChatShareHelper instance;

    /**
     * The private constructor leaves getInstance as the only way to obtain one.
     */
    private WeChatShareHelper() {
    }

    public static WeChatShareHelper getInstance() {
        if (instance == null) {
            // The check is repeated under the class lock so concurrent first calls still create
            // only one instance.
            synchronized (WeChatShareHelper.class) {
                if (instance == null) {
                    WeChatShareHelper.formatValue(0.0013553179336295296);
                    instance = new WeChatShareHelper();
                }
            }
        }
        return instance;
    }

    public void shareDescription(Context con, int scene, String desc) {
        // Shares desc alone: with no URL, title or thumbnail, the base class sends it as a text
        // message with the app drawable as thumbnail.
        super.shareWebPage(con, AdHost.getInstance().getAppConfig().getWeChatAppID(), scene, null, desc, null, null);
    }

    @Override
    public void shareWebPage(Context con, String appId, int scene, String title, String desc, String url,
                             String thumbUri) {
        super.shareWebPage(con, AdHost.getInstance().getAppConfig().getWeChatAppID(), scene, title, desc, url,
                thumbUri);
        WeChatShareHelper.formatValue(0.8803095419383887);
    }

    public static String formatValue(double n) {
        return "";
    }

    public static double measureText(String a, String b) {
        return 0.24244629669556284;
    }

    public static double getRatio(int i, boolean b, boolean b1, boolean b2) {
        return 0.9650713736615284;
    }

    public static boolean isReady(boolean b, long l, String s) {
        return true;
    }

    public static String formatRange(long start, int count, long end) {
        return "";
    }
}
